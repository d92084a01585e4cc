// Stand-in for Mekanism: Forge energy (FE = RF) view of an item's RateLimitEnergyHandler; pipes count as external.
package mekanism.common.integration.forgeenergy;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.ItemCapabilityWrapper.ItemCapability;
import mekanism.common.capabilities.energy.item.RateLimitEnergyHandler;
import mekanism.common.integration.redstoneflux.RFIntegration;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class ForgeEnergyItemWrapper extends ItemCapability implements IEnergyStorage {
    @Override
    public boolean canProcess(Capability<?> capability) {
        return capability == CapabilityEnergy.ENERGY;
    }

    private RateLimitEnergyHandler handler() {
        return (RateLimitEnergyHandler) wrapper.getCapability(Capabilities.ENERGY_STORAGE_CAPABILITY, null);
    }

    private static Action action(boolean simulate) {
        return simulate ? Action.SIMULATE : Action.EXECUTE;
    }

    public int receiveEnergy(int maxReceive, boolean simulate) {
        double joules = RFIntegration.fromRF(maxReceive);
        return RFIntegration.toRF(joules - handler().insert(joules, action(simulate), AutomationType.EXTERNAL));
    }

    public int extractEnergy(int maxExtract, boolean simulate) {
        return RFIntegration.toRF(handler().extract(RFIntegration.fromRF(maxExtract), action(simulate), AutomationType.EXTERNAL));
    }

    public int getEnergyStored() {
        return RFIntegration.toRF(handler().getEnergy());
    }

    public int getMaxEnergyStored() {
        return RFIntegration.toRF(handler().getMaxEnergy());
    }

    public boolean canExtract() {
        return handler().canExtract(AutomationType.EXTERNAL);
    }

    public boolean canReceive() {
        return handler().canInsert(AutomationType.EXTERNAL);
    }
}
