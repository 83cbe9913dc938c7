/*
 * Persists faction players to the players table, one row per player found by the text form of
 * their UUID, holding power, faction id, role name and serialized personal permissions. Reads hand
 * the raw result set to PlayerSerializer.fromResultSet, which moves the cursor itself and yields
 * null once rows run out. save looks the UUID up first and then updates or inserts, because the
 * table's only key is an auto-increment id. Each method closes its statement in finally, prints
 * errors other than MySQL syntax errors, and calls createTable after a failed query.
 */
package info.beldaza.beastfactions.factions.dao;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mysql.jdbc.exceptions.jdbc4.MySQLSyntaxErrorException;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.mysql.IMySQL;
import info.beldaza.beastfactions.serialization.PlayerSerializer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Singleton
public class FPlayerDAO extends AbstractDAO<IFPlayer, UUID> {

    @Inject
    public FPlayerDAO(IMySQL mySQL, BeastFactions plugin) {
        super(mySQL, plugin);
    }

    @Override
    public void createTable() {
        // Unlike the query methods, only SQLException is caught here, and a failure does not call
        // createTable again, so the method never re-enters itself.
        Statement statement = mySQL.createStatement();
        String sql = "CREATE TABLE IF NOT EXISTS players (" +
                "id INT NOT NULL AUTO_INCREMENT," +
                "name TINYTEXT NOT NULL," +
                "uuid TINYTEXT NOT NULL," +
                "power INT NOT NULL," +
                "max_power INT NOT NULL," +
                "faction_id BIGINT," +
                "role TINYTEXT," +
                "permissions TEXT," +
                "PRIMARY KEY (id))";
        try {
            statement.executeUpdate(sql);
        } catch (SQLException ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public IFPlayer findByName(String name) {
        Statement statement = mySQL.createStatement();
        IFPlayer fPlayer = null;
        // The name is escaped and quoted; no matching row gives null from fromResultSet, the same
        // as after the last row in getAll.
        String sql = "SELECT * FROM players WHERE name = '"+escape(name)+"'";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            // The result set is handed over without calling next(), since
            // PlayerSerializer.fromResultSet moves the cursor itself.
            fPlayer = PlayerSerializer.fromResultSet(resultSet);
            resultSet.close();

        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            // A failed read also calls createTable, so a read that runs before the delayed table
            // creation still leaves the table in place for later calls.
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        return fPlayer;
    }

    @Override
    public IFPlayer findById(UUID id) {
        Statement statement = mySQL.createStatement();
        IFPlayer fPlayer = null;
        try {
            // Matches the UUID's toString form, the same text save and update write; a null id
            // throws inside the try and the method returns null.
            String sql = "SELECT * FROM players WHERE uuid = '" + id.toString() + "'";
            ResultSet resultSet = statement.executeQuery(sql);
            fPlayer = PlayerSerializer.fromResultSet(resultSet);
            resultSet.close();

        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        return fPlayer;
    }

    @Override
    public void save(IFPlayer fPlayer) {
        // An existing row is updated, otherwise a new row is inserted.
        if (exists(fPlayer)) {
            update(fPlayer);
            return;
        }
        Statement statement = mySQL.createStatement();
        // The role is written by name, as update does; without a role the column gets the
        // quoted text null.
        String roleName = fPlayer.getRole() == null ? null : fPlayer.getRole().getRoleName();
        // Numbers go in unquoted and text columns quoted and escaped; the UUID is not escaped
        // because its text form holds only hex digits and hyphens. The id column is left to
        // AUTO_INCREMENT.
        String sql = "INSERT INTO players(" +
                "name," +
                "uuid, " +
                "power, " +
                "max_power, " +
                "faction_id, " +
                "role, " +
                "permissions)" +
                " VALUES(" +
                "'" + escape(fPlayer.getName()) + "'," +
                "'"+ fPlayer.getUuid().toString() +"'," +
                fPlayer.getPower() + "," +
                fPlayer.getMaxPower() + "," +
                fPlayer.getFactionId() + "," +
                "'"+ escape(roleName)+"'," +
                "'"+ escape(PlayerSerializer.serializePermissions(fPlayer)) +"'" +
                "); ";
        // Only the auto-increment id is unique, so the existence check above keeps one row a
        // UUID.
        try {
            statement.executeUpdate(sql);
        } catch (SQLException ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public void remove(IFPlayer fPlayer) {
        // Delegates by UUID, so every row carrying that UUID is deleted.
        removeById(fPlayer.getUuid());
    }

    @Override
    public void removeById(UUID key) {
        Statement statement = mySQL.createStatement();
        try {
            String sql = "DELETE FROM players WHERE uuid = '"+ key.toString()+"';";
            statement.executeUpdate(sql);
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public void update(IFPlayer fPlayer) {
        Statement statement = mySQL.createStatement();
        String sql;
        try {
            String roleName = null;
            if (fPlayer.getRole() != null)
                roleName = fPlayer.getRole().getRoleName();
            // The first statement writes the numeric fields and the role by concatenation; name
            // and permissions follow in a prepared statement on the same connection. If the first
            // update throws, the second one is skipped.
            sql = "UPDATE players SET " +
                    "faction_id = " + fPlayer.getFactionId() + ", " +
                    "max_power = " + fPlayer.getMaxPower() + ", " +
                    "power = " + fPlayer.getPower() + ", " +
                    "role = '" + escape(roleName) + "' " +
                    "WHERE uuid = '" + fPlayer.getUuid().toString() + "';";
            statement.executeUpdate(sql);
            // Name and personal permissions are written too, or permissions granted later are lost.
            try (PreparedStatement preparedStatement = statement.getConnection()
                    .prepareStatement("UPDATE players SET name = ?, permissions = ? WHERE uuid = ?;")) {
                // Parameters are bound as values rather than spliced into the SQL, so these need
                // no escape call.
                preparedStatement.setString(1, fPlayer.getName());
                preparedStatement.setString(2, PlayerSerializer.serializePermissions(fPlayer));
                // The WHERE clause matches the same UUID text as the first statement, so both
                // updates touch the same rows.
                preparedStatement.setString(3, fPlayer.getUuid().toString());
                preparedStatement.executeUpdate();
            }

        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public boolean exists(IFPlayer fPlayer) {
        return existsById(fPlayer.getUuid());
    }

    @Override
    public boolean existsById(UUID id) {
        Statement statement = mySQL.createStatement();
        boolean exists = false;
        try {
            String sql = "SELECT * FROM players WHERE uuid = '" + id.toString() + "';";
            ResultSet resultSet = statement.executeQuery(sql);
            // True when any row has the UUID; on an error it stays false, so save takes the insert
            // path.
            exists = resultSet.next();
            resultSet.close();
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        return exists;
    }

    @Override
    public UUID getLastId() {
        // Player rows are keyed by a UUID the caller supplies, so there is no last id and this
        // always returns null.
        return null;
    }

    @Override
    public List<IFPlayer> getAll() {
        Statement statement = mySQL.createStatement();
        List<IFPlayer> players = new ArrayList<>();
        String sql = "SELECT * FROM players";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            // fromResultSet moves the cursor itself and gives null after the last row.
            IFPlayer fPlayer;
            while ((fPlayer = PlayerSerializer.fromResultSet(resultSet)) != null) {
                players.add(fPlayer);
            }
            resultSet.close();
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        // Holds the players read before any error, or an empty list if the query itself failed.
        return players;
    }

}
