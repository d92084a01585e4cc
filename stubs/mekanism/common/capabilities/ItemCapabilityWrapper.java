// Stand-in for Mekanism: an item's capability provider made of ItemCapability parts.
package mekanism.common.capabilities;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemCapabilityWrapper implements ICapabilityProvider {
    protected final ItemStack itemStack;
    private final ItemCapability[] capabilities;

    public ItemCapabilityWrapper(ItemStack stack, ItemCapability... capabilities) {
        itemStack = stack;
        this.capabilities = capabilities;
        for (ItemCapability capability : capabilities) {
            capability.wrapper = this;
        }
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        return getCapability(capability, side) != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing side) {
        for (ItemCapability c : capabilities) {
            if (c.canProcess(capability)) {
                return (T) c;
            }
        }
        return null;
    }

    public abstract static class ItemCapability {
        protected ItemCapabilityWrapper wrapper;

        public abstract boolean canProcess(Capability<?> capability);

        protected ItemStack getStack() {
            return wrapper.itemStack;
        }
    }
}
