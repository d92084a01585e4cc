// Stand-in for Mekanism: a machine's cached recipe.
package mekanism.common.recipe.cache;

public class CachedRecipe<RECIPE> {
}
