/*
 * Carries the faction, permission and relation of a permission grant or removal as a cancellable
 * Bukkit event. All three values are fixed when it is built; only the cancelled flag changes while
 * handlers run.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that grant or take a permission of one relation type of a faction.
 */
public abstract class RelationPermissionEvent extends Event implements Cancellable {

    /**
     * Declared only here, so subclasses that declare no list of their own are registered and fired
     * through this one; getHandlers and getHandlerList must return the same object or registered
     * listeners would not be called.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final IPermission permission;
    private final IRelation relation;
    /**
     * Starts false; any handler may set it, and a later handler may set it back.
     */
    private boolean cancelled;

    protected RelationPermissionEvent(IFaction faction, IPermission permission, IRelation relation) {
        // Marks the event async when it is built off the main thread, so it has to be fired on the
        // same kind of thread it was created on.
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.permission = permission;
        this.relation = relation;
    }

    public IFaction getFaction() {
        return faction;
    }

    public IPermission getPermission() {
        return permission;
    }

    public IRelation getRelation() {
        return relation;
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
