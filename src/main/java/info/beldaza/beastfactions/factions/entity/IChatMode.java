/*
 * Describes a chat mode: its target relation, plus format, prefix and getSufix strings.
 */
package info.beldaza.beastfactions.factions.entity;

public interface IChatMode {

    IRelation getRelationTalkingTo();

    String getFormat();
    String getPrefix();
    String getSufix();

}
