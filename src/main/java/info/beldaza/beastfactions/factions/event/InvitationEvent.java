/*
 * Abstract base for invitation events, carrying the invited player, the sender and the faction.
 * Its single handler list is shared by subclasses such as InvitationSentEvent, which adds the
 * expiry time. The base has no cancel flag.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the invitation events: invited is the invited (or kicked) player, sender the one who
 * sent the invitation (or kicked).
 */
public abstract class InvitationEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer invited;
    private final IFPlayer sender;
    private final IFaction faction;

    protected InvitationEvent(IFPlayer invited, IFPlayer sender, IFaction faction) {
        // Asynchronous only when built off the main thread, so build and fire the event on the
        // same thread.
        super(!Bukkit.isPrimaryThread());
        this.invited = invited;
        this.sender = sender;
        this.faction = faction;
    }

    public IFPlayer getInvited() {
        return invited;
    }

    public IFPlayer getSender() {
        return sender;
    }

    public IFaction getFaction() {
        return faction;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
