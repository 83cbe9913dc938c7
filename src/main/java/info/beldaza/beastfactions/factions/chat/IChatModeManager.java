/*
 * Looks up the chat mode tied to a faction relation, with a separate check for whether that
 * relation has one.
 */
package info.beldaza.beastfactions.factions.chat;

import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IRelation;

public interface IChatModeManager {

    IChatMode getChatModeOfRelation(IRelation relation);

    boolean relationHasChatMode(IRelation relation);
}
