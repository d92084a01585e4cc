/*
 * Carries an extra reactor structure's state across rebuilds, merges and world saves: three fuel
 * gas stacks, steam, water, energy, laser values, temperatures, the burning flag and the injection
 * rate. sync copies the live structure into these fields, apply writes them back with each value
 * clamped to the target structure's limits, and load and save move them to and from NBT. Merge and
 * capacity validation throw when the contents would not fit. On load, a lone saved fuel stack is
 * moved into the matching rich fuel field.
 */
package com.dallelix.mekextras.common.content.reactor;

import com.dallelix.mekextras.common.registries.ExtraFluids;

import java.io.IOException;

import mekanism.api.gas.GasStack;
import mekanism.api.heat.HeatAPI;
import mekanism.common.multiblock.MultiblockCache;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

public class ExtraReactorCache extends MultiblockCache<SynchronizedExtraReactorData> {

    public GasStack richNaquadahFuel;
    public GasStack fuel;
    public GasStack richUraniumFuel;
    public GasStack steam;
    public FluidStack water;
    public double energy;
    public double lastOutput;
    public double laserBuffer;
    public double plasmaTemperature;
    /**
     * Default case temperature, also used by load when no saved value exists.
     */
    public double caseTemperature = 300;
    public int laserCharges;
    public boolean burning;
    /**
     * Default injection rate; save omits the key when the rate equals 2, and load restores 2 when
     * the key is missing.
     */
    public int injectionRate = 2;
    /**
     * False only after loading a tag without a case temperature key, so save then omits the value
     * instead of writing the default 300.
     */
    private boolean persistCaseTemperature = true;

    @Override
    public void validateMerge(MultiblockCache<SynchronizedExtraReactorData> cache) throws IOException {
        super.validateMerge(cache);
        ExtraReactorCache other = (ExtraReactorCache) cache;
        validateGasMerge(richNaquadahFuel, other.richNaquadahFuel);
        validateGasMerge(fuel, other.fuel);
        validateGasMerge(richUraniumFuel, other.richUraniumFuel);
        validateGasMerge(steam, other.steam);
        validateFluidMerge(water, other.water);
        // Laser buffer and plasma temperature raise negative values to zero before summing, so a
        // negative value in one cache cannot hide an excess in the other.
        validateSum(energy, other.energy, SynchronizedExtraReactorData.ENERGY_CAPACITY, "reactor energy");
        validateSum(Math.max(0.0D, laserBuffer), Math.max(0.0D, other.laserBuffer), Double.MAX_VALUE, "laser buffer");
        validateSum(Math.max(0.0D, plasmaTemperature), Math.max(0.0D, other.plasmaTemperature), SynchronizedExtraReactorData.MAX_PLASMA_TEMPERATURE, "plasma temperature");
    }

    @Override
    public void validateCapacity(SynchronizedExtraReactorData structure) throws IOException {
        super.validateCapacity(structure);
        // Each stored stack must fit its tank in the target structure; a null stack always passes.
        requireMerge(richNaquadahFuel == null || richNaquadahFuel.amount <= structure.richNaquadahTank.getCapacity(),
                "Rich naquadah fuel exceeds target capacity");
        requireMerge(fuel == null || fuel.amount <= structure.fuelTank.getCapacity(),
                "Reactor fuel exceeds target capacity");
        requireMerge(richUraniumFuel == null || richUraniumFuel.amount <= structure.richUraniumTank.getCapacity(),
                "Rich uranium fuel exceeds target capacity");
        requireMerge(steam == null || steam.amount <= structure.steamTank.getCapacity(),
                "Reactor steam exceeds target capacity");
        requireMerge(water == null || water.amount <= structure.waterTank.getCapacity(),
                "Reactor water exceeds target capacity");
    }

