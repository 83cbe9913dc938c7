/*
 * Enum of block types, each with a fixed long value; getByName maps an exact, case-sensitive
 * constant name such as "BEACON" to 10_000, and returns null for an unknown or null name instead
 * of throwing.
 */
package info.beldaza.beastfactions.factions.struct;

public enum BlocksInitialValues {

    HOPPER(20_000),
    BEACON(10_000),
    CHEST(100),
    TRAPPED_CHEST(100),
    DIAMOND_BLOCK(2_000),
    GOLD_BLOCK(1_000);

    private long value;

    BlocksInitialValues(long value) {
        this.value = value;
    }

    public static BlocksInitialValues getByName(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {
            return null;
        }
    }

    public long getValue() {
        return value;
    }
}
