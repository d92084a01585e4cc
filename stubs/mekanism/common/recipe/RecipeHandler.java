// Stand-in for Mekanism: its machine recipe types (name, which gives the JEI category; recipe lists are not kept).
package mekanism.common.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecipeHandler {
    public static class Recipe<INPUT, OUTPUT, RECIPE> {
        private static final List<Recipe<?, ?, ?>> VALUES = new ArrayList<>();
        public static final Recipe<?, ?, ?> ENERGIZED_SMELTER = new Recipe<>("EnergizedSmelter");
        public static final Recipe<?, ?, ?> ENRICHMENT_CHAMBER = new Recipe<>("EnrichmentChamber");
        public static final Recipe<?, ?, ?> CRUSHER = new Recipe<>("Crusher");
        public static final Recipe<?, ?, ?> ALLOY = new Recipe<>("Alloy");
        public static final Recipe<?, ?, ?> BRUSHED = new Recipe<>("Brushed");
        public static final Recipe<?, ?, ?> COMBINER = new Recipe<>("Combiner");
        public static final Recipe<?, ?, ?> OSMIUM_COMPRESSOR = new Recipe<>("OsmiumCompressor");
        public static final Recipe<?, ?, ?> EXTRACTOR = new Recipe<>("Extractor");
        public static final Recipe<?, ?, ?> METALLURGIC_INFUSER = new Recipe<>("MetallurgicInfuser");
        public static final Recipe<?, ?, ?> CHEMICAL_INJECTION_CHAMBER = new Recipe<>("ChemicalInjectionChamber");
        public static final Recipe<?, ?, ?> NUCLEOSYNTHESIZER = new Recipe<>("Nucleosynthesizer");
        public static final Recipe<?, ?, ?> PRESSURIZED_REACTION_CHAMBER = new Recipe<>("PressurizedReactionChamber");
        public static final Recipe<?, ?, ?> PURIFICATION_CHAMBER = new Recipe<>("PurificationChamber");
        public static final Recipe<?, ?, ?> ROLLING_MILL = new Recipe<>("RollingMill");
        public static final Recipe<?, ?, ?> PRECISION_SAWMILL = new Recipe<>("PrecisionSawmill");
        public static final Recipe<?, ?, ?> ELECTROLYTIC_SEPARATOR = new Recipe<>("ElectrolyticSeparator");
        public static final Recipe<?, ?, ?> STAMPING = new Recipe<>("Stamping");
        public static final Recipe<?, ?, ?> LATHE = new Recipe<>("Lathe");
        public static final Recipe<?, ?, ?> CHEMICAL_CRYSTALLIZER = new Recipe<>("ChemicalCrystallizer");
        public static final Recipe<?, ?, ?> CHEMICAL_DISSOLUTION_CHAMBER = new Recipe<>("ChemicalDissolutionChamber");
        public static final Recipe<?, ?, ?> CHEMICAL_OXIDIZER = new Recipe<>("ChemicalOxidizer");
        public static final Recipe<?, ?, ?> NUTRITIONAL_LIQUIFIER = new Recipe<>("NutritionalLiquifier");
        public static final Recipe<?, ?, ?> ORGANIC_FARM = new Recipe<>("OrganicFarm");
        public static final Recipe<?, ?, ?> CHEMICAL_WASHER = new Recipe<>("ChemicalWasher");
        public static final Recipe<?, ?, ?> CHEMICAL_INFUSER = new Recipe<>("ChemicalInfuser");
        public static final Recipe<?, ?, ?> ISOTOPIC_CENTRIFUGE = new Recipe<>("IsotopicCentrifuge");
        public static final Recipe<?, ?, ?> RECYCLER = new Recipe<>("Recycler");
        private final String name;

        /**
         * Takes only a name: no input, output or recipe classes, unlike Mekanism's Recipe
         * constructor.
         */
        private Recipe(String name) {
            this.name = name;
            VALUES.add(this);
        }

        public static List<Recipe<?, ?, ?>> values() {
            return VALUES;
        }

        public String getRecipeName() {
            return name;
        }

        /** "mekanism." and the name in snake case. */
        public String getJEICategory() {
            return "mekanism." + name.replaceAll("(?<=[a-z])(?=[A-Z])", "_").toLowerCase(Locale.ROOT);
        }
    }
}
