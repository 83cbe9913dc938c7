/*
 * Declares one migrate operation that takes no arguments and returns nothing.
 */
package info.beldaza.beastfactions.factions.repository;

public interface IMigrationRepository {

    void migrate();

}
