// Stand-in for Mekanism: the machine types, with block name and description.
package mekanism.common.block.states;

import mekanism.common.util.LangUtils;

public class BlockStateMachine {
    public enum MachineType {
        BASIC_FACTORY("BasicFactory"), ADVANCED_FACTORY("AdvancedFactory"), ELITE_FACTORY("EliteFactory"),
        ULTIMATE_FACTORY("UltimateFactory"),
        ALLOY("Alloy"),
        BRUSHED("Brushed"),
        COMBINER("Combiner"),
        OSMIUM_COMPRESSOR("OsmiumCompressor"),
        CRUSHER("Crusher"),
        ENRICHMENT_CHAMBER("EnrichmentChamber"),
        EXTRACTOR("Extractor"),
        METALLURGIC_INFUSER("MetallurgicInfuser"),
        CHEMICAL_INJECTION_CHAMBER("ChemicalInjectionChamber"),
        NUCLEOSYNTHESIZER("Nucleosynthesizer"),
        PRESSURIZED_REACTION_CHAMBER("PressurizedReactionChamber"),
        PURIFICATION_CHAMBER("PurificationChamber"),
        RECYCLER("Recycler"),
        ROLLING_MILL("RollingMill"),
        PRECISION_SAWMILL("PrecisionSawmill"),
        ELECTROLYTIC_SEPARATOR("ElectrolyticSeparator"),
        ENERGIZED_SMELTER("EnergizedSmelter"),
        STAMPING("Stamping"),
        LATHE("Lathe");

        private final String blockName;

        MachineType(String blockName) {
            this.blockName = blockName;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getDescription() {
            return LangUtils.localize("tooltip." + blockName);
        }
    }
}
