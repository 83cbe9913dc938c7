/*
 * Carries the faction, permission and role of a role permission grant or removal as a cancellable
 * event. The three values are final; only the cancelled flag changes while handlers run.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that grant or take a permission of one role of a faction.
 */
public abstract class RolePermissionEvent extends Event implements Cancellable {

    /**
     * Subclasses without their own list share this one, so getHandlers and getHandlerList must
     * both return this object.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final IPermission permission;
    private final IFactionRole role;
    /**
     * Initially false; whichever handler sets it last decides whether the event is cancelled.
     */
    private boolean cancelled;

    protected RolePermissionEvent(IFaction faction, IPermission permission, IFactionRole role) {
        // Async exactly when created off the main thread, so the firing thread must match the
        // creating one.
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.permission = permission;
        this.role = role;
    }

    public IFaction getFaction() {
        return faction;
    }

    public IPermission getPermission() {
        return permission;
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
