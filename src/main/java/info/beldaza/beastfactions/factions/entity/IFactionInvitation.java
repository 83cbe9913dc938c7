package info.beldaza.beastfactions.factions.entity;

/**
 * An invitation of a player into a faction, sent by one of its members.
 */
public interface IFactionInvitation {

}