    @Override
    public void apply(SynchronizedExtraReactorData structure) {
        applyInventory(structure);
        // Fuel stacks are copied and clamped to tank capacity, for example 1500 into a 1000 tank
        // becomes 1000, while steam and water are copied without clamping.
        structure.richNaquadahTank.setGas(limitGas(richNaquadahFuel, structure.richNaquadahTank.getCapacity()));
        structure.fuelTank.setGas(limitGas(fuel, structure.fuelTank.getCapacity()));
        structure.richUraniumTank.setGas(limitGas(richUraniumFuel, structure.richUraniumTank.getCapacity()));
        structure.steamTank.setGas(steam == null ? null : steam.copy());
        structure.waterTank.setFluid(water == null ? null : water.copy());
        // For example, NaN energy becomes 0, and a plasma temperature above the maximum becomes
        // the maximum.
        structure.energy = sanitize(energy, 0.0D, SynchronizedExtraReactorData.ENERGY_CAPACITY);
        structure.lastOutput = sanitize(lastOutput, 0.0D, 6.4E7D);
        structure.laserBuffer = sanitize(laserBuffer, 0.0D, Double.MAX_VALUE);
        structure.plasmaTemperature = sanitize(plasmaTemperature, 0.0D, SynchronizedExtraReactorData.MAX_PLASMA_TEMPERATURE);
        // Clamped to 0..64, so 70 becomes 64 and -3 becomes 0.
        structure.laserCharges = Math.max(0, Math.min(64, laserCharges));
        structure.setInjectionRate(injectionRate);
        // Called only after the laser charges and plasma temperature have been restored.
        structure.restoreLaserChargeTemperature();
        // Must follow the fuel tank and plasma assignments above. A saved burning flag survives
        // only if the main fuel tank is non-empty and the plasma is at or above ignition
        // temperature; the rich fuel tanks are not checked.
        structure.burning = burning && structure.fuelTank.getStored() > 0
                && structure.plasmaTemperature >= SynchronizedExtraReactorData.IGNITION_TEMPERATURE;
        // The stored value is a temperature; it is combined with the capacitor's heat capacity to
        // set the heat.
        structure.getHeatCapacitor().setHeat(HeatAPI.multiplyHeat(
                sanitize(caseTemperature, 0.0D, 4.4942328371557893E307D),
                structure.getHeatCapacitor().getHeatCapacity()));
    }

    @Override
    public void sync(SynchronizedExtraReactorData data) {
        syncInventory(data);
        // Gas and fluid fields pass their previous value to the base sync helpers, while scalar
        // fields are copied directly.
        richNaquadahFuel = syncGasStack(richNaquadahFuel, data.richNaquadahTank.getGas());
        fuel = syncGasStack(fuel, data.fuelTank.getGas());
        richUraniumFuel = syncGasStack(richUraniumFuel, data.richUraniumTank.getGas());
        steam = syncGasStack(steam, data.steamTank.getGas());
        water = syncFluidStack(water, data.waterTank.getFluid());
        energy = data.energy;
        lastOutput = data.lastOutput;
        laserBuffer = data.laserBuffer;
        plasmaTemperature = data.plasmaTemperature;
        caseTemperature = data.getCaseTemperature();
        // Data from a live structure always counts as a real case temperature, so it is saved
        // again even if this cache was loaded without one.
        persistCaseTemperature = true;
        laserCharges = data.laserCharges;
        burning = data.burning;
        injectionRate = data.injectionRate;
    }

    /**
     * Returns a copy with the amount clamped into 0..capacity, for example -5 becomes 0; null
     * stays null, so an empty tank remains empty.
     */
    private static GasStack limitGas(GasStack stack, int capacity) {
        if (stack == null) {
            return null;
        }
        return stack.copy().withAmount(Math.min(Math.max(0, stack.amount), capacity));
    }

    /**
     * Non-finite values map to min, not to the nearest bound, so positive infinity also becomes
     * min.
     */
    private static double sanitize(double value, double min, double max) {
        if (!Double.isFinite(value)) {
            return min;
        }
        return Math.max(min, Math.min(value, max));
    }

