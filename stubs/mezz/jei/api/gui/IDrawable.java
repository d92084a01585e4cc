// Stand-in for JEI 4 (1.12): something JEI can draw (drawing does nothing here).
package mezz.jei.api.gui;

public interface IDrawable {
}
