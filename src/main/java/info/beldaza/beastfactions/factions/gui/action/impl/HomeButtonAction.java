/*
 * Base for home buttons: it fixes the target faction and passes true to FactionsAction, leaving
 * doAction to subclasses.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;

/**
 * Class to use for all home buttons.
 */
public abstract class HomeButtonAction extends FactionsAction {

    public HomeButtonAction(IFaction targetFaction) {
        super(targetFaction, true);
    }
}
