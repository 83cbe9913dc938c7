/*
 * Supplies default SQL connection settings as top-level keys with no prefix, with the port stored
 * as text rather than a number.
 */
package info.beldaza.beastfactions.config.path;

import config.path.impl.PathColl;

public class SqlPathColl extends PathColl {
    @Override
    public void init() {
        addPath("host", "localhost");
        addPath("port", "3306");
        addPath("database", "factions");
        addPath("username", "root");
        addPath("password", "root");
    }

}
