package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IFPlayer;

/**
 * Fired when a player changes chat mode; a null chat mode means public chat.
 */
public class ChatModeChangeEvent extends FPlayerAbstractEvent {

    private final IChatMode chatMode;

    public ChatModeChangeEvent(IFPlayer fPlayer, IChatMode chatMode) {
        super(fPlayer);
        this.chatMode = chatMode;
    }

    /**
     * Null for public chat, so check before use; cancellable through the base.
     */
    public IChatMode getChatMode() {
        return chatMode;
    }
}
