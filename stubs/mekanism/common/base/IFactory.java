// Stand-in for Mekanism: factories and the recipe types they run.
package mekanism.common.base;

import mekanism.common.block.states.BlockStateMachine.MachineType;

public interface IFactory {
    enum RecipeType {
        ALLOY(MachineType.ALLOY),
        BRUSHED(MachineType.BRUSHED),
        COMBINING(MachineType.COMBINER),
        COMPRESSING(MachineType.OSMIUM_COMPRESSOR),
        CRUSHING(MachineType.CRUSHER),
        ENRICHING(MachineType.ENRICHMENT_CHAMBER),
        EXTRACTOR(MachineType.EXTRACTOR),
        INFUSING(MachineType.METALLURGIC_INFUSER),
        INJECTING(MachineType.CHEMICAL_INJECTION_CHAMBER),
        NUCLEOSYNTHESIZER(MachineType.NUCLEOSYNTHESIZER),
        PRC(MachineType.PRESSURIZED_REACTION_CHAMBER),
        PURIFYING(MachineType.PURIFICATION_CHAMBER),
        RECYCLER(MachineType.RECYCLER),
        ROLLING(MachineType.ROLLING_MILL),
        SAWING(MachineType.PRECISION_SAWMILL),
        SEPARATOR(MachineType.ELECTROLYTIC_SEPARATOR),
        SMELTING(MachineType.ENERGIZED_SMELTER),
        STAMPING(MachineType.STAMPING),
        TURNING(MachineType.LATHE);

        private final MachineType type;

        RecipeType(MachineType type) {
            this.type = type;
        }

        public MachineType getType() {
            return type;
        }
    }
}
