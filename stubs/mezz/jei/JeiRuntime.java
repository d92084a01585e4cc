// Stand-in for JEI 4 (1.12): a small JEI that calls a plug-in and keeps what it registers.
package mezz.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiFluidStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.ITickTimer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.fluids.FluidStack;

public class JeiRuntime implements ISubtypeRegistry, IRecipeCategoryRegistration, IModRegistry, IJeiHelpers, IGuiHelper {
    public final Map<Item, ISubtypeInterpreter> subtypeInterpreters = new LinkedHashMap<>();
    public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    /** Recipes and catalysts by category uid. */
    public final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<String, List<Object>> catalysts = new LinkedHashMap<>();
    /** Description keys by ingredient (stacks are told apart by identity). */
    public final Map<Object, List<String>> ingredientInfo = new LinkedHashMap<>();

    /**
     * This follows JEI's order of plug-in hooks but skips registerIngredients, which JEI calls
     * before registerCategories, and onRuntimeAvailable, which JEI calls once loaded.
     */
    public static JeiRuntime load(IModPlugin plugin) {
        JeiRuntime jei = new JeiRuntime();
        plugin.registerItemSubtypes(jei);
        plugin.registerCategories(jei);
        plugin.register(jei);
        return jei;
    }

    @Override
    public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter) {
        subtypeInterpreters.put(item, interpreter);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <V> IDrawable createDrawableIngredient(V ingredient) {
        // This drawable draws nothing, whereas JEI's draws the ingredient.
        return new IDrawable() {
        };
    }

    @Override
    public ITickTimer createTickTimer(int ticksPerCycle, int maxValue, boolean countDown) {
        // The timer stays at 0, whereas JEI's steps toward maxValue over each cycle of
        // ticksPerCycle ticks.
        return () -> 0;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            if (categories.putIfAbsent(category.getUid(), category) != null) {
                throw new IllegalArgumentException("Duplicate recipe category uid " + category.getUid());
            }
        }
    }

    @Override
    public <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, String... descriptionKeys) {
        ingredientInfo.computeIfAbsent(ingredient, k -> new ArrayList<>()).addAll(Arrays.asList(descriptionKeys));
    }

    @Override
    public void addRecipes(Collection<?> recipeList, String recipeCategoryUid) {
        recipes.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).addAll(recipeList);
    }

    @Override
    public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
        for (String uid : recipeCategoryUids) {
            catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(catalystIngredient);
        }
    }

    /** Shows every recipe of a category as JEI's recipe screen does: ingredients, layout, then the category's drawing. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Layout> show(String uid) {
        IRecipeCategory category = categories.get(uid);
        List<Layout> shown = new ArrayList<>();
        for (Object recipe : recipes.getOrDefault(uid, List.of())) {
            Layout layout = new Layout();
            ((IRecipeWrapper) recipe).getIngredients(layout);
            category.setRecipe(layout, recipe, layout);
            category.drawExtras(Minecraft.func_71410_x());
            shown.add(layout);
        }
        return shown;
    }

    /** One shown recipe: the ingredients its wrapper named and the fluid slots its category set. */
    public static class Layout implements IIngredients, IRecipeLayout, IGuiFluidStackGroup {
        public final List<Object> inputs = new ArrayList<>(), outputs = new ArrayList<>();
        public final Map<Integer, FluidStack> fluids = new TreeMap<>();
        public final Set<Integer> inputSlots = new TreeSet<>();

        @Override
        public <T> void setInput(IIngredientType<T> type, T input) {
            // This appends, so a recipe can list several inputs, whereas JEI's setInput replaces
            // the inputs already set for that ingredient type.
            inputs.add(input);
        }

        @Override
        public <T> void setOutput(IIngredientType<T> type, T output) {
            // This appends too, whereas JEI replaces the outputs already set for that type.
            outputs.add(output);
        }

        @Override
        public IGuiFluidStackGroup getFluidStacks() {
            return this;
        }

        @Override
        public void init(int slot, boolean input, int x, int y, int width, int height, int capacityMb, boolean showCapacity, IDrawable overlay) {
            // Only which slots are inputs is kept, whereas JEI also records position, size,
            // capacity and overlay to draw the slot.
            if (input) inputSlots.add(slot);
        }

        @Override
        public void set(int slot, FluidStack fluid) {
            fluids.put(slot, fluid);
        }
    }

    public String describe() {
        StringBuilder out = new StringBuilder("JEI: " + subtypeInterpreters.size() + " subtype interpreter(s), "
                + categories.size() + " category(ies) " + categories.keySet() + ", info for " + ingredientInfo.size() + " ingredient(s)");
        Set<String> uids = new TreeSet<>(categories.keySet());
        uids.addAll(recipes.keySet());
        uids.addAll(catalysts.keySet());
        for (String uid : uids) {
            out.append("\n  ").append(uid).append(": ").append(recipes.getOrDefault(uid, List.of()).size()).append(" recipe(s), ")
                    .append(catalysts.getOrDefault(uid, List.of()).size()).append(" catalyst(s)");
        }
        return out.toString();
    }
}
