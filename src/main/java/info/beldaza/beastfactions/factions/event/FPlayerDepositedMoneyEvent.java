/*
 * Carries a deposit into a faction bank: the faction and the amount as a long. The depositing
 * player and the cancel flag come from FPlayerAbstractEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when a player deposits money in the bank of faction.
 */
public class FPlayerDepositedMoneyEvent extends FPlayerAbstractEvent {

    private final IFaction faction;
    /**
     * Not checked here for sign or against any balance.
     */
    private final long money;

    public FPlayerDepositedMoneyEvent(IFPlayer fPlayer, IFaction faction, long money) {
        super(fPlayer);
        this.faction = faction;
        this.money = money;
    }

    public IFaction getFaction() {
        return faction;
    }

    public long getMoney() {
        return money;
    }
}
