/*
 * Maps each ExtraFactoryTier to a concrete factory tile class and builds it. Each nested subclass
 * passes its own tier, plus the Mekanism MachineType that machineType picks for that tier, to the
 * TileEntityExtraFactory constructor.
 */
package com.dallelix.mekextras.common.tile.factory;

import com.dallelix.mekextras.common.tier.ExtraFactoryTier;

import mekanism.common.block.states.BlockStateMachine;

public final class ExtraFactoryTiles {

    private ExtraFactoryTiles() {
    }

    /**
     * SUPREME, COSMIC and INFINITE map to the advanced, elite and ultimate MachineType; ABSOLUTE
     * and any other value fall to default and get BASIC_FACTORY. A null tier throws
     * NullPointerException at the enum switch.
     */
    private static BlockStateMachine.MachineType machineType(ExtraFactoryTier tier) {
        switch (tier) {
            case SUPREME:
                return BlockStateMachine.MachineType.ADVANCED_FACTORY;
            case COSMIC:
                return BlockStateMachine.MachineType.ELITE_FACTORY;
            case INFINITE:
                return BlockStateMachine.MachineType.ULTIMATE_FACTORY;
            default:
                return BlockStateMachine.MachineType.BASIC_FACTORY;
        }
    }

    /**
     * Returns a new instance on every call. The default branch builds Absolute, so any tier not
     * listed becomes the ABSOLUTE factory.
     */
    public static TileEntityExtraFactory forTier(ExtraFactoryTier tier) {
        switch (tier) {
            case SUPREME:
                return new Supreme();
            case COSMIC:
                return new Cosmic();
            case INFINITE:
                return new Infinite();
            default:
                return new Absolute();
        }
    }

    /**
     * The no-argument constructor fixes both the tier and its MachineType, so a tile built without
     * arguments still knows its tier.
     */
    public static final class Absolute extends TileEntityExtraFactory {
        public Absolute() {
            super(ExtraFactoryTier.ABSOLUTE, machineType(ExtraFactoryTier.ABSOLUTE));
        }
    }

    public static final class Supreme extends TileEntityExtraFactory {
        public Supreme() {
            super(ExtraFactoryTier.SUPREME, machineType(ExtraFactoryTier.SUPREME));
        }
    }

    public static final class Cosmic extends TileEntityExtraFactory {
        public Cosmic() {
            super(ExtraFactoryTier.COSMIC, machineType(ExtraFactoryTier.COSMIC));
        }
    }

    public static final class Infinite extends TileEntityExtraFactory {
        public Infinite() {
            super(ExtraFactoryTier.INFINITE, machineType(ExtraFactoryTier.INFINITE));
        }
    }
}
