/*
 * Persists each faction's top entity collection in the MySQL table top. Each faction id has one
 * row, and its entity list is stored as JSON text in top_data. Reads rebuild objects through
 * TopSerializer.fromResultSet, and writes serialize the list through TopSerializer.toJson. save
 * calls exists first and hands rows that are already present to update, so both write paths key on
 * the faction's id. Every method that runs SQL, apart from createTable, handles failure the same
 * way: it prints the stack trace unless the error is a MySQLSyntaxErrorException, calls
 * createTable, and returns without retrying.
 */
package info.beldaza.beastfactions.factions.dao;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mysql.jdbc.exceptions.jdbc4.MySQLSyntaxErrorException;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.mysql.IMySQL;
import info.beldaza.beastfactions.serialization.TopSerializer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Guice hands out one shared instance, so every caller goes through the same object.
 */
@Singleton
public class TopDAO extends AbstractDAO<ITopEntityColl, Long> {

    @Inject
    public TopDAO(IMySQL mySQL, BeastFactions plugin) {
        super(mySQL, plugin);
    }

    @Override
    public void createTable() {
        Statement statement = mySQL.createStatement();
        try {
            // id is the primary key, so a faction has at most one row. IF NOT EXISTS makes
            // repeated calls from the error handlers a no-op once the table exists.
            String SQL = "CREATE TABLE IF NOT EXISTS top (" +
                    "id BIGINT NOT NULL," +
                    "top_data LONGTEXT," +
                    "PRIMARY KEY (id)" +
                    ")";
            statement.executeUpdate(SQL);
        } catch (SQLException e) {
            // Only MySQLSyntaxErrorException is kept silent; other SQLExceptions are printed, and
            // none is rethrown.
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public ITopEntityColl findByName(String name) {
        // name must be the decimal id. Long.parseLong runs outside any try, so a null or
        // non-numeric name throws NumberFormatException to the caller.
        return findById(Long.parseLong(name));
    }

    @Override
    public ITopEntityColl findById(Long id) {
        Statement statement = mySQL.createStatement();

        ITopEntityColl topEntityColl = null;
        try {
            // A null id is rendered as "id = null", which matches no row, so the method returns
            // null.
            ResultSet resultSet = statement.executeQuery("SELECT * FROM top WHERE id = " + id + ";");
            // When no row is found the method returns null at once; the finally block still closes
            // the statement.
            if (!resultSet.next()) return null;
            // Because id is the primary key there is at most one row, so only the current row is
            // deserialized.
            topEntityColl = TopSerializer.fromResultSet(resultSet);
            resultSet.close();

        } catch (Exception e) {
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
            // After a failure the table is created if it is missing, and null is returned because
            // the query is not retried.
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }

        return topEntityColl;
    }

    @Override
    public void remove(ITopEntityColl object) {
        // Rows are keyed by the faction's id, so this deletes that faction's whole row.
        removeById(object.getFaction().getId());
    }

    @Override
    public void removeById(Long key) {
        Statement statement = mySQL.createStatement();
        try {
            // Deleting an absent id affects zero rows and raises no error.
            statement.executeUpdate("DELETE FROM top WHERE id = " + key + ";");
            statement.close();
        } catch (Exception e) {
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public void save(ITopEntityColl object) {
        // INSERT runs only after exists has reported no row for this faction id. If exists itself
        // failed, it returns false, so an insert is still attempted.
        if (exists(object)) {
            update(object);
            return;
        }
        // The plain Statement is used only to reach its Connection. try-with-resources closes the
        // PreparedStatement, and finally closes this Statement.
        Statement statement = mySQL.createStatement();
        try (PreparedStatement preparedStatement = statement.getConnection()
                .prepareStatement("INSERT INTO top (id,top_data) VALUES (?, ?);")) {
            preparedStatement.setLong(1, object.getFaction().getId());
            // The whole entity list is written as one JSON string into the LONGTEXT column.
            preparedStatement.setString(2, TopSerializer.toJson(object.getEntityList()));
            preparedStatement.executeUpdate();
        } catch (Exception e) {
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public void update(ITopEntityColl object) {
        Statement statement = mySQL.createStatement();
        try (PreparedStatement preparedStatement = statement.getConnection()
                .prepareStatement("UPDATE top SET top_data = ? WHERE id = ?;")) {
            preparedStatement.setString(1, TopSerializer.toJson(object.getEntityList()));
            // When no row matches, zero rows change and nothing is inserted.
            preparedStatement.setLong(2, object.getFaction().getId());
            preparedStatement.executeUpdate();
        } catch (Exception e) {
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public boolean exists(ITopEntityColl object) {
        return existsById(object.getFaction().getId());
    }

    @Override
    public boolean existsById(Long id) {
        Statement statement = mySQL.createStatement();
        boolean exists = false;
        try {
            ResultSet resultSet = statement.executeQuery("SELECT * FROM top WHERE id = " + id + ";");
            // next() is true only when a row with this id exists; after a failure exists stays
            // false.
            exists = resultSet.next();
            resultSet.close();
        } catch (Exception e) {
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }

        return exists;
    }

    @Override
    public Long getLastId() {
        return null;
    }

    @Override
    public List<ITopEntityColl> getAll() {
        Statement statement = mySQL.createStatement();
        List<ITopEntityColl> entityColls = new ArrayList<>();
        try {
            ResultSet resultSet = statement.executeQuery("SELECT * FROM top;");
            // If an exception is thrown partway through, the entries read so far are kept and
            // returned; a missing table gives an empty list.
            while (resultSet.next()) {
                ITopEntityColl topEntityColl = TopSerializer.fromResultSet(resultSet);
                entityColls.add(topEntityColl);
            }
            resultSet.close();
        } catch (Exception e) {
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }

        return entityColls;
    }
}
