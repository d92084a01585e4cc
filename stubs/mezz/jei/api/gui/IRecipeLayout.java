// Stand-in for JEI 4 (1.12): the layout a category fills for one shown recipe.
package mezz.jei.api.gui;

public interface IRecipeLayout {
    IGuiFluidStackGroup getFluidStacks();
}
