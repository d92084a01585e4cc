// Stand-in for Mekanism: its machine recipe types (name and JEI category; recipe lists are not kept).
package mekanism.common.recipe;

import java.util.ArrayList;
import java.util.List;

public class RecipeHandler {
    public static class Recipe<INPUT, OUTPUT, RECIPE> {
        private static final List<Recipe<?, ?, ?>> VALUES = new ArrayList<>();
        public static final Recipe<?, ?, ?> ENERGIZED_SMELTER = new Recipe<>("EnergizedSmelter", "mekanism.energized_smelter");
        public static final Recipe<?, ?, ?> ENRICHMENT_CHAMBER = new Recipe<>("EnrichmentChamber", "mekanism.enrichment_chamber");
        public static final Recipe<?, ?, ?> CRUSHER = new Recipe<>("Crusher", "mekanism.crusher");
        public static final Recipe<?, ?, ?> ALLOY = new Recipe<>("Alloy", "mekanism.alloy");
        public static final Recipe<?, ?, ?> BRUSHED = new Recipe<>("Brushed", "mekanism.brushed");
        public static final Recipe<?, ?, ?> COMBINER = new Recipe<>("Combiner", "mekanism.combiner");
        public static final Recipe<?, ?, ?> OSMIUM_COMPRESSOR = new Recipe<>("OsmiumCompressor", "mekanism.osmium_compressor");
        public static final Recipe<?, ?, ?> EXTRACTOR = new Recipe<>("Extractor", "mekanism.extractor");
        public static final Recipe<?, ?, ?> METALLURGIC_INFUSER = new Recipe<>("MetallurgicInfuser", "mekanism.metallurgic_infuser");
        public static final Recipe<?, ?, ?> CHEMICAL_INJECTION_CHAMBER = new Recipe<>("ChemicalInjectionChamber", "mekanism.chemical_injection_chamber");
        public static final Recipe<?, ?, ?> NUCLEOSYNTHESIZER = new Recipe<>("Nucleosynthesizer", "mekanism.nucleosynthesizer");
        public static final Recipe<?, ?, ?> PRESSURIZED_REACTION_CHAMBER = new Recipe<>("PressurizedReactionChamber", "mekanism.pressurized_reaction_chamber");
        public static final Recipe<?, ?, ?> PURIFICATION_CHAMBER = new Recipe<>("PurificationChamber", "mekanism.purification_chamber");
        public static final Recipe<?, ?, ?> ROLLING_MILL = new Recipe<>("RollingMill", "mekanism.rolling_mill");
        public static final Recipe<?, ?, ?> PRECISION_SAWMILL = new Recipe<>("PrecisionSawmill", "mekanism.precision_sawmill");
        public static final Recipe<?, ?, ?> ELECTROLYTIC_SEPARATOR = new Recipe<>("ElectrolyticSeparator", "mekanism.electrolytic_separator");
        public static final Recipe<?, ?, ?> STAMPING = new Recipe<>("Stamping", "mekanism.stamping");
        public static final Recipe<?, ?, ?> LATHE = new Recipe<>("Lathe", "mekanism.lathe");
        public static final Recipe<?, ?, ?> CHEMICAL_CRYSTALLIZER = new Recipe<>("ChemicalCrystallizer", "mekanism.chemical_crystallizer");
        public static final Recipe<?, ?, ?> CHEMICAL_DISSOLUTION_CHAMBER = new Recipe<>("ChemicalDissolutionChamber", "mekanism.chemical_dissolution_chamber");
        public static final Recipe<?, ?, ?> CHEMICAL_OXIDIZER = new Recipe<>("ChemicalOxidizer", "mekanism.chemical_oxidizer");
        public static final Recipe<?, ?, ?> NUTRITIONAL_LIQUIFIER = new Recipe<>("NutritionalLiquifier", "mekanism.nutritional_liquifier");
        public static final Recipe<?, ?, ?> ORGANIC_FARM = new Recipe<>("OrganicFarm", "mekanism.organic_farm");
        public static final Recipe<?, ?, ?> CHEMICAL_WASHER = new Recipe<>("ChemicalWasher", "mekanism.chemical_washer");
        public static final Recipe<?, ?, ?> CHEMICAL_INFUSER = new Recipe<>("ChemicalInfuser", "mekanism.chemical_infuser");
        public static final Recipe<?, ?, ?> ISOTOPIC_CENTRIFUGE = new Recipe<>("IsotopicCentrifuge", "mekanism.isotopic_centrifuge");
        public static final Recipe<?, ?, ?> RECYCLER = new Recipe<>("Recycler", "mekanism.recycler");
        private final String name, jeiCategory;

        private Recipe(String name, String jeiCategory) {
            this.name = name;
            this.jeiCategory = jeiCategory;
            VALUES.add(this);
        }

        public static List<Recipe<?, ?, ?>> values() {
            return VALUES;
        }

        public String getRecipeName() {
            return name;
        }

        public String getJEICategory() {
            return jeiCategory;
        }
    }
}
