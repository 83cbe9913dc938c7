package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player deposits money in the bank of faction.
 */
public class FPlayerDepositedMoneyEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IFaction faction;
    private final long money;
    private boolean cancelled;

    public FPlayerDepositedMoneyEvent(IFPlayer fPlayer, IFaction faction, long money) {
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.faction = faction;
        this.money = money;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IFaction getFaction() {
        return faction;
    }

    public long getMoney() {
        return money;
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
