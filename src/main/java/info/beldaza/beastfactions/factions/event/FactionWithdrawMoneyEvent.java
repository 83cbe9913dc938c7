/*
 * Carries a withdrawal from a faction bank: the faction and the amount. The player and the cancel
 * flag come from FPlayerAbstractEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when a player withdraws amount from the bank of faction.
 */
public class FactionWithdrawMoneyEvent extends FPlayerAbstractEvent {

    private final IFaction faction;
    /**
     * A long, matching the deposit event; it is not checked here against the faction's balance.
     */
    private final long amount;

    public FactionWithdrawMoneyEvent(IFPlayer fPlayer, IFaction faction, long amount) {
        super(fPlayer);
        this.faction = faction;
        this.amount = amount;
    }

    public IFaction getFaction() {
        return faction;
    }

    public long getAmount() {
        return amount;
    }
}
