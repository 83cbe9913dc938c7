/*
 * Empty marker interface that IFactionsGUIBuilder extends and AbstractGUIBuilder implements.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

public interface IGUIBuilder { }
