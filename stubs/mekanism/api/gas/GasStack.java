// Stand-in for Mekanism: an amount of one gas; saved as "gasName" and "amount".
package mekanism.api.gas;

import net.minecraft.nbt.NBTTagCompound;

public class GasStack {
    private final Gas gas;
    public int amount;

    public GasStack(Gas gas, int amount) {
        this.gas = gas;
        this.amount = amount;
    }

    public Gas getGas() {
        return gas;
    }

    public GasStack copy() {
        return new GasStack(gas, amount);
    }

    public GasStack withAmount(int newAmount) {
        return new GasStack(gas, newAmount);
    }

    public NBTTagCompound write(NBTTagCompound nbt) {
        nbt.func_74778_a("gasName", gas.getName());
        nbt.func_74768_a("amount", amount);
        return nbt;
    }

    /** Null for a missing tag, an unknown gas or no amount. */
    public static GasStack readFromNBT(NBTTagCompound nbt) {
        Gas gas = nbt == null ? null : GasRegistry.getGas(nbt.func_74779_i("gasName"));
        int amount = gas == null ? 0 : nbt.func_74762_e("amount");
        return amount > 0 ? new GasStack(gas, amount) : null;
    }
}
