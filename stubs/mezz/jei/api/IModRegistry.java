// Stand-in for JEI 4 (1.12): where plug-ins add recipes, catalysts and ingredient info.
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.recipe.IIngredientType;

public interface IModRegistry {
    <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, String... descriptionKeys);

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);
}
