// Stand-in for Mekanism: what a structure keeps while it is unformed (the inventory here, subclasses add the rest).
package mekanism.common.multiblock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import mekanism.api.gas.GasStack;
import mekanism.generators.common.slot.ReactorInventorySlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fluids.FluidStack;

public abstract class MultiblockCache<T extends SynchronizedData<T>> {
    private final List<ItemStack> inventory = new ArrayList<>();

    public abstract void apply(T data);

    public abstract void sync(T data);

    public abstract void load(NBTTagCompound nbt);

    public abstract void save(NBTTagCompound nbt);

    /** The cached stacks (live list), one per structure slot. */
    public List<ItemStack> getInventorySlots(EnumFacing side) {
        return inventory;
    }

    public void applyInventory(T data) {
        for (int i = 0; i < data.inventorySlots.size(); i++) {
            data.inventorySlots.get(i).setStack(i < inventory.size() ? inventory.get(i).func_77946_l() : ItemStack.field_190927_a);
        }
    }

    public void syncInventory(T data) {
        inventory.clear();
        for (ReactorInventorySlot slot : data.inventorySlots) {
            inventory.add(slot.getStack().func_77946_l());
        }
    }

    public void loadInventory(NBTTagCompound nbt) {
        inventory.clear();
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            inventory.add(new ItemStack(list.func_150305_b(i)));
        }
    }

    public void saveInventory(NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : inventory) {
            list.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
        }
        nbt.func_74782_a("Items", list);
    }

    /** Throws when this cache does not fit the structure it is about to be applied to. */
    public void validateCapacity(T structure) throws IOException {
    }

    /** Throws when the other cache cannot be merged into this one. */
    public void validateMerge(MultiblockCache<T> other) throws IOException {
    }

    protected static void requireMerge(boolean valid, String reason) throws IOException {
        if (!valid) {
            throw new IOException(reason);
        }
    }

    protected static void validateGasMerge(GasStack a, GasStack b) throws IOException {
        requireMerge(a == null || b == null || a.getGas() == b.getGas(), "Cached gases differ");
    }

    protected static void validateFluidMerge(FluidStack a, FluidStack b) throws IOException {
        requireMerge(a == null || b == null || a.getFluid() == b.getFluid(), "Cached fluids differ");
    }

    protected static void validateSum(double a, double b, double max, String what) throws IOException {
        requireMerge(a + b <= max, "Merged " + what + " exceeds " + max);
    }

    protected static GasStack syncGasStack(GasStack cached, GasStack live) {
        return live == null ? null : live.copy();
    }

    protected static FluidStack syncFluidStack(FluidStack cached, FluidStack live) {
        return live == null ? null : live.copy();
    }
}
