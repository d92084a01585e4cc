/*
 * Upgrades transmitters in place to the next extended tier when a player uses an upgrade item.
 * Both entry points gather the clicked transmitter plus every member of its network and filter
 * them with isEligible; tryUpgrade then replaces the nearest first, at most eight per use, by
 * swapping the block, copying saved data with the new tier, and moving the new transmitter into
 * the old network. A replacement that fails after the block swap restores the old block and its
 * data. Nothing happens unless the config option for transmitter alloy upgrades is on.
 */
package com.dallelix.mekextras.common.util;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.block.BlockExtraTransmitter;
import com.dallelix.mekextras.common.registries.ExtraBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mekanism.api.Coord4D;
import mekanism.api.transmitters.DynamicNetwork;
import mekanism.common.advancements.MekanismCriteriaTriggers;
import mekanism.common.block.states.BlockStateTransmitter;
import mekanism.common.config.MekanismConfig;
import mekanism.common.tier.BaseTier;
import mekanism.common.tile.transmitter.TileEntityTransmitter;
import mekanism.common.transmitters.TransmitterImpl;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ExtraTransmitterUpgradeUtils {

    private ExtraTransmitterUpgradeUtils() {}

    public static boolean isUpgradeEnabled() {
        return MekanismConfig.current().general.allowTransmitterAlloyUpgrade.val();
    }

    /**
     * Only checks: true as soon as one live candidate is eligible, with no sorting or replacement.
     */
    public static boolean canUpgrade(World world, BlockPos pos, AdvancedTier targetTier) {
        if (!isUpgradeEnabled() || targetTier == null) {
            return false;
        }
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileEntityTransmitter)) {
            return false;
        }
        TileEntityTransmitter clicked = (TileEntityTransmitter) tile;
        // With no network the candidate list holds only the clicked transmitter.
        DynamicNetwork network = clicked.getTransmitter().hasTransmitterNetwork()
                ? clicked.getTransmitter().getTransmitterNetwork()
                : null;
        for (TileEntityTransmitter candidate : collectCandidates(clicked, network)) {
            if (!candidate.func_145837_r() && isEligible(candidate, targetTier)) {
                return true;
            }
        }
        return false;
    }

    public static boolean tryUpgrade(EntityPlayer player, World world, BlockPos pos,
            ItemStack stack, AdvancedTier targetTier) {
        // Returns false when world.field_72995_K is set, so replacement runs only where that flag
        // is false; canUpgrade is checked before any work is done.
        if (world.field_72995_K || !canUpgrade(world, pos, targetTier)) {
            return false;
        }
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileEntityTransmitter)) {
            return false;
        }
        TileEntityTransmitter clicked = (TileEntityTransmitter) tile;
        DynamicNetwork network = clicked.getTransmitter().hasTransmitterNetwork()
                ? clicked.getTransmitter().getTransmitterNetwork()
                : null;
        List<TileEntityTransmitter> candidates = collectCandidates(clicked, network);
        Coord4D origin = new Coord4D(pos, world);
        // The clicked transmitter has distance zero, so it is tried first, then the rest in order
        // of increasing distance.
        candidates.sort(Comparator.comparingDouble(candidate ->
                new Coord4D(candidate.func_174877_v(), candidate.func_145831_w()).distanceTo(origin)));
        int upgraded = 0;
        for (TileEntityTransmitter candidate : candidates) {
            if (candidate.func_145837_r() || !isEligible(candidate, targetTier)) {
                continue;
            }
            Block targetBlock = ExtraBlocks.getTransmitterBlock(
                    candidate.getTransmitterType(), targetTier);
            // Skips a type with no block for the target tier, and a tile that already sits in the
            // target block.
            if (targetBlock == null || candidate.func_145838_q() == targetBlock) {
                continue;
            }
            TransmitterImpl oldTransmitter = candidate.getTransmitter();
            // The candidate's own network takes priority, and the clicked transmitter's network is
            // the fallback.
            DynamicNetwork transmitterNetwork = oldTransmitter.hasTransmitterNetwork()
                    ? oldTransmitter.getTransmitterNetwork()
                    : network;
            if (transmitterNetwork != null) {
                // takeShare is called while the old transmitter still belongs to the network,
                // before its block is swapped out.
                oldTransmitter.takeShare();
            }
            if (replaceTransmitter(world, candidate, targetBlock, targetTier, transmitterNetwork, oldTransmitter)) {
                upgraded++;
                // Only successful replacements count toward the cap of eight, so failed swaps do
                // not use up the limit.
                if (upgraded == 8) {
                    break;
                }
            }
        }
        // With no replacement, the item stack and the advancement are left untouched.
        if (upgraded == 0) {
            return false;
        }
        // func_190918_g(1) is called once per use, whether one or eight transmitters changed,
        // unless the player's field_75098_d flag is set.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
        if (player instanceof EntityPlayerMP) {
            MekanismCriteriaTriggers.ALLOY_UPGRADE.trigger((EntityPlayerMP) player);
        }
        return true;
    }

    private static List<TileEntityTransmitter> collectCandidates(
            TileEntityTransmitter clicked, DynamicNetwork network) {
        // The LinkedHashSet keeps network order and removes duplicates, so a clicked transmitter
        // that is already in the network appears once; otherwise it goes last, before tryUpgrade
        // sorts.
        Set<TileEntityTransmitter> candidates = new LinkedHashSet<>();
        if (network != null) {
            for (Object transmitter : network.getTransmitters()) {
                if (transmitter instanceof TransmitterImpl) {
                    TransmitterImpl implementation = (TransmitterImpl) transmitter;
                    if (implementation.containingTile != null) {
                        candidates.add(implementation.containingTile);
                    }
                }
            }
        }
        candidates.add(clicked);
        return new ArrayList<>(candidates);
    }

    /**
     * Extended blocks may step up exactly one ordinal, so ordinal 0 can go to 1 but not to 2;
     * base-tier transmitters may only go from ULTIMATE to ABSOLUTE.
     */
    private static boolean isEligible(TileEntity tile, AdvancedTier targetTier) {
        if (!(tile instanceof TileEntityTransmitter)) {
            return false;
        }
        TileEntityTransmitter transmitter = (TileEntityTransmitter) tile;
        if (ExtraBlocks.getTransmitterBlock(
                transmitter.getTransmitterType(), targetTier) == null) {
            return false;
        }
        Block currentBlock = tile.func_145838_q();
        if (currentBlock instanceof BlockExtraTransmitter) {
            AdvancedTier currentTier = ((BlockExtraTransmitter) currentBlock).getExtraTier();
            return currentTier.ordinal() + 1 == targetTier.ordinal();
        }
        return targetTier == AdvancedTier.ABSOLUTE && transmitter.getBaseTier() == BaseTier.ULTIMATE;
    }

    private static boolean replaceTransmitter(World world, TileEntityTransmitter oldTile,
            Block targetBlock, AdvancedTier targetTier, DynamicNetwork network,
            TransmitterImpl oldTransmitter) {
        BlockPos pos = oldTile.func_174877_v();
        IBlockState oldState = world.func_180495_p(pos);
        // original stays untouched as the rollback snapshot, while targetData is the copy that
        // gets the new tier values.
        NBTTagCompound original = oldTile.func_189515_b(new NBTTagCompound());
        NBTTagCompound targetData = original.func_74737_b();
        // Carry the target tier into the copied tile data.
        targetData.func_74768_a("tier", targetTier.ordinal());
        // The extra logistical transporter reads its tier from extraTransporterTier; the other
        // transmitters read tier.
        targetData.func_74768_a("extraTransporterTier", targetTier.ordinal());
        BlockStateTransmitter.TransmitterType type = oldTile.getTransmitterType();
        IBlockState targetState = targetBlock.func_176223_P()
                .func_177226_a(BlockStateTransmitter.typeProperty, type);
        // If the block cannot be set, nothing has changed, so no restore is needed.
        if (!world.func_180501_a(pos, targetState, 3)) {
            return false;
        }
        TileEntity targetTile = world.func_175625_s(pos);
        if (!(targetTile instanceof TileEntityTransmitter)) {
            restoreTransmitter(world, pos, oldState, original);
            return false;
        }
        TileEntityTransmitter newTile = (TileEntityTransmitter) targetTile;
        // Loading the copied data into the new tile may throw; the exception is caught and the old
        // block and data are put back instead of the error spreading.
        try {
            newTile.func_145839_a(targetData);
        } catch (RuntimeException exception) {
            restoreTransmitter(world, pos, oldState, original);
            return false;
        }
        // The block is checked again after loading, so a swap that did not stick is rolled back.
        if (world.func_180495_p(pos).func_177230_c() != targetBlock) {
            restoreTransmitter(world, pos, oldState, original);
            return false;
        }
        // The new transmitter joins the network before the old one is removed, so a single-member
        // network never becomes empty during the swap; capacity, buffer clamp and registration
        // follow the changed membership.
        if (network != null) {
            TransmitterImpl newTransmitter = newTile.getTransmitter();
            newTransmitter.setTransmitterNetwork(network);
            network.addNewTransmitters(Collections.singleton(newTransmitter));
            network.commit();
            network.removeTransmitter(oldTransmitter);
            network.updateCapacity();
            network.clampBuffer();
            network.register();
        }
        newTile.func_70296_d();
        world.func_184138_a(pos, targetState, targetState, 3);
        world.func_175685_c(pos, targetBlock, true);
        return true;
    }

    /**
     * Puts the old block state back, then loads the snapshot into whatever tile now exists there
     * and notifies with the old state.
     */
    private static void restoreTransmitter(World world, BlockPos pos, IBlockState oldState,
            NBTTagCompound snapshot) {
        world.func_180501_a(pos, oldState, 3);
        TileEntity restored = world.func_175625_s(pos);
        if (restored != null) {
            restored.func_145839_a(snapshot);
            restored.func_70296_d();
        }
        world.func_184138_a(pos, oldState, oldState, 3);
        world.func_175685_c(pos, oldState.func_177230_c(), true);
    }
}
