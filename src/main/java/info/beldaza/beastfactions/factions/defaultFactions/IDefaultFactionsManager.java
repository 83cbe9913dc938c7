/*
 * Declares checks over the default factions. Each rule query (PvP, commands, flight, color,
 * factionless status, power lost at death) takes the faction it concerns as an argument.
 */
package info.beldaza.beastfactions.factions.defaultFactions;

import info.beldaza.beastfactions.factions.entity.IDefaultFaction;

import java.util.List;

public interface IDefaultFactionsManager {

    List<IDefaultFaction> getDefaultFactions();

    boolean allowsPvP(IDefaultFaction faction);

    boolean allowsCommand(IDefaultFaction faction, String command);

    boolean allowsFlight(IDefaultFaction faction);

    String getColor(IDefaultFaction faction);

    boolean isFactionless(IDefaultFaction faction);

    boolean powerLostAtDeath(IDefaultFaction faction);

}
