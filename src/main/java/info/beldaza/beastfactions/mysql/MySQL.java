/*
 * Keeps a single Connection in a field that getConnection reopens through setUpConnection whenever
 * it is null or closed; createStatement and isValidConnection both go through getConnection. Both
 * of those methods synchronize on this instance, so the null-or-closed check and the reopen run as
 * one step and two threads can't open two connections.
 */
package info.beldaza.beastfactions.mysql;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.injection.annotations.SqlConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The one JDBC connection every DAO shares, opened from MySQL.yml on first use and opened again
 * when it has been closed.
 */
@Singleton
public class MySQL implements IMySQL {

    private final IConfig sqlConfig;
    private Connection connection;

    @Inject
    public MySQL(@SqlConfig IConfig sqlConfig) {
        this.sqlConfig = sqlConfig;
    }

    /**
     * Null when no connection can be opened.
     */
    @Override
    public synchronized Connection getConnection() {
        try {
            // Checks null first so isClosed is never called on a missing connection; if isClosed
            // throws, the trace is printed and whatever the field holds is returned.
            if (connection == null || connection.isClosed())
                setUpConnection();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return connection;
    }

    @Override
    public synchronized void setUpConnection() {
        YamlConfiguration config = sqlConfig.getConfig();
        String url = "jdbc:mysql://" + config.getString("host") + ":" + config.getString("port")
                + "/" + config.getString("database");
        try {
            Class.forName("com.mysql.jdbc.Driver");
            connection = DriverManager.getConnection(url, config.getString("username"), config.getString("password"));
        } catch (ClassNotFoundException | SQLException e) {
            // Cleared so a failed reopen returns null rather than the old closed connection.
            connection = null;
            e.printStackTrace();
        }
    }

    @Override
    public Statement createStatement() {
        try {
            return getConnection().createStatement();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Closing a closed statement does nothing.
     */
    @Override
    public void closeStatement(Statement s) {
        if (s == null)
            return;
        try {
            s.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isValidConnection() {
        try {
            Connection connection = getConnection();
            // A null connection counts as invalid; isValid waits at most 5 seconds for an answer.
            return connection != null && connection.isValid(5);
        } catch (SQLException e) {
            return false;
        }
    }
}
