/*
 * Stores each faction's top progress as one row of the MySQL table top_progress, keyed by faction
 * id, with the snapshot list serialized to JSON in progress_data. TopProgressSerializer turns rows
 * back into IFactionTopProgress objects and turns snapshot lists into JSON text. save asks exists
 * first and sends existing rows to update, so an insert happens only for an id that has no row
 * yet. Every method that runs SQL, apart from createTable, prints the error unless it is a
 * MySQLSyntaxErrorException, then calls createTable. It returns without retrying, giving back
 * null, false or the list built so far when a value is expected.
 */
package info.beldaza.beastfactions.factions.dao;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mysql.jdbc.exceptions.jdbc4.MySQLSyntaxErrorException;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.mysql.IMySQL;
import info.beldaza.beastfactions.serialization.TopProgressSerializer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

@Singleton
public class TopProgressDAO extends AbstractDAO<IFactionTopProgress, Long> {

    /**
     * The constructor is protected, so instances come from Guice injection, from subclasses or
     * from code in the same package.
     */
    @Inject
    protected TopProgressDAO(IMySQL mySQL, BeastFactions plugin) {
        super(mySQL, plugin);
    }

    @Override
    public void createTable() {
        Statement statement = mySQL.createStatement();
        try {
            // id is the primary key, so each faction id has at most one progress row. IF NOT
            // EXISTS makes repeated calls from the error handlers a no-op once the table exists.
            String SQL = "CREATE TABLE IF NOT EXISTS top_progress (" +
                    "id BIGINT NOT NULL," +
                    "progress_data LONGTEXT," +
                    "PRIMARY KEY (id)" +
                    ")";
            statement.executeUpdate(SQL);
        } catch (SQLException ex) {
            // Only MySQLSyntaxErrorException is kept silent; other SQLExceptions are printed, and
            // none is rethrown.
            if (!(ex instanceof MySQLSyntaxErrorException)) {
                ex.printStackTrace();
            }
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public IFactionTopProgress findByName(String name) {
        // A null or non-numeric name throws NumberFormatException before any query runs.
        return findById(Long.parseLong(name));
    }

    @Override
    public IFactionTopProgress findById(Long id) {
        Statement statement = mySQL.createStatement();
        IFactionTopProgress topProgress = null;
        try {
            ResultSet resultSet = statement.executeQuery("SELECT * FROM top_progress WHERE id = " + id + ";");
            // When no row is found, the result set and statement are closed here and null is
            // returned; the finally block still runs.
            if (!resultSet.next()) {
                resultSet.close();
                mySQL.closeStatement(statement);
                return null;
            }
            // There is at most one row per id, so only the current row is deserialized.
            topProgress = TopProgressSerializer.fromResultSet(resultSet);
            resultSet.close();
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException)) {
                ex.printStackTrace();
            }
            // A failed query leaves topProgress null, so callers see the same result as for a
            // missing row.
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        return topProgress;
    }

    @Override
    public void remove(IFactionTopProgress object) {
        // Removal uses getFactionId(), which matches the key column.
        removeById(object.getFactionId());
    }

    @Override
    public void removeById(Long key) {
        Statement statement = mySQL.createStatement();
        try {
            // An absent id deletes nothing and raises no error.
            statement.executeUpdate("DELETE FROM top_progress WHERE id = " + key + ";");
            statement.close();
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException)) {
                ex.printStackTrace();
            }
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    /**
     * Acts as an upsert, like the top's: an existing row is updated, otherwise a new row is
     * inserted.
     */
    @Override
    public void save(IFactionTopProgress object) {
        // If exists fails with an exception it reports false, so an INSERT is still attempted.
        if (exists(object)) {
            update(object);
            return;
        }
        Statement statement = mySQL.createStatement();

        // The Statement is used only to obtain its Connection. The PreparedStatement is closed by
        // try-with-resources, and the Statement is closed in finally.
        try (PreparedStatement preparedStatement = statement.getConnection()
                .prepareStatement("INSERT INTO top_progress (id,progress_data) VALUES (?, ?);")) {
            preparedStatement.setLong(1, object.getFaction().getId());
            // Only the snapshot list is persisted, as one JSON string.
            preparedStatement.setString(2, TopProgressSerializer.toJson(object.getSnapshotList()));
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
    public void update(IFactionTopProgress object) {
        Statement statement = mySQL.createStatement();

        try (PreparedStatement preparedStatement = statement.getConnection()
                .prepareStatement("UPDATE top_progress SET progress_data = ? WHERE id = ?;")) {
            preparedStatement.setString(1, TopProgressSerializer.toJson(object.getSnapshotList()));
            // When no row matches this id, zero rows change; update never inserts.
            preparedStatement.setLong(2, object.getFactionId());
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
    public boolean exists(IFactionTopProgress object) {
        return existsById(object.getFactionId());
    }

    @Override
    public boolean existsById(Long id) {
        boolean exists = false;
        Statement statement = mySQL.createStatement();
        try {
            ResultSet resultSet = statement.executeQuery("SELECT * FROM top_progress WHERE id = " + id + ";");
            // next() is true only when a row with this id exists.
            exists = resultSet.next();
            resultSet.close();
        } catch (Exception e) {
            if (!(e instanceof MySQLSyntaxErrorException)) {
                e.printStackTrace();
            }
            // After a failure exists stays false, and the table is created if it is missing.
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
    public List<IFactionTopProgress> getAll() {
        Statement statement = mySQL.createStatement();
        List<IFactionTopProgress> dataList = new ArrayList<>();
        try {
            ResultSet resultSet = statement.executeQuery("SELECT * FROM top_progress;");
            // Each row becomes one IFactionTopProgress; if an exception is thrown mid-loop, the
            // entries already added are kept and returned.
            while (resultSet.next()) {
                IFactionTopProgress topProgress = TopProgressSerializer.fromResultSet(resultSet);
                dataList.add(topProgress);
            }
            resultSet.close();
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException)) {
                ex.printStackTrace();
            }
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }

        return dataList;
    }
}
