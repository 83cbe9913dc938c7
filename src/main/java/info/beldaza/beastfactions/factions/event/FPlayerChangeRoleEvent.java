package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionRole;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when changer sets the role of target.
 */
public class FPlayerChangeRoleEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer target;
    private final IFPlayer changer;
    private final IFactionRole role;
    private boolean cancelled;

    public FPlayerChangeRoleEvent(IFPlayer target, IFPlayer changer, IFactionRole role) {
        super(!Bukkit.isPrimaryThread());
        this.target = target;
        this.changer = changer;
        this.role = role;
    }

    public IFPlayer getTarget() {
        return target;
    }

    public IFPlayer getChanger() {
        return changer;
    }

    public IFactionRole getRole() {
        return role;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
