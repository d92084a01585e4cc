// Stand-in for Mekanism: base JEI category that lays its recipe out with gui elements.
package mekanism.client.jei;

import java.util.ArrayList;
import java.util.List;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import mekanism.client.gui.element.gauge.GuiFluidGauge;
import mekanism.client.gui.element.progress.ProgressType;
import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiFluidStackGroup;
import mezz.jei.api.gui.ITickTimer;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fluids.FluidStack;

public abstract class BaseRecipeCategory<W extends IRecipeWrapper> implements IRecipeCategory<W>, IGuiWrapper {
    private final String uid;
    protected final ProgressType progressType;
    protected final ITickTimer timer;
    public final List<GuiElement> guiElements = new ArrayList<>();

    /**
     * The title key, icon, offsets and size are ignored here; Mekanism's category builds its
     * title, icon and background from them.
     */
    protected BaseRecipeCategory(IGuiHelper helper, String uid, String titleKey, IDrawable icon, int xOffset, int yOffset, int width, int height,
          ProgressType progressType) {
        this.uid = uid;
        this.progressType = progressType;
        timer = helper.createTickTimer(20, 20, false);
        addGuiElements();
    }

    @Override
    public String getUid() {
        return uid;
    }

    protected abstract void addGuiElements();

    protected GuiFluidGauge dummyFluidGauge(GuiFluidGauge.Type type, GuiFluidGauge.GaugeColor color, int x, int y) {
        return new GuiFluidGauge(this, type, color, x, y);
    }

    // The elements are drawn under each shown recipe.
    @Override
    public void drawExtras(Minecraft minecraft) {
        for (GuiElement element : guiElements) {
            element.renderBackground(0, 0, 0);
        }
    }

    // The slot sits inside the gauge's frame and holds the stack.
    protected void initFluid(IGuiFluidStackGroup group, int slot, boolean input, GuiFluidGauge gauge, FluidStack stack) {
        group.init(slot, input, gauge.x + 1, gauge.y + 1, gauge.width - 2, gauge.height - 2, stack.amount, false, null);
        group.set(slot, stack);
    }
}
