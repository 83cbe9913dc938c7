/*
 * A faction that also answers its own PvP, flight, command, factionless and power-loss rules.
 */
package info.beldaza.beastfactions.factions.entity;

public interface IDefaultFaction extends IFaction {

    boolean allowsPvP();
    boolean allowsFly();
    boolean allowsCommand(String command);
    boolean isFactionlessFaction();
    boolean powerLostAtDeath();

}
