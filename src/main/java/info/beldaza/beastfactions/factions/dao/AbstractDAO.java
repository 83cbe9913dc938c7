/*
 * Shared base for the MySQL-backed repositories, giving each subclass the connection wrapper and a
 * deferred createTable call that runs only in SQL mode.
 */
package info.beldaza.beastfactions.factions.dao;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.mysql.IMySQL;

import org.bukkit.Bukkit;

abstract class AbstractDAO<T, R> implements IGenericDAO<T, R> {

    final IMySQL mySQL;

    AbstractDAO(IMySQL mySQL, BeastFactions plugin){
        this.mySQL = mySQL;
        // Scheduled one tick later on an asynchronous task, so the CREATE TABLE query runs off the
        // server thread.
        Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, () -> createTables(plugin), 1L);
    }

    private void createTables(BeastFactions plugin){
        if(!plugin.isOnSqlMode())
            return;

        createTable();
    }

    // escapes a value for use inside a single-quoted SQL string literal; null stays null
    static String escape(Object value){
        if(value == null)
            return null;
        // Example: O'Brien becomes O''Brien and a single backslash becomes two.
        return value.toString().replace("\\", "\\\\").replace("'", "''");
    }

}
