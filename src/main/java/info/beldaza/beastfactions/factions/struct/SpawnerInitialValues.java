package info.beldaza.beastfactions.factions.struct;

/**
 * Base value for each spawner type, looked up by the exact entity type name.
 */
public enum SpawnerInitialValues {

    PIG(10_000),
    COW(10_000),
    ZOMBIE(15_000),
    SKELETON(15_000),
    SPIDER(15_000),
    CREEPER(20_000),
    BLAZE(50_000),
    IRON_GOLEM(100_000);

    private long value;

    SpawnerInitialValues(long value) {
        this.value = value;
    }

    /**
     * Returns null for any name that is not an exact constant, including null input.
     */
    public static SpawnerInitialValues getByName(String name) {
        try {
            // valueOf is case-sensitive, so "ZOMBIE" matches but "zombie" does not; a null name
            // throws NullPointerException.
            return valueOf(name);
        } catch (Exception e) {
            // Both the unknown-name and the null-name failures end up here.
            return null;
        }
    }

    public long getValue() {
        return value;
    }
}
