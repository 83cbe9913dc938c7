/*
 * Contract for holding a SQL connection, checking that it is valid, and creating and closing
 * statements.
 */
package info.beldaza.beastfactions.mysql;

import java.sql.Connection;
import java.sql.Statement;

public interface IMySQL {

    Connection getConnection();

    void setUpConnection();

    Statement createStatement();

    void closeStatement(Statement s);

    boolean isValidConnection();
}
