/*
 * Stores each faction's claim list as one JSON text row in the claims table, keyed by faction id.
 * Each method opens its own statement from the connection wrapper and closes it in a finally
 * block. On a failure it prints the stack trace unless the error is a MySQL syntax error, then
 * calls createTable so the table exists for the next call. Reads go through
 * ClaimSerializer.fromResultSet, writes through ClaimSerializer.toJson, and save picks update or
 * insert by probing existsById first.
 */
package info.beldaza.beastfactions.factions.dao;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mysql.jdbc.exceptions.jdbc4.MySQLSyntaxErrorException;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.mysql.IMySQL;
import info.beldaza.beastfactions.serialization.ClaimSerializer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

@Singleton
public class ClaimsDAO extends AbstractDAO<IClaimColl, Long> {


    @Inject
    public ClaimsDAO(IMySQL mySQL, BeastFactions plugin) {
        super(mySQL, plugin);
    }


    @Override
    public void createTable() {
        Statement statement = mySQL.createStatement();
        String sql = "CREATE TABLE IF NOT EXISTS claims (faction_id BIGINT NOT NULL," +
                "claims LONGTEXT," +
                "PRIMARY KEY (faction_id))" ;

        try {
            statement.executeUpdate(sql);
        }
        catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
        }
        finally {
            mySQL.closeStatement(statement);
        }

    }

    @Override
    public IClaimColl findByName(String name) {
        // Claims are looked up only by faction id, so this always returns null.
        return null;
    }

    @Override
    public IClaimColl findById(Long id) {
        Statement statement = mySQL.createStatement();
        IClaimColl claimColl = null;
        String sql = "SELECT * FROM claims WHERE faction_id = "+id+";";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            // No row for the faction gives null; the finally block still closes the statement on
            // this early return.
            if(!resultSet.next()) {
                return null;
            }
            claimColl = ClaimSerializer.fromResultSet(resultSet);

        } catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();

            createTable();
        }
        finally {
            mySQL.closeStatement(statement);
        }
        // Null both when no row exists and when the query failed, since an error leaves claimColl
        // unset.
        return claimColl;
    }

    @Override
    public void save(IClaimColl claimColl) {
        // An existing row is updated, otherwise a new row is inserted.
        if (exists(claimColl)) {
            update(claimColl);
            return;
        }
        Statement statement = mySQL.createStatement();

        try {
            // The faction id goes in as a bare number and the JSON inside quotes after escape, so
            // any quote inside the JSON is doubled first.
            String sql = "INSERT INTO claims (faction_id,claims) VALUES (" + claimColl.getFaction().getId() + ", " +
                    "'" + escape(ClaimSerializer.toJson(claimColl.getClaimList())) + "');";
            statement.executeUpdate(sql);
        } catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();

            createTable();
        }
        finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public void remove(IClaimColl claimColl) {
        Statement statement = mySQL.createStatement();
        try {
            // Deletes by the collection's faction id; deleting a row that is not there is not an
            // error.
            String sql = "DELETE FROM claims WHERE faction_id = "+claimColl.getFaction().getId()+";";
            statement.executeUpdate(sql);
        } catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        }
        finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public void removeById(Long key) {
        Statement statement = mySQL.createStatement();
        // Runs a parameterised delete on the same connection as the plain statement;
        // try-with-resources closes the prepared statement and the finally block the plain one. A
        // null key fails when unboxed for setLong and is handled like any other error.
        try (PreparedStatement preparedStatement = statement.getConnection()
                .prepareStatement("DELETE FROM claims WHERE faction_id = ?;")) {
            preparedStatement.setLong(1, key);
            preparedStatement.executeUpdate();
        } catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        }
        finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public void update(IClaimColl claimColl) {
        Statement statement = mySQL.createStatement();
        try {
            // Only the JSON column is rewritten; the row is found by getFactionId, and a missing
            // row updates nothing without raising an error.
            String sql = "UPDATE claims" +
                    " SET " +
                    "claims = '" + escape(ClaimSerializer.toJson(claimColl.getClaimList())) + "' " +
                    "WHERE " +
                    "faction_id =" +claimColl.getFactionId() +" ;";
            statement.executeUpdate(sql);
        } catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();

            createTable();
        }
        finally {
            mySQL.closeStatement(statement);
        }
    }

    @Override
    public boolean exists(IClaimColl object) {
        // Existence is decided by faction id alone, not by the claim contents.
        return existsById(object.getFaction().getId());
    }

    @Override
    public boolean existsById(Long id) {
        Statement statement = mySQL.createStatement();
        boolean exists = false;
        String sql = "SELECT * FROM claims WHERE faction_id = "+ id + ";";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            // True when at least one row matches; any error leaves it false, so save then takes
            // the insert path.
            exists = resultSet.next();
            resultSet.close();
        } catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        }
        finally {
            mySQL.closeStatement(statement);
        }
        return exists;
    }

    @Override
    public Long getLastId() {
        // Claim rows reuse the faction's id rather than generating one, so there is no last id and
        // this always returns null.
        return null;
    }

    @Override
    public List<IClaimColl> getAll() {
        Statement statement = mySQL.createStatement();

        List<IClaimColl> claimColls = new ArrayList<>();

        String sql = "SELECT * FROM claims;";
        try {
            ResultSet resultSet = statement.executeQuery(sql);
            // Each row becomes one collection; an error part-way returns the rows read before it.
            while (resultSet.next()){
                IClaimColl claimColl = ClaimSerializer.fromResultSet(resultSet);
                claimColls.add(claimColl);
            }
            resultSet.close();
        } catch (Exception ex){
            if(!(ex instanceof MySQLSyntaxErrorException))
                ex.printStackTrace();
            createTable();
        }
        finally {
            mySQL.closeStatement(statement);
        }
        return claimColls;
    }
}
