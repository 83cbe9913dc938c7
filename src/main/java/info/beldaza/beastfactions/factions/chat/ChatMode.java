package info.beldaza.beastfactions.factions.chat;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IRelation;

/**
 * The chat channel of a relation. It holds only the relation name and plain texts, because it is
 * stored with the player; the relation itself is looked up by name when asked for.
 */
public class ChatMode implements IChatMode {

    private final String relationName;
    private final String prefix;
    /**
     * The config keys read by ChatModeManager use the same spelling "sufix".
     */
    private final String sufix;
    private final String format;

    public ChatMode(String relationName, String prefix, String sufix, String format) {
        this.relationName = relationName;
        this.prefix = prefix;
        this.sufix = sufix;
        this.format = format;
    }

    @Override
    public IRelation getRelationTalkingTo() {
        // Looked up on every call, so this needs the plugin enabled and follows the relations as
        // they are at that time.
        return BeastFactions.getInstance().getInternalApi().getRelation(relationName);
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public String getSufix() {
        return sufix;
    }

}
