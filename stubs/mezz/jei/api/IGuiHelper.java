// Stand-in for JEI 4 (1.12): makes drawables and timers for recipe categories.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.ITickTimer;

public interface IGuiHelper {
    <V> IDrawable createDrawableIngredient(V ingredient);

    ITickTimer createTickTimer(int ticksPerCycle, int maxValue, boolean countDown);
}
