// Stand-in for Mekanism: logistical transporter tiers (items pulled per operation, speed).
package mekanism.common.tier;

public enum TransporterTier {
    BASIC(1, 5), ADVANCED(16, 10), ELITE(32, 20), ULTIMATE(64, 50);

    private final int pullAmount, speed;

    TransporterTier(int pullAmount, int speed) {
        this.pullAmount = pullAmount;
        this.speed = speed;
    }

    public int getPullAmount() {
        return pullAmount;
    }

    public int getSpeed() {
        return speed;
    }
}
