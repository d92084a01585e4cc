package com.dallelix.mekextras.common.content.matrix;

import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionCell;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraInductionProvider;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

import mekanism.api.Coord4D;
import mekanism.api.TileNetworkList;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.multiblock.SynchronizedData;

import net.minecraft.world.World;

/**
 * 增强感应矩阵的共享数据。
 * Shared data of the extra induction matrix: the energy lives in the cells, moves through the
 * ports within the providers' transfer cap, and every change is queued until the structure's tick.
 */
public class SynchronizedExtraMatrixData extends SynchronizedData<SynchronizedExtraMatrixData> implements IEnergyContainer {

    /**
     * Insertion order is kept so flushEnergy fills cells in the order they were added. Adding the
     * same coordinate again replaces the map entry but still raises cellCount and storageCap.
     */
    private final Map<Coord4D, TileEntityExtraInductionCell> cells = new LinkedHashMap<>();
    private int cellCount, providerCount;
    private double energy, storageCap, transferCap;
    private double queuedInput, queuedOutput, lastInput, lastOutput;
    private boolean counted;

    public SynchronizedExtraMatrixData(TileEntityExtraInductionCasing tile) {
        // The structure sees this data as its energy container.
        energyContainers.add(this);
    }

    public void addCell(Coord4D coord, TileEntityExtraInductionCell cell) {
        cells.put(coord, cell);
        cellCount++;
        storageCap += cell.getMaxEnergy();
    }

    public void addProvider(Coord4D coord, TileEntityExtraInductionProvider provider) {
        providerCount++;
        // One shared cap for each direction: two providers with an output of 100 allow 100 + 100 =
        // 200 in and 200 out per tick.
        transferCap += provider.tier.getOutput();
    }

    public boolean hasValidEnergy() {
        // False when the cells already hold more than the summed capacity.
        return cellEnergy() <= storageCap;
    }

    private double cellEnergy() {
        return cells.values().stream().mapToDouble(TileEntityExtraInductionCell::getEnergy).sum();
    }

    /**
     * Fills the cells one after another with the stored energy, queue included, so a cell taken
     * out keeps its share and a re-formed matrix sums the same energy.
     */
    public void flushEnergy() {
        // With cells of 100 and 100 and 150 stored, the first gets 100 and the second 50. Anything
        // above the total capacity goes into no cell.
        double left = getEnergyPostQueue();
        for (TileEntityExtraInductionCell cell : cells.values()) {
            double share = Math.min(left, cell.getMaxEnergy());
            cell.setEnergy(share);
            left -= share;
        }
    }

    public void tick(World world) {
        // Commits the queue, keeps this tick's flows for display, and opens a fresh allowance for
        // the next tick.
        energy = getEnergyPostQueue();
        lastInput = queuedInput;
        lastOutput = queuedOutput;
        queuedInput = queuedOutput = 0;
    }

    public void manageInventory() {
        // The matrix has no item slots, so there is nothing to charge or discharge.
    }

    public double getEnergyPostQueue() {
        // The cells are summed on first use, not while forming, so a cell placed into the matrix
        // counts with the energy its item restores right after the matrix re-formed around it.
        if (!counted) {
            // Nothing in this class resets this flag, so the cells are added to energy once per
            // instance.
            counted = true;
            energy += cellEnergy();
        }
        return energy + queuedInput - queuedOutput;
    }

    /** Returns what was taken in: at most the free space and the input left this tick. */
    public double queueEnergyAddition(double amount, boolean simulate) {
        // With transferCap 100, 30 already queued and 50 free, at most min(amount, 70, 50) = 50 is
        // taken.
        double added = Math.min(amount, Math.min(transferCap - queuedInput, storageCap - getEnergyPostQueue()));
        if (!simulate) {
            queuedInput += added;
        }
        return added;
    }

    /** Returns what was taken out: at most the energy and the output allowance left this tick. */
    public double queueEnergyRemoval(double amount, boolean simulate) {
        // Bounded by both the output allowance left this tick and the energy present after the
        // queue.
        double removed = Math.min(amount, Math.min(getRemainingOutput(), getEnergyPostQueue()));
        if (!simulate) {
            queuedOutput += removed;
        }
        return removed;
    }

    /** A set is queued as the difference, so it is held to the same per-tick limits. */
    public void queueSetEnergy(double value) {
        // A diff of zero goes to the removal branch, which removes nothing.
        double diff = value - getEnergyPostQueue();
        if (diff > 0) {
            queueEnergyAddition(diff, false);
        } else {
            queueEnergyRemoval(-diff, false);
        }
    }

    public double getRemainingOutput() {
        // The output allowance is counted apart from the input, so both can reach transferCap in
        // the same tick.
        return transferCap - queuedOutput;
    }

    /** Moves whole units only, each worth factor joules; returns the units moved. */
    public long transferWholeUnits(long maximum, double factor, boolean input, boolean simulate) {
        // A simulated pass first finds how much fits, so the real move never has to be rounded
        // back.
        double possible = input ? queueEnergyAddition(maximum * factor, true) : queueEnergyRemoval(maximum * factor, true);
        // Truncation keeps only whole units: with factor 2.5, 11 possible joules give 4 units,
        // moving 10 joules.
        long units = (long) (possible / factor);
        if (!simulate && units > 0) {
            if (input) {
                queueEnergyAddition(units * factor, false);
            } else {
                queueEnergyRemoval(units * factor, false);
            }
        }
        return units;
    }

    /** Takes amount units worth factor joules each; returns the units left over. */
    public double insertConverted(double amount, double factor, boolean simulate) {
        // The leftover can be fractional: 10 units at factor 2 with only 15 joules free leaves 10
        // − 7.5 = 2.5.
        return amount - queueEnergyAddition(amount * factor, simulate) / factor;
    }

    public int getCurrentRedstoneLevel() {
        // The ceiling makes any stored energy give at least 1: half full gives ceil(7.5) = 8, full
        // gives 15.
        return storageCap <= 0 ? 0 : (int) Math.ceil(15 * getEnergyPostQueue() / storageCap);
    }

    @Override
    public double getEnergy() {
        // Includes what is queued this tick, not only what has been committed.
        return getEnergyPostQueue();
    }

    @Override
    public void setEnergy(double value) {
        // A set goes through the queue, so it is held to the transfer and storage limits.
        queueSetEnergy(value);
    }

    @Override
    public double getMaxEnergy() {
        return storageCap;
    }

    public double getStorageCap() {
        return storageCap;
    }

    public double getTransferCap() {
        return transferCap;
    }

    public double getLastInput() {
        return lastInput;
    }

    public double getLastOutput() {
        return lastOutput;
    }

    public int getCellCount() {
        return cellCount;
    }

    public int getProviderCount() {
        return providerCount;
    }

    @Override
    public TileNetworkList addStructureData(TileNetworkList data) {
        // readStructureData takes the values back in this order.
        data.add(getEnergyPostQueue());
        // The five values before the counts are written as doubles and the counts as ints;
        // readStructureData must read the same types in the same order.
        data.add(storageCap);
        data.add(transferCap);
        data.add(lastInput);
        data.add(lastOutput);
        data.add(cellCount);
        data.add(providerCount);
        return data;
    }

    @Override
    public void readStructureData(ByteBuf data) {
        // The sender's post-queue energy arrives as plain energy; the queues themselves are not
        // sent.
        energy = data.readDouble();
        storageCap = data.readDouble();
        transferCap = data.readDouble();
        lastInput = data.readDouble();
        lastOutput = data.readDouble();
        cellCount = data.readInt();
        providerCount = data.readInt();
    }
}
