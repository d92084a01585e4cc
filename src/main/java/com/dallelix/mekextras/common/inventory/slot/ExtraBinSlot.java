package com.dallelix.mekextras.common.inventory.slot;

import com.dallelix.mekextras.common.tier.BTier;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * 储物箱的单个槽位。
 * A bin's single slot: one kind of item, its count up to the tier's storage, and an optional lock item.
 */
public class ExtraBinSlot {
    private final Runnable listener;
    private final Supplier<BTier> tier;
    // The stored kind with a count of 1; the amount is kept apart because it exceeds a stack.
    private ItemStack stack = ItemStack.field_190927_a;
    private int count;
    private ItemStack lockStack = ItemStack.field_190927_a;

    private ExtraBinSlot(Runnable listener, Supplier<BTier> tier) {
        this.listener = listener;
        this.tier = tier;
    }

    public static ExtraBinSlot create(Runnable listener, Supplier<BTier> tier) {
        return new ExtraBinSlot(listener, tier);
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public ItemStack getStack() {
        return stack;
    }

    public int getCount() {
        return count;
    }

    public boolean isLocked() {
        return !lockStack.func_190926_b();
    }

    public ItemStack getLockStack() {
        return lockStack;
    }

    /**
     * An empty stack unlocks; the lock keeps only the kind.
     */
    public void setLockStack(ItemStack lock) {
        lockStack = lock.func_190926_b() ? ItemStack.field_190927_a : single(lock);
        listener.run();
    }

    /**
     * A locked bin takes only its lock item, an unlocked one only what it already holds.
     */
    public boolean isItemValid(ItemStack other) {
        // The lock wins over the stored kind. With neither set, any item is accepted.
        ItemStack kind = isLocked() ? lockStack : stack;
        return kind.func_190926_b() || kind.func_77969_a(other) && ItemStack.func_77989_b(kind, other);
    }

    /**
     * Returns what does not fit, the given stack itself when nothing goes in.
     */
    public ItemStack insert(ItemStack add, boolean simulate) {
        // Capped by the free space. With storage 1000 and 990 held, 10 of a 64 stack go in and 54
        // come back.
        int moved = add.func_190926_b() || !isItemValid(add) ? 0 : Math.min(add.func_190916_E(), tier.get().getStorage() - count);
        // A full slot, or an empty or invalid stack, returns the same instance, not a copy.
        if (moved <= 0) return add;
        // A simulation works out the same remainder but leaves the slot and the listener
        // untouched.
        if (!simulate) {
            // Only the first insert sets the kind. Later inserts have already matched it in
            // isItemValid.
            if (isEmpty()) stack = single(add);
            count += moved;
            listener.run();
        }
        ItemStack rest = add.func_77946_l();
        rest.func_190918_g(moved);
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    public ItemStack extract(int amount, boolean simulate) {
        int moved = Math.min(amount, count);
        if (moved <= 0) return ItemStack.field_190927_a;
        ItemStack out = stack.func_77946_l();
        // The returned count can be larger than a normal stack; only amount and the held count cap
        // it.
        out.func_190920_e(moved);
        if (!simulate) {
            count -= moved;
            // The kind is forgotten when emptied; a lock stays.
            if (count == 0) stack = ItemStack.field_190927_a;
            listener.run();
        }
        return out;
    }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        // An empty slot writes neither key, and that reads back as empty.
        if (!isEmpty()) {
            nbt.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
            nbt.func_74768_a("itemCount", count);
        }
        if (isLocked()) nbt.func_74782_a("lockStack", lockStack.func_77955_b(new NBTTagCompound()));
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        stack = nbt.func_74764_b("Item") ? new ItemStack(nbt.func_74775_l("Item")) : ItemStack.field_190927_a;
        // The count is read against the tier, so it never exceeds the capacity.
        count = stack.func_190926_b() ? 0 : Math.min(nbt.func_74762_e("itemCount"), tier.get().getStorage());
        // A stored count of 0 drops the kind, matching what extract does on emptying.
        if (count == 0) stack = ItemStack.field_190927_a;
        lockStack = nbt.func_74764_b("lockStack") ? new ItemStack(nbt.func_74775_l("lockStack")) : ItemStack.field_190927_a;
    }

    private static ItemStack single(ItemStack kind) {
        ItemStack copy = kind.func_77946_l();
        copy.func_190920_e(1);
        return copy;
    }
}
