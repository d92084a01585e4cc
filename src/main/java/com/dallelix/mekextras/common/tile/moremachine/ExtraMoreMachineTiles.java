/*
 * Holds one concrete tile class for each pairing of eight machine kinds (crystallizer, dissolution
 * chamber, chemical oxidizer, nutritional liquifier, organic farm, chemical washer, chemical
 * infuser, isotopic centrifuge) with the four ExtraMachineTier values ABSOLUTE, SUPREME, COSMIC
 * and INFINITE. Each subclass only forwards its fixed tier to the shared machine base class, so
 * all behaviour comes from those bases. The create methods choose the subclass for a tier at
 * runtime. In every one of them the default branch builds the ABSOLUTE variant. They also return
 * the plain TileEntity type, so callers must cast to reach machine-specific methods.
 */
package com.dallelix.mekextras.common.tile.moremachine;

import com.dallelix.mekextras.common.tier.ExtraMachineTier;

import net.minecraft.tileentity.TileEntity;

public final class ExtraMoreMachineTiles {

    /**
     * The private constructor stops the holder from being instantiated; it only groups the nested
     * classes and static factories.
     */
    private ExtraMoreMachineTiles() {
    }

    /**
     * The public no-argument constructor bakes the tier into the class, so a crystallizer tile
     * built without arguments is ABSOLUTE. The sibling classes differ only in the tier they pass.
     */
    public static final class CrystallizerAbsolute extends TileEntityExtraCrystallizer {
        public CrystallizerAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class CrystallizerSupreme extends TileEntityExtraCrystallizer {
        public CrystallizerSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class CrystallizerCosmic extends TileEntityExtraCrystallizer {
        public CrystallizerCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class CrystallizerInfinite extends TileEntityExtraCrystallizer {
        public CrystallizerInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Dissolution chamber variants follow the same pattern: one class per tier, each passing a
     * fixed ExtraMachineTier to TileEntityExtraDissolutionChamber.
     */
    public static final class DissolutionChamberAbsolute extends TileEntityExtraDissolutionChamber {
        public DissolutionChamberAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class DissolutionChamberSupreme extends TileEntityExtraDissolutionChamber {
        public DissolutionChamberSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class DissolutionChamberCosmic extends TileEntityExtraDissolutionChamber {
        public DissolutionChamberCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class DissolutionChamberInfinite extends TileEntityExtraDissolutionChamber {
        public DissolutionChamberInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Chemical oxidizer variants; the tier given to the super constructor is the only thing that
     * separates the four classes.
     */
    public static final class ChemicalOxidizerAbsolute extends TileEntityExtraChemicalOxidizer {
        public ChemicalOxidizerAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class ChemicalOxidizerSupreme extends TileEntityExtraChemicalOxidizer {
        public ChemicalOxidizerSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class ChemicalOxidizerCosmic extends TileEntityExtraChemicalOxidizer {
        public ChemicalOxidizerCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class ChemicalOxidizerInfinite extends TileEntityExtraChemicalOxidizer {
        public ChemicalOxidizerInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Nutritional liquifier variants, one per tier, each forwarding its constant tier to
     * TileEntityExtraNutritionalLiquifier.
     */
    public static final class NutritionalLiquifierAbsolute extends TileEntityExtraNutritionalLiquifier {
        public NutritionalLiquifierAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class NutritionalLiquifierSupreme extends TileEntityExtraNutritionalLiquifier {
        public NutritionalLiquifierSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class NutritionalLiquifierCosmic extends TileEntityExtraNutritionalLiquifier {
        public NutritionalLiquifierCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class NutritionalLiquifierInfinite extends TileEntityExtraNutritionalLiquifier {
        public NutritionalLiquifierInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Organic farm variants; because the tier is fixed per class, the class alone tells which tier
     * a farm tile has.
     */
    public static final class OrganicFarmAbsolute extends TileEntityExtraOrganicFarm {
        public OrganicFarmAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class OrganicFarmSupreme extends TileEntityExtraOrganicFarm {
        public OrganicFarmSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class OrganicFarmCosmic extends TileEntityExtraOrganicFarm {
        public OrganicFarmCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class OrganicFarmInfinite extends TileEntityExtraOrganicFarm {
        public OrganicFarmInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Chemical washer variants, each passing its tier to TileEntityExtraChemicalWasher.
     */
    public static final class ChemicalWasherAbsolute extends TileEntityExtraChemicalWasher {
        public ChemicalWasherAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class ChemicalWasherSupreme extends TileEntityExtraChemicalWasher {
        public ChemicalWasherSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class ChemicalWasherCosmic extends TileEntityExtraChemicalWasher {
        public ChemicalWasherCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class ChemicalWasherInfinite extends TileEntityExtraChemicalWasher {
        public ChemicalWasherInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Chemical infuser variants, each passing its tier to TileEntityExtraChemicalInfuser.
     */
    public static final class ChemicalInfuserAbsolute extends TileEntityExtraChemicalInfuser {
        public ChemicalInfuserAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class ChemicalInfuserSupreme extends TileEntityExtraChemicalInfuser {
        public ChemicalInfuserSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class ChemicalInfuserCosmic extends TileEntityExtraChemicalInfuser {
        public ChemicalInfuserCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class ChemicalInfuserInfinite extends TileEntityExtraChemicalInfuser {
        public ChemicalInfuserInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Isotopic centrifuge variants, each passing its tier to TileEntityExtraIsotopicCentrifuge.
     */
    public static final class IsotopicCentrifugeAbsolute extends TileEntityExtraIsotopicCentrifuge {
        public IsotopicCentrifugeAbsolute() {
            super(ExtraMachineTier.ABSOLUTE);
        }
    }

    public static final class IsotopicCentrifugeSupreme extends TileEntityExtraIsotopicCentrifuge {
        public IsotopicCentrifugeSupreme() {
            super(ExtraMachineTier.SUPREME);
        }
    }

    public static final class IsotopicCentrifugeCosmic extends TileEntityExtraIsotopicCentrifuge {
        public IsotopicCentrifugeCosmic() {
            super(ExtraMachineTier.COSMIC);
        }
    }

    public static final class IsotopicCentrifugeInfinite extends TileEntityExtraIsotopicCentrifuge {
        public IsotopicCentrifugeInfinite() {
            super(ExtraMachineTier.INFINITE);
        }
    }

    /**
     * Returns a new crystallizer tile for the tier. SUPREME, COSMIC and INFINITE each have a case,
     * and ABSOLUTE is reached through default. A null tier throws NullPointerException when the
     * switch unboxes the enum.
     */
    public static TileEntity createCrystallizer(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new CrystallizerSupreme();
            case COSMIC:
                return new CrystallizerCosmic();
            case INFINITE:
                return new CrystallizerInfinite();
            default:
                return new CrystallizerAbsolute();
        }
    }

    /**
     * Builds a fresh dissolution chamber for the tier. For example, COSMIC yields
     * DissolutionChamberCosmic, while ABSOLUTE falls through to default and yields
     * DissolutionChamberAbsolute.
     */
    public static TileEntity createDissolutionChamber(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new DissolutionChamberSupreme();
            case COSMIC:
                return new DissolutionChamberCosmic();
            case INFINITE:
                return new DissolutionChamberInfinite();
            default:
                return new DissolutionChamberAbsolute();
        }
    }

    /**
     * Builds a fresh chemical oxidizer. Any tier without its own case, ABSOLUTE included, gets the
     * ABSOLUTE class.
     */
    public static TileEntity createChemicalOxidizer(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new ChemicalOxidizerSupreme();
            case COSMIC:
                return new ChemicalOxidizerCosmic();
            case INFINITE:
                return new ChemicalOxidizerInfinite();
            default:
                return new ChemicalOxidizerAbsolute();
        }
    }

    /**
     * Builds a fresh nutritional liquifier for the tier. The return type is TileEntity, so the
     * tier-specific subclass is visible only through a cast.
     */
    public static TileEntity createNutritionalLiquifier(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new NutritionalLiquifierSupreme();
            case COSMIC:
                return new NutritionalLiquifierCosmic();
            case INFINITE:
                return new NutritionalLiquifierInfinite();
            default:
                return new NutritionalLiquifierAbsolute();
        }
    }

    /**
     * Builds a fresh organic farm. INFINITE yields OrganicFarmInfinite, and the default covers
     * ABSOLUTE.
     */
    public static TileEntity createOrganicFarm(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new OrganicFarmSupreme();
            case COSMIC:
                return new OrganicFarmCosmic();
            case INFINITE:
                return new OrganicFarmInfinite();
            default:
                return new OrganicFarmAbsolute();
        }
    }

    /**
     * Builds a fresh chemical washer, using the same case layout as the other factories, with
     * ABSOLUTE as the default.
     */
    public static TileEntity createChemicalWasher(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new ChemicalWasherSupreme();
            case COSMIC:
                return new ChemicalWasherCosmic();
            case INFINITE:
                return new ChemicalWasherInfinite();
            default:
                return new ChemicalWasherAbsolute();
        }
    }

    /**
     * Builds a fresh chemical infuser, with ABSOLUTE as the default branch.
     */
    public static TileEntity createChemicalInfuser(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new ChemicalInfuserSupreme();
            case COSMIC:
                return new ChemicalInfuserCosmic();
            case INFINITE:
                return new ChemicalInfuserInfinite();
            default:
                return new ChemicalInfuserAbsolute();
        }
    }

    /**
     * Builds a fresh isotopic centrifuge. Each call creates a new object, so two calls never share
     * one tile.
     */
    public static TileEntity createIsotopicCentrifuge(ExtraMachineTier tier) {
        switch (tier) {
            case SUPREME:
                return new IsotopicCentrifugeSupreme();
            case COSMIC:
                return new IsotopicCentrifugeCosmic();
            case INFINITE:
                return new IsotopicCentrifugeInfinite();
            default:
                return new IsotopicCentrifugeAbsolute();
        }
    }
}
