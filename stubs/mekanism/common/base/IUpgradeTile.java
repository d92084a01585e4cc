// Stand-in for Mekanism: a tile with installed upgrades (a map of upgrade to amount).
package mekanism.common.base;

import java.util.Map;
import mekanism.common.Upgrade;
import net.minecraft.nbt.NBTTagCompound;

public interface IUpgradeTile {
    /** The live, modifiable map of installed upgrades. */
    Map<Upgrade, Integer> getUpgrades();

    default boolean isUpgradeInstalled(Upgrade upgrade) {
        return getUpgrades().getOrDefault(upgrade, 0) > 0;
    }

    default void writeUpgrades(NBTTagCompound nbt) {
        Upgrade.saveMap(getUpgrades(), nbt);
    }

    default void readUpgrades(NBTTagCompound nbt) {
        getUpgrades().clear();
        getUpgrades().putAll(Upgrade.buildComponentMap(nbt));
    }
}
