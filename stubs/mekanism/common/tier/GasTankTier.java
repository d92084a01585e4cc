// Stand-in for Mekanism: gas tank tiers (storage, output per tick).
package mekanism.common.tier;

public enum GasTankTier {
    BASIC(64_000, 256), ADVANCED(128_000, 512), ELITE(256_000, 1_024), ULTIMATE(512_000, 2_048),
    CREATIVE(Integer.MAX_VALUE, Integer.MAX_VALUE / 2);

    private final int storage, output;

    GasTankTier(int storage, int output) {
        this.storage = storage;
        this.output = output;
    }

    public int getStorage() {
        return storage;
    }

    public int getOutput() {
        return output;
    }
}
