/*
 * Holds the state of a multiblock reactor: tanks for two rich fuels, the mixed fuel, water and
 * steam, plus a hohlraum slot, an energy store, laser charges, and plasma and casing temperatures.
 * Laser energy becomes charges that heat the plasma. Once plasma reaches ignition and a ready
 * hohlraum is in the slot, tick() moves the hohlraum's gas into the fuel tank and starts burning.
 * Each burning tick mixes the rich fuels into fuel, burns it for energy boosted by charges, moves
 * plasma toward a rate-based target and boils water into steam. The casing temperature is reset
 * each tick from plasma and a rate-based ceiling, and the state is sent to clients in one fixed
 * field order.
 */
package com.dallelix.mekextras.common.content.reactor;

import com.dallelix.mekextras.common.item.ItemNaquadahHohlraum;
import com.dallelix.mekextras.common.registries.ExtraFluids;

import io.netty.buffer.ByteBuf;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.TileNetworkList;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.gas.GasStack;
import mekanism.api.heat.HeatAPI;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.common.capabilities.fluid.BasicFluidTank;
import mekanism.common.capabilities.heat.VariableHeatCapacitor;
import mekanism.common.capabilities.tank.ValidatingGasTank;
import mekanism.common.multiblock.SynchronizedData;
import mekanism.common.util.TileUtils;
import mekanism.generators.common.slot.ReactorInventorySlot;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class SynchronizedExtraReactorData extends SynchronizedData<SynchronizedExtraReactorData> implements IEnergyContainer {

    public static final int FUEL_CAPACITY = 1_000;
    public static final int FUEL_PER_TICK = 1;
    public static final double BASE_OUTPUT = 2_000_000D;
    public static final double ENERGY_CAPACITY = 2_000_000_000D;
    public static final double LASER_PER_CHARGE = 50_000_000D;
    public static final double IGNITION_TEMPERATURE = 400_000_000D;
    public static final double MAX_PLASMA_TEMPERATURE = 2_000_000_000D;
    public static final int WATER_CAPACITY = 100_000;
    public static final int STEAM_CAPACITY = 1_000_000;
    public static final double ENERGY_PER_REACTOR_FUEL = 10_000_000D;
    public static final double THERMOCOUPLE_EFFICIENCY = 0.10D;
    public static final double CASE_AIR_CONDUCTIVITY = 0.10D;
    public static final double PLASMA_CASE_CONDUCTIVITY = 0.20D;
    public static final double WATER_HEATING_RATIO = 0.30D;
    public static final double BURN_RATIO = 1D;
    public static final double STEAM_ENERGY_EFFICIENCY = 0.80D;
    public static final double WATER_THERMAL_ENTHALPY = 40D;
    public static final float REACTOR_DAMAGE = 50_000F;
    private static final double CASING_HEAT_CAPACITY = 1D;
    private static final double CASE_INVERSE_INSULATION = 100_000D;

    /**
     * Each tank's gas check admits only the gases named in its lambda; sanitizeTankContents
     * applies the same checks to contents that are already stored.
     */
    public final ValidatingGasTank richNaquadahTank = new ValidatingGasTank(FUEL_CAPACITY,
            gas -> gas == ExtraFluids.RICH_NAQUADAH_FUEL, this::isFormed);
    public final ValidatingGasTank fuelTank = new ValidatingGasTank(FUEL_CAPACITY,
            gas -> gas == ExtraFluids.NAQUADAH_URANIUM_FUEL || gas == ExtraFluids.FLUORINATED_NAQUADAH_URANIUM_FUEL, this::isFormed);
    public final ValidatingGasTank richUraniumTank = new ValidatingGasTank(FUEL_CAPACITY,
            gas -> gas == ExtraFluids.RICH_URANIUM_FUEL, this::isFormed);
    public final BasicFluidTank waterTank = BasicFluidTank.input(WATER_CAPACITY, stack -> stack.getFluid() == FluidRegistry.WATER, this::isFormed);
    public final ValidatingGasTank steamTank = new ValidatingGasTank(STEAM_CAPACITY,
            gas -> gas == ExtraFluids.POLONIUM_CONTAINING_STEAM, this::isFormed);
    public final ReactorInventorySlot hohlraumSlot;
    private final VariableHeatCapacitor casingHeatCapacitor;

    public double energy;
    public double laserBuffer;
    public int laserCharges;
    public double lastOutput;
    public double plasmaTemperature;
    public boolean burning;
    /**
     * Starts at 2. setInjectionRate and readStructureData keep it even and within 2..98, but the
     * field is public and can be assigned directly.
     */
    public int injectionRate = 2;

    public SynchronizedExtraReactorData() {
        gasTanks.add(richNaquadahTank);
        gasTanks.add(fuelTank);
        gasTanks.add(richUraniumTank);
        gasTanks.add(steamTank);
        fluidTanks.add(waterTank);
        energyContainers.add(this);
        // With a heat capacity of 1, the heat stored in this capacitor equals its temperature, so
        // updateCasingHeat can write a temperature straight in as heat. The 0.000001 floor keeps
        // the reciprocal finite.
        casingHeatCapacitor = VariableHeatCapacitor.create(CASING_HEAT_CAPACITY,
                () -> 1D / Math.max(CASE_AIR_CONDUCTIVITY, 0.000001D),
                () -> CASE_INVERSE_INSULATION,
                () -> 300D,
                null);
        heatHandlers.add(casingHeatCapacitor);
        // Hohlraum slot at GUI position 85, 39
        hohlraumSlot = ReactorInventorySlot.at(stack -> stack.func_77973_b() instanceof ItemNaquadahHohlraum, null, 85, 39);
        inventorySlots.add(hohlraumSlot);
    }

    /**
     * Negative amounts add nothing. The buffer turns into charges in 50M steps up to 64 charges,
     * and any extra stays in the buffer. Each new charge raises plasma by 50M, capped at 2B.
     * Example: buffer 30M plus 80M gives 110M, which becomes 2 charges, a 10M buffer and +100M
     * plasma.
     */
    public void addLaserEnergy(double amount) {
        int previousCharges = laserCharges;
        laserBuffer += Math.max(0, amount);
        while (laserBuffer >= LASER_PER_CHARGE && laserCharges < 64) {
            laserBuffer -= LASER_PER_CHARGE;
            laserCharges++;
        }
        int addedCharges = laserCharges - previousCharges;
        if (addedCharges > 0) {
            plasmaTemperature = Math.min(MAX_PLASMA_TEMPERATURE, plasmaTemperature + addedCharges * LASER_PER_CHARGE);
        }
    }

    /**
     * Only raises plasma, never lowers it, to at least charges × 50M. For example, 10 charges give
     * a 500M floor. The casing is then resynced to the new plasma value.
     */
    public void restoreLaserChargeTemperature() {
        double chargeTemperature = Math.min(MAX_PLASMA_TEMPERATURE, Math.max(0, laserCharges) * LASER_PER_CHARGE);
        plasmaTemperature = Math.max(plasmaTemperature, chargeTemperature);
        updateCasingHeat();
    }

    public boolean isBurning() {
        return isFormed() && burning;
    }

    /**
     * True only when the slot holds a naquadah hohlraum item that reports itself ready for
     * reaction.
     */
    public boolean hasReadyHohlraum() {
        if (!hohlraumSlot.isEmpty()) {
            Item item = hohlraumSlot.getStack().func_77973_b();
            if (item instanceof ItemNaquadahHohlraum) {
                ItemNaquadahHohlraum hohlraum = (ItemNaquadahHohlraum) item;
                if (hohlraum.isReadyForReaction(hohlraumSlot.getStack())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tanks are sanitized before anything reads them. An unformed structure stops burning and
     * reports zero output. A failed burn clears burning, and the block below can then re-ignite in
     * the same tick. When no ignition happens, plasma cools by 1M per tick down to 0. The casing
     * is always resynced last.
     */
    public void tick(World world) {
        sanitizeTankContents();
        if (!isFormed()) {
            burning = false;
            lastOutput = 0;
            return;
        }
        if (burning) {
            killEntitiesInside(world);
            injectFuel();
            if (!burnFromFuel()) {
                burning = false;
                lastOutput = 0;
            }
        }
        if (!burning) {
            if (plasmaTemperature >= IGNITION_TEMPERATURE && hasReadyHohlraum()) {
                igniteHohlraum();
            }
            if (!burning) {
                plasmaTemperature = Math.max(0, plasmaTemperature - 1_000_000);
            }
        }
        updateCasingHeat();
    }

    /**
     * The amount is the smallest of the free space, twice the smaller rich-fuel stock and the
     * injection rate, then rounded down to even so each rich tank gives exactly half. Example: 5
     * naquadah and 3 uranium give an available 6. At rate 10, 6 units go in, 3 from each tank.
     */
    private void injectFuel() {
        int amountNeeded = fuelTank.getNeeded();
        int amountAvailable = 2 * Math.min(richNaquadahTank.getStored(), richUraniumTank.getStored());
        int amountToInject = Math.min(amountNeeded, Math.min(amountAvailable, Math.max(0, injectionRate)));
        amountToInject -= amountToInject % 2;
        // Nothing is drawn while the fuel tank holds the fluorinated fuel, which the made fuel
        // cannot join.
        if (amountToInject <= 0 || fuelTank.insert(new GasStack(ExtraFluids.NAQUADAH_URANIUM_FUEL, amountToInject), Action.SIMULATE, AutomationType.INTERNAL) != null) {
            return;
        }

        int half = amountToInject / 2;
        GasStack richNaquadah = richNaquadahTank.extract(half, Action.EXECUTE, AutomationType.INTERNAL);
        GasStack richUranium = richUraniumTank.extract(half, Action.EXECUTE, AutomationType.INTERNAL);
        if (richNaquadah == null || richUranium == null || richNaquadah.amount <= 0 || richUranium.amount <= 0) {
            return;
        }

        // If one extraction returns more than the other, the surplus goes back to its tank. The
        // fuel tank then gains only twice the matched amount, so the two rich fuels are always
        // used one for one.
        int consumed = Math.min(richNaquadah.amount, richUranium.amount);
        if (richNaquadah.amount > consumed) {
            richNaquadahTank.insert(richNaquadah.withAmount(richNaquadah.amount - consumed), Action.EXECUTE, AutomationType.INTERNAL);
        }
        if (richUranium.amount > consumed) {
            richUraniumTank.insert(richUranium.withAmount(richUranium.amount - consumed), Action.EXECUTE, AutomationType.INTERNAL);
        }

        fuelTank.insert(new GasStack(ExtraFluids.NAQUADAH_URANIUM_FUEL, consumed * 2), Action.EXECUTE, AutomationType.INTERNAL);
    }

    /**
     * Burning needs stored fuel, plasma at or above 400M, and a rate at least getMinInjectionRate
     * for the current water state. Up to the injection rate is drawn, and at least 1.
     */
    private boolean burnFromFuel() {
        if (fuelTank.getStored() <= 0 || plasmaTemperature < IGNITION_TEMPERATURE || injectionRate < getMinInjectionRate(hasCoolingWater())) {
            return false;
        }
        GasStack drained = fuelTank.extract(Math.max(1, injectionRate), Action.EXECUTE, AutomationType.INTERNAL);
        if (drained == null || drained.amount <= 0) {
            return false;
        }

        // Each laser charge adds 0.5 to the multiplier, and one charge is spent per burning tick.
        // Example: 2 charges and 4 units drawn give 2M × 2 × 4 = 16M, clipped to the free room
        // under the 2B capacity.
        double multiplier = 1D + (laserCharges * 0.50D);
        if (laserCharges > 0) {
            laserCharges--;
        }
        double produced = Math.min(BASE_OUTPUT * multiplier * drained.amount, Math.max(0, ENERGY_CAPACITY - energy));
        energy += produced;
        lastOutput = produced;
        // Plasma is updated before vaporizeWater runs, but the water step reads the casing
        // temperature, which is only resynced at the end of tick().
        updatePlasmaTemperature();
        vaporizeWater();
        return true;
    }

    private void igniteHohlraum() {
        ItemStack stack = hohlraumSlot.getStack();
        Item item = stack.func_77973_b();
        if (!(item instanceof ItemNaquadahHohlraum)) {
            return;
        }
        ItemNaquadahHohlraum hohlraum = (ItemNaquadahHohlraum) item;
        GasStack fuel = hohlraum.getContainedGas(stack);
        if (fuel == null || !hohlraum.isReadyForReaction(stack)) {
            return;
        }
        // The hohlraum is used up only when some of its gas goes into the fuel tank. If nothing
        // goes in, the item stays in the slot and burning stays false.
        GasStack left = fuelTank.insert(fuel, Action.EXECUTE, AutomationType.INTERNAL);
        // A null remainder, or one smaller than the offered gas, means some gas was accepted.
        if (left == null || left.amount < fuel.amount) {
            hohlraumSlot.setEmpty();
            burning = true;
        }
    }

    /**
     * Each tick plasma closes part of the gap to its target. The fraction is 0.04 + rate/2000,
     * capped at 0.10. Example: rate 6 gives 0.043, so plasma at 500M with a 450M target drops to
     * 497.85M.
     */
    private void updatePlasmaTemperature() {
        boolean waterCooled = hasCoolingWater();
        double target = getMaxPlasmaTemperature(waterCooled);
        double response = Math.min(0.10D, 0.04D + Math.max(1, injectionRate) / 2_000D);
        plasmaTemperature = HeatAPI.sanitizeTemperature(plasmaTemperature + (target - plasmaTemperature) * response);
    }

    private void vaporizeWater() {
        int available = waterTank.getFluidAmount();
        if (available <= 0 || steamTank.getNeeded() <= 0) {
            return;
        }
        // Boiling uses 0.3 × 0.8 / 40 = 0.006 units per degree above 300. Example: a 150M casing
        // allows about 900,000 units, so in practice the injection rate, the water on hand and the
        // steam room set the amount.
        double temperatureDifference = Math.max(0D, getCaseTemperature() - 300D);
        double caseWaterHeat = WATER_HEATING_RATIO * temperatureDifference;
        double heatLimited = STEAM_ENERGY_EFFICIENCY * caseWaterHeat / WATER_THERMAL_ENTHALPY;
        int heatLimitedAmount = heatLimited <= 0 || !Double.isFinite(heatLimited) ? 0 : (int) Math.min(Integer.MAX_VALUE, Math.floor(heatLimited));
        int amount = Math.min(Math.max(0, injectionRate), Math.min(heatLimitedAmount, Math.min(available, steamTank.getNeeded())));
        if (amount <= 0) {
            return;
        }
        FluidStack drained = waterTank.extract(amount, Action.EXECUTE, AutomationType.INTERNAL);
        if (drained != null && drained.amount > 0) {
            steamTank.insert(new GasStack(ExtraFluids.POLONIUM_CONTAINING_STEAM, drained.amount), Action.EXECUTE, AutomationType.INTERNAL);
        }
    }

    /**
     * Skips when there is no world, when the world's flag field is set, or when the bounds are
     * unset. The box runs from one block inside the minimum corner to the maximum corner. With min
     * 0 and max 4 it spans 1..4 and covers the interior blocks 1 to 3 on each axis.
     */
    private void killEntitiesInside(World world) {
        if (world == null || world.field_72995_K || minLocation == null || maxLocation == null) {
            return;
        }
        AxisAlignedBB interior = new AxisAlignedBB(minLocation.x + 1, minLocation.y + 1, minLocation.z + 1, maxLocation.x, maxLocation.y, maxLocation.z);
        List<Entity> entities = world.func_72872_a(Entity.class, interior);
        for (Entity entity : entities) {
            // Every entity in that box takes 50,000 damage each burning tick.
            entity.func_70097_a(DamageSource.field_76376_m, REACTOR_DAMAGE);
        }
    }

    @Override
    public double getEnergy() {
        return energy;
    }

    @Override
    public void setEnergy(double value) {
        // Clamps to 0..2B so that external writes cannot overflow the store or make it negative.
        energy = Math.max(0, Math.min(value, ENERGY_CAPACITY));
    }

    @Override
    public double getMaxEnergy() {
        return ENERGY_CAPACITY;
    }

    public double getLastOutput() {
        return lastOutput;
    }

    public int getLaserCharges() {
        return laserCharges;
    }

    public double getPlasmaTemperature() {
        return plasmaTemperature;
    }

    /**
     * Water only adds cooling when the water tank is not empty. The amount of water does not
     * matter.
     */
    private double getCoolingConductivity(boolean active) {
        return active ? WATER_HEATING_RATIO : 0D;
    }

    private boolean hasCoolingWater() {
        return waterTank.getFluidAmount() > 0;
    }

    /**
     * Solves for the lowest rate that can sustain the burn and rounds up to the next even number.
     * With water: 80M × 0.4 / (1e7 × 0.6 − 0.2 × 0.4) ≈ 5.33, giving 6. Without water: 80M × 0.1 /
     * (1e7 × 0.3 − 0.02) ≈ 2.67, giving 4. Water therefore raises the minimum.
     */
    public int getMinInjectionRate(boolean active) {
        double cooling = getCoolingConductivity(active);
        double denominator = ENERGY_PER_REACTOR_FUEL * (PLASMA_CASE_CONDUCTIVITY + cooling + CASE_AIR_CONDUCTIVITY) - PLASMA_CASE_CONDUCTIVITY * (cooling + CASE_AIR_CONDUCTIVITY);
        if (denominator <= 0) {
            return Integer.MAX_VALUE - 1;
        }
        double minimum = 80_000_000D * (cooling + CASE_AIR_CONDUCTIVITY) / denominator;
        return Math.max(0, 2 * (int) Math.ceil(minimum / 2D));
    }

    /**
     * This is rate × 1e7 / 0.2 × (0.2 + d) / d, capped at 2B. Without water (d = 0.1) it is rate ×
     * 150M, so rate 2 gives 300M. With water (d = 0.4) it is rate × 75M, so rate 6 gives 450M.
     * Rates 14 and up without water reach the cap.
     */
    public double getMaxPlasmaTemperature(boolean active) {
        double cooling = getCoolingConductivity(active);
        double denominator = cooling + CASE_AIR_CONDUCTIVITY;
        if (denominator <= 0) {
            return MAX_PLASMA_TEMPERATURE;
        }
        int rate = Math.max(1, injectionRate);
        return Math.min(MAX_PLASMA_TEMPERATURE, rate * ENERGY_PER_REACTOR_FUEL / PLASMA_CASE_CONDUCTIVITY * (PLASMA_CASE_CONDUCTIVITY + denominator) / denominator);
    }

    /**
     * This is rate × 1e7 / d, capped at 2B. Without water it is rate × 100M; with water it is rate
     * × 25M, so rate 6 gives 150M.
     */
    public double getMaxCasingTemperature(boolean active) {
        double cooling = getCoolingConductivity(active);
        double denominator = cooling + CASE_AIR_CONDUCTIVITY;
        if (denominator <= 0) {
            return MAX_PLASMA_TEMPERATURE;
        }
        int rate = Math.max(1, injectionRate);
        return Math.min(MAX_PLASMA_TEMPERATURE, rate * ENERGY_PER_REACTOR_FUEL / denominator);
    }

    public double getCaseTemperature() {
        return HeatAPI.sanitizeTemperature(casingHeatCapacitor.getTemperature());
    }

    /**
     * The casing does not accumulate heat over time. Its heat is overwritten with the equilibrium
     * temperature times the capacity, so any heat added to the capacitor from outside is replaced
     * on the next update.
     */
    private void updateCasingHeat() {
        double target = getEquilibriumCaseTemperature();
        casingHeatCapacitor.setHeat(HeatAPI.multiplyHeat(target, casingHeatCapacitor.getHeatCapacity()));
    }

    /**
     * This is the lower of plasma and the rate-based casing ceiling, floored at 0. A cold plasma
     * therefore always means a cold casing.
     */
    private double getEquilibriumCaseTemperature() {
        boolean activeCooling = hasCoolingWater();
        return Math.max(0D, Math.min(plasmaTemperature, getMaxCasingTemperature(activeCooling)));
    }

    public VariableHeatCapacitor getHeatCapacitor() {
        return casingHeatCapacitor;
    }

    @Nonnull
    public List<IHeatCapacitor> getHeatCapacitors(EnumFacing side) {
        // Unformed structures expose no capacitor, so outside heat handlers see nothing until the
        // multiblock forms.
        return isFormed() ? Collections.singletonList(casingHeatCapacitor) : Collections.emptyList();
    }

    public void setPlasmaTemperature(double temperature) {
        // Clamped to 0..2B before sanitizing. The casing follows immediately, so readers never see
        // the old casing value against the new plasma.
        plasmaTemperature = HeatAPI.sanitizeTemperature(Math.max(0, Math.min(temperature, MAX_PLASMA_TEMPERATURE)));
        updateCasingHeat();
    }

    /**
     * Rounds half up to the nearest even number, then clamps to 2..98. Examples: 5 becomes 6, 7
     * becomes 8, 1 and 0 become 2, and 101 becomes 98.
     */
    public static int sanitizeInjectionRate(int rate) {
        int even = Math.round(rate / 2F) * 2;
        return Math.max(2, Math.min(98, even));
    }

    public void setInjectionRate(int rate) {
        injectionRate = sanitizeInjectionRate(rate);
    }

    public double getLastTransferLoss() {
        // Estimates the flow from plasma to casing as 0.2 × the gap, never negative.
        return PLASMA_CASE_CONDUCTIVITY * Math.max(0D, plasmaTemperature - getCaseTemperature());
    }

    public double getLastEnvironmentLoss() {
        return CASE_AIR_CONDUCTIVITY * getCaseTemperature();
    }

    /**
     * The passive output is 0.1 × 0.1 × temperature. Example: a 100M casing gives 1M. Passing
     * current = false gives the value at the ceiling for the chosen water state instead of the
     * live value.
     */
    public double getPassiveGeneration(boolean active, boolean current) {
        double temperature = current ? getCaseTemperature() : getMaxCasingTemperature(active);
        return THERMOCOUPLE_EFFICIENCY * CASE_AIR_CONDUCTIVITY * Math.max(0D, temperature);
    }

    /**
     * This is 0.006 × the casing temperature, without the 300 offset vaporizeWater subtracts,
     * floored and clamped to int. Non-finite or non-positive values give 0. Example: a 150M
     * ceiling gives 900,000.
     */
    public int getSteamPerTick(boolean current) {
        double temperature = current ? getCaseTemperature() : getMaxCasingTemperature(true);
        double steam = STEAM_ENERGY_EFFICIENCY * WATER_HEATING_RATIO * Math.max(0D, temperature) / WATER_THERMAL_ENTHALPY;
        return steam <= 0 || !Double.isFinite(steam) ? 0 : (int) Math.min(Integer.MAX_VALUE, Math.floor(steam));
    }

    /**
     * readStructureData must read these values in exactly this order and with the same types. The
     * casing is sent as a temperature rather than as raw heat.
     */
    @Override
    public TileNetworkList addStructureData(TileNetworkList data) {
        data.add(energy);
        data.add(lastOutput);
        data.add(laserCharges);
        TileUtils.addTankData(data, richNaquadahTank);
        TileUtils.addTankData(data, fuelTank);
        TileUtils.addTankData(data, richUraniumTank);
        data.add(burning);
        data.add(plasmaTemperature);
        data.add(injectionRate);
        data.add(getCaseTemperature());
        TileUtils.addTankData(data, waterTank);
        TileUtils.addTankData(data, steamTank);
        return data;
    }

    @Override
    public void readStructureData(ByteBuf dataStream) {
        // Any exception ends reading quietly. Fields already read keep their new values, and the
        // rest keep their old ones.
        try {
            energy = dataStream.readDouble();
            lastOutput = dataStream.readDouble();
            laserCharges = dataStream.readInt();
            TileUtils.readTankData(dataStream, richNaquadahTank);
            TileUtils.readTankData(dataStream, fuelTank);
            TileUtils.readTankData(dataStream, richUraniumTank);
            burning = dataStream.readBoolean();
            plasmaTemperature = dataStream.readDouble();
            // Even a received rate is passed through sanitizeInjectionRate, so a bad packet cannot
            // leave an odd or out-of-range rate.
            injectionRate = sanitizeInjectionRate(dataStream.readInt());
            double caseTemperature = dataStream.readDouble();
            double caseCapacity = casingHeatCapacitor.getHeatCapacity();
            // The received temperature is converted back to heat using this side's capacity, which
            // is 1.
            casingHeatCapacitor.setHeat(HeatAPI.multiplyHeat(caseTemperature, caseCapacity));
            TileUtils.readTankData(dataStream, waterTank);
            TileUtils.readTankData(dataStream, steamTank);
            sanitizeTankContents();
        } catch (Exception ignored) {
        }
    }

    /**
     * Empties any tank whose stored type fails that tank's gas or fluid check. Tanks holding an
     * allowed type or nothing are left as they are.
     */
    private void sanitizeTankContents() {
        GasStack richNaquadah = richNaquadahTank.getGas();
        if (richNaquadah != null && richNaquadah.getGas() != ExtraFluids.RICH_NAQUADAH_FUEL) {
            richNaquadahTank.setGas(null);
        }
        GasStack fuel = fuelTank.getGas();
        if (fuel != null && fuel.getGas() != ExtraFluids.NAQUADAH_URANIUM_FUEL && fuel.getGas() != ExtraFluids.FLUORINATED_NAQUADAH_URANIUM_FUEL) {
            fuelTank.setGas(null);
        }
        GasStack richUranium = richUraniumTank.getGas();
        if (richUranium != null && richUranium.getGas() != ExtraFluids.RICH_URANIUM_FUEL) {
            richUraniumTank.setGas(null);
        }
        FluidStack water = waterTank.getFluid();
        if (water != null && water.getFluid() != FluidRegistry.WATER) {
            waterTank.setFluid(null);
        }
        GasStack steam = steamTank.getGas();
        if (steam != null && steam.getGas() != ExtraFluids.POLONIUM_CONTAINING_STEAM) {
            steamTank.setGas(null);
        }
    }
}
