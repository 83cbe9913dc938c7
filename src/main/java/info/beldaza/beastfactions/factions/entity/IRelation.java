/*
 * Sets out one relation kind as a set of rules: colour and chat mode, whether it needs a request
 * or cancels flight, command black- and whitelists with a refusal message, and whether teleport,
 * PvP, building and breaking are allowed, with deny messages.
 */
package info.beldaza.beastfactions.factions.entity;

import java.util.List;

/**
 * A kind of relation between two factions, with its colour, chat mode and command rules.
 */
public interface IRelation {

    String getName();
    String getColour();
    String getNameWithColor();
    boolean isOwnFactionRelation();
    boolean requiresRequest();
    boolean isDefaultRelation();
    boolean cancelsFlight();

    boolean hasChatMode();
    IChatMode getChatMode();

    boolean isOnBlackList();
    List<String> getBlackListedCommands();
    boolean isOnWhiteList();
    List<String> getWhiteListedCommands();
    String getNoCommandUseMessage();

    boolean allowsTeleportInLand();
    boolean allowsPvP();
    boolean allowsBuild();
    boolean allowsBlockBreak();
    String getDenyPvPMessage();
    String getDenyBlockBreakMessage();
    String getDenyBlockPlaceMessage();

}
