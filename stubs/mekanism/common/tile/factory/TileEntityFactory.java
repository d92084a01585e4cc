// Stand-in for Mekanism: a factory; it holds its tier, process count and recipe type and does not process.
package mekanism.common.tile.factory;

import mekanism.common.base.IBaseTierProvider;
import mekanism.common.base.IFactory.RecipeType;
import mekanism.common.block.states.BlockStateMachine.MachineType;
import mekanism.common.tier.BaseTier;
import mekanism.common.tile.prefab.TileEntityBasicBlock;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityFactory extends TileEntityBasicBlock implements IBaseTierProvider {
    public BaseTier tier;
    public int processes;
    public MachineType machineType;
    private RecipeType recipeType = RecipeType.SMELTING;

    public TileEntityFactory(BaseTier tier, int processes, MachineType machineType) {
        this.tier = tier;
        this.processes = processes;
        this.machineType = machineType;
    }

    @Override
    public BaseTier getBaseTier() {
        return tier;
    }

    /**
     * Always 0 in this stub, which keeps no progress; Mekanism's factory scales the given
     * process's progress by the ticks it requires.
     */
    public double getScaledProgress(int process) {
        return 0;
    }

    public RecipeType getRecipeType() {
        return recipeType;
    }

    public void setRecipeType(RecipeType type) {
        recipeType = type;
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        recipeType = RecipeType.values()[nbt.func_74762_e("recipeType")];
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        nbt.func_74768_a("recipeType", recipeType.ordinal());
    }
}
