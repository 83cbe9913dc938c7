/*
 * A top entity that also reports its owner as an IFPlayer.
 */
package info.beldaza.beastfactions.factions.entity;

public interface ICashTopEntity extends ITopEntity {

    IFPlayer getOwner();

}
