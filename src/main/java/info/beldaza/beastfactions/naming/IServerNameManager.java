/*
 * Contract for a server's identifying UUID, letting callers read it, test for it, or create it.
 */
package info.beldaza.beastfactions.naming;

import java.io.IOException;
import java.util.UUID;

public interface IServerNameManager {

    UUID getName();

    boolean hasName();

    UUID initializeName() throws IOException;
}