    public void load(NBTTagCompound nbtTags) {
        loadInventory(nbtTags);
        richNaquadahFuel = nbtTags.func_74764_b("reactorRichNaquadahFuel")
                ? GasStack.readFromNBT(nbtTags.func_74775_l("reactorRichNaquadahFuel")) : null;
        richUraniumFuel = nbtTags.func_74764_b("reactorRichUraniumFuel")
                ? GasStack.readFromNBT(nbtTags.func_74775_l("reactorRichUraniumFuel")) : null;
        GasStack legacyFuel = nbtTags.func_74764_b("reactorFuel")
                ? GasStack.readFromNBT(nbtTags.func_74775_l("reactorFuel")) : null;
        // The split keys take priority: the reactorFuel stack is reassigned to a rich field only
        // when neither split key exists.
        boolean hasSplitFuel = nbtTags.func_74764_b("reactorRichNaquadahFuel")
                || nbtTags.func_74764_b("reactorRichUraniumFuel");
        // For example, a tag holding only reactorFuel with rich uranium fuel loads into
        // richUraniumFuel with fuel left null; any other gas stays in fuel.
        if (hasSplitFuel || legacyFuel == null) {
            fuel = legacyFuel;
        } else if (legacyFuel.getGas() == ExtraFluids.RICH_NAQUADAH_FUEL) {
            richNaquadahFuel = legacyFuel;
            fuel = null;
        } else if (legacyFuel.getGas() == ExtraFluids.RICH_URANIUM_FUEL) {
            richUraniumFuel = legacyFuel;
            fuel = null;
        } else {
            fuel = legacyFuel;
        }
        // Loaded fuel is capped at the capacity of each tank, whatever the saved amount was.
        richNaquadahFuel = limitGas(richNaquadahFuel, SynchronizedExtraReactorData.FUEL_CAPACITY);
        fuel = limitGas(fuel, SynchronizedExtraReactorData.FUEL_CAPACITY);
        richUraniumFuel = limitGas(richUraniumFuel, SynchronizedExtraReactorData.FUEL_CAPACITY);
        steam = nbtTags.func_74764_b("reactorSteam")
                ? GasStack.readFromNBT(nbtTags.func_74775_l("reactorSteam")) : null;
        water = nbtTags.func_74764_b("reactorWater")
                ? FluidStack.loadFluidStackFromNBT(nbtTags.func_74775_l("reactorWater")) : null;
        // Scalars are read raw here; clamping happens later in apply and save.
        energy = nbtTags.func_74769_h("reactorEnergy");
        lastOutput = nbtTags.func_74769_h("reactorLastOutput");
        laserBuffer = nbtTags.func_74769_h("reactorLaserBuffer");
        plasmaTemperature = nbtTags.func_74769_h("reactorPlasmaTemperature");
        // A missing key gives 300 and clears persistCaseTemperature, so save does not write the
        // default back.
        persistCaseTemperature = nbtTags.func_74764_b("reactorCaseTemperature");
        caseTemperature = persistCaseTemperature ? nbtTags.func_74769_h("reactorCaseTemperature") : 300;
        laserCharges = nbtTags.func_74762_e("reactorLaserCharges");
        burning = nbtTags.func_74767_n("reactorBurning");
        injectionRate = nbtTags.func_74764_b("reactorInjectionRate")
                ? nbtTags.func_74762_e("reactorInjectionRate") : 2;
    }

    public void save(NBTTagCompound nbtTags) {
        saveInventory(nbtTags);
        // Null stacks write no key, which load reads back as null.
        if (richNaquadahFuel != null) {
            nbtTags.func_74782_a("reactorRichNaquadahFuel", richNaquadahFuel.write(new NBTTagCompound()));
        }
        if (fuel != null) {
            nbtTags.func_74782_a("reactorFuel", fuel.write(new NBTTagCompound()));
        }
        if (richUraniumFuel != null) {
            nbtTags.func_74782_a("reactorRichUraniumFuel", richUraniumFuel.write(new NBTTagCompound()));
        }
        if (steam != null) {
            nbtTags.func_74782_a("reactorSteam", steam.write(new NBTTagCompound()));
        }
        if (water != null) {
            nbtTags.func_74782_a("reactorWater", water.writeToNBT(new NBTTagCompound()));
        }
        // Scalars are sanitized on write, so NaN energy is saved as 0.
        nbtTags.func_74780_a("reactorEnergy", sanitize(energy, 0.0D, SynchronizedExtraReactorData.ENERGY_CAPACITY));
        nbtTags.func_74780_a("reactorLastOutput", sanitize(lastOutput, 0.0D, 6.4E7D));
        nbtTags.func_74780_a("reactorLaserBuffer", sanitize(laserBuffer, 0.0D, Double.MAX_VALUE));
        nbtTags.func_74780_a("reactorPlasmaTemperature", sanitize(plasmaTemperature, 0.0D, SynchronizedExtraReactorData.MAX_PLASMA_TEMPERATURE));
        if (persistCaseTemperature) {
            nbtTags.func_74780_a("reactorCaseTemperature", caseTemperature);
        }
        nbtTags.func_74768_a("reactorLaserCharges", Math.max(0, Math.min(64, laserCharges)));
        nbtTags.func_74757_a("reactorBurning", burning);
        // The default rate 2 is not written; load supplies it when the key is absent.
        if (injectionRate != 2) {
            nbtTags.func_74768_a("reactorInjectionRate", injectionRate);
        }
    }
}
