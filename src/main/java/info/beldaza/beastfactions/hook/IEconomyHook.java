/*
 * Balance operations on a faction player, with isHooked telling whether an economy backs them.
 */
package info.beldaza.beastfactions.hook;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public interface IEconomyHook {

    boolean isHooked();

    double getMoney(IFPlayer fPlayer);

    void setMoney(IFPlayer player, double money);

    void takeMoney(IFPlayer player, double money);

    void giveMoney(IFPlayer player, double money);

    void clearMoney(IFPlayer player);

    boolean hasEnoughMoney(IFPlayer player, double money);
}
