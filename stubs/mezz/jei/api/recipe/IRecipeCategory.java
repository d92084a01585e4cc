// Stand-in for JEI 4 (1.12): a recipe category, known by its uid.
package mezz.jei.api.recipe;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import net.minecraft.client.Minecraft;

public interface IRecipeCategory<T> {
    String getUid();

    void setRecipe(IRecipeLayout recipeLayout, T recipeWrapper, IIngredients ingredients);

    default void drawExtras(Minecraft minecraft) {
    }
}
