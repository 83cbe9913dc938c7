package info.beldaza.beastfactions.factions.entity;

import java.util.Date;

/**
 * The top entities of a faction as they were at one moment.
 */
public interface ITopCollSnapshot {

    /**
     * The moment at which the top entities were recorded.
     */
    Date getDate();

}
