// Stand-in for JEI 4 (1.12): the fluid slots of a recipe layout.
package mezz.jei.api.gui;

public interface IGuiFluidStackGroup {
}
