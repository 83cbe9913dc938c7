package info.beldaza.beastfactions.factions.entity;

/**
 * Contract for a snapshot that carries a single money amount, read back through getValue.
 */
public interface IMoneySnapshot {

    /**
     * Get the amount of money.
     * @return The amount of money that is bundled into this snapshot.
     */
    long getValue();

}
