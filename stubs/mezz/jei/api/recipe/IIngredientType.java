// Stand-in for JEI 4 (1.12): a kind of ingredient, known by its class.
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
