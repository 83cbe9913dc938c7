/*
 * Persists factions to the factions table, one row per faction keyed by an id the caller supplies.
 * Members, roles, relations, home location and warps are each stored as JSON text from
 * FactionSerializer.toJson. Reads advance the cursor with next() before handing the row to
 * FactionSerializer.fromResultSet. save and both exists methods go through findById, which reads
 * and deserializes the whole row, and getLastId reports the largest id so new factions can be
 * numbered after it. Each method closes its statement in finally, prints errors other than MySQL
 * syntax errors and calls createTable after a failed query.
 */
package info.beldaza.beastfactions.factions.dao;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mysql.jdbc.exceptions.jdbc4.MySQLSyntaxErrorException;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.mysql.IMySQL;
import info.beldaza.beastfactions.serialization.FactionSerializer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

@Singleton
public class FactionDAO extends AbstractDAO<IFaction, Long> {

    @Inject
    public FactionDAO(IMySQL mySQL, BeastFactions plugin) {
        super(mySQL, plugin);
    }

    @Override
    public void createTable() {
        // id is not AUTO_INCREMENT, so every insert must carry an id, normally one past getLastId.
        // Like the other createTable methods, this catches only SQLException and does not call
        // itself on failure.
        Statement statement = mySQL.createStatement();
        String sql = "CREATE TABLE IF NOT EXISTS factions " +
                "(" +
                "id BIGINT NOT NULL," +
                "name TINYTEXT NOT NULL," +
                "owner TINYTEXT NOT NULL," +
                "default_faction BOOL NOT NULL," +
                "players TEXT," +
                "max_power INT NOT NULL," +
                "custom_roles TEXT," +
                "relations TEXT," +
                "home_location TEXT," +
                "warps TEXT," +
                "PRIMARY KEY (id)" +
                ")";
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
    public IFaction findByName(String name) {
        IFaction faction = null;
        Statement statement = mySQL.createStatement();
        // If several factions share the name, only the row the cursor lands on first is returned;
        // no row gives null.
        String sql = "SELECT * FROM factions WHERE name = '" + escape(name) + "';";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            if (!resultSet.next())
                return null;
            faction = FactionSerializer.fromResultSet(resultSet);
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        return faction;
    }

    @Override
    public IFaction findById(Long id) {
        IFaction faction = null;
        Statement statement = mySQL.createStatement();
        String sql = "SELECT * FROM factions WHERE id = "+ id + ";";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            // An empty result returns null; the finally block still closes the statement.
            if (!resultSet.next())
                return null;
            faction = FactionSerializer.fromResultSet(resultSet);
        }
        catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        return faction;
    }

    @Override
    public List<IFaction> getAll() {
        List<IFaction> factions = new ArrayList<>();
        Statement statement = mySQL.createStatement();
        String sql = "SELECT * FROM factions";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                // fromResultSet reads the row the cursor is on, so next() must come first, unlike
                // the player reads.
                factions.add(FactionSerializer.fromResultSet(resultSet));
            }
            resultSet.close();
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        // Factions read before an error stay in the list.
        return factions;
    }

    @Override
    public boolean exists(IFaction faction) {
        // Existence costs a full row read and deserialization; a missing row and a failed query
        // both give false, so save then inserts.
        return findById(faction.getId()) != null;
    }

    @Override
    public boolean existsById(Long id) {
        return findById(id) != null;
    }

    @Override
    public Long getLastId() {
        Statement statement = mySQL.createStatement();
        long maxId = 0;
        String sql = "SELECT MAX(id) FROM factions;";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            if (!resultSet.next())
                return 1L;
            // Returns the largest stored id, like the YAML repository; the service adds one. MAX
            // over an empty table gives one row holding NULL, which getLong reads as 0.
            maxId = resultSet.getLong(1);
            resultSet.close();
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
        // For stored ids 3 and 7 this gives 7; an empty table gives 0, and a failed query also
        // leaves 0.
        return maxId;
    }

    @Override
    public void remove(IFaction faction) {
        // Deletes by id only, so the row goes even if its stored name differs from the object's.
        removeById(faction.getId());
    }

    @Override
    public void removeById(Long key) {
        Statement statement = mySQL.createStatement();
        String sql = "DELETE FROM factions WHERE id = " + key + ";";
        try {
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
    public void save(IFaction faction) {
        // An existing row is updated, otherwise a new row is inserted.
        if (exists(faction)) {
            update(faction);
            return;
        }
        Statement statement = mySQL.createStatement();

        try {
            // A faction without an owner stores the quoted text null in the NOT NULL owner column.
            String uuid = null;
            if (faction.getOwner() != null)
                uuid = faction.getOwner().getUuid().toString();
            // default_faction is written as Java's true or false, which MySQL accepts for a BOOL
            // column; id and max_power go in as bare numbers, and every JSON value is escaped
            // before quoting.
            String sql = "INSERT INTO factions(" +
                    "id, " +
                    "name, " +
                    "owner, " +
                    "default_faction, " +
                    "players, " +
                    "max_power, " +
                    "custom_roles, " +
                    "relations, " +
                    "home_location, " +
                    "warps" +
                    ") " +

                    "VALUES (" +
                    faction.getId() + "," +
                    "'" + escape(faction.getName()) + "'," +
                    "'" + uuid + "'," +
                    faction.isDefaultFaction() + "," +
                    "'" + escape(FactionSerializer.toJson(faction.getPlayersColl())) + "'," +
                    faction.getMaxPower() + "," +
                    "'" + escape(FactionSerializer.toJson(faction.getRolesColl())) + "'," +
                    "'" + escape(FactionSerializer.toJson(faction.getRelationsColl())) + "'," +
                    "'" + escape(FactionSerializer.toJson(faction.getHomeFactionsLocation())) + "'," +
                    "'" + escape(FactionSerializer.toJson(faction.getWarpsColl())) + "');";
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
    public void update(IFaction faction) {
        Statement statement = mySQL.createStatement();
        String sql;
        // A default faction stores an empty owner, and any other faction must have an owner,
        // because this dereference runs before the try and a null owner throws straight to the
        // caller.
        String owner = "";
        if (!faction.isDefaultFaction())
            owner = faction.getOwner().getUuid().toString();
        try {
            // id and default_faction are not rewritten, so a faction's default status stays as
            // inserted.
            sql = "UPDATE factions SET " +
                    "players = '" + escape(FactionSerializer.toJson(faction.getPlayersColl())) + "', " +
                    "name = '" + escape(faction.getName()) + "', " +
                    "max_power = " + faction.getMaxPower() + ", " +
                    "custom_roles='" + escape(FactionSerializer.toJson(faction.getRolesColl())) + "', " +
                    "home_location='" + escape(FactionSerializer.toJson(faction.getHomeFactionsLocation())) + "', " +
                    "owner='" + owner + "', " +
                    "relations='" + escape(FactionSerializer.toJson(faction.getRelationsColl())) + "', " +
                    "warps= '" + escape(FactionSerializer.toJson(faction.getWarpsColl())) + "' " +
                    "WHERE id = " + faction.getId() + ";";
            statement.executeUpdate(sql);
        } catch (Exception ex) {
            if (!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        } finally {
            mySQL.closeStatement(statement);
        }
    }

}
