/*
 * Describes a map by its integer size and an IFactionsLocation center.
 */
package info.beldaza.beastfactions.factions.entity;

public interface IMap {

    int getSize();
    IFactionsLocation getCenter();

}
