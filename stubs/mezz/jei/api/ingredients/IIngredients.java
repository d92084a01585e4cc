// Stand-in for JEI 4 (1.12): where a recipe wrapper states its inputs and outputs.
package mezz.jei.api.ingredients;

import mezz.jei.api.recipe.IIngredientType;

public interface IIngredients {
    <T> void setInput(IIngredientType<T> ingredientType, T input);

    <T> void setOutput(IIngredientType<T> ingredientType, T output);
}
