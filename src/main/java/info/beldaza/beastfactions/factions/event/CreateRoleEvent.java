package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when fPlayer creates a new role in faction.
 */
public class CreateRoleEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IFaction faction;
    private final String prefix;
    private final String name;
    private final int priority;
    private final boolean defaultRole;
    private boolean cancelled;

    public CreateRoleEvent(IFPlayer fPlayer, IFaction faction, String prefix, String name, int priority, boolean defaultRole) {
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.faction = faction;
        this.prefix = prefix;
        this.name = name;
        this.priority = priority;
        this.defaultRole = defaultRole;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IFaction getFaction() {
        return faction;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isDefaultRole() {
        return defaultRole;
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
