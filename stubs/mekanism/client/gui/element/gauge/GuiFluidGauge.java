// Stand-in for Mekanism: a fluid gauge.
package mekanism.client.gui.element.gauge;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;

public class GuiFluidGauge extends GuiElement {
    public GuiFluidGauge(IGuiWrapper gui, Type type, GaugeColor color, int x, int y) {
        // Type and colour are ignored here; Mekanism's gauge draws with them.
        super(gui, x, y, 18, 60);
    }

    public enum Type {
        STANDARD
    }

    public enum GaugeColor {
        RED,
        BLUE
    }
}
