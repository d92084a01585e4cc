// Stand-in for Mekanism: an energy cube; it only holds its tier and its energy (saved as "energyStored").
package mekanism.common.tile;

import mekanism.common.base.IBaseTierProvider;
import mekanism.common.tier.BaseTier;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityEnergyCube extends TileEntityBasicBlock implements IBaseTierProvider {
    public BaseTier tier = BaseTier.BASIC;
    public double energy;

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        energy = nbt.func_74769_h("energyStored");
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74780_a("energyStored", energy);
    }

    @Override
    public BaseTier getBaseTier() {
        return tier;
    }
}
