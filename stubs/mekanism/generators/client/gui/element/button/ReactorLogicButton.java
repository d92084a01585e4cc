// Stand-in for Mekanism Generators: one row of the logic adapter's mode list; shows and picks the mode at its row.
package mekanism.generators.client.gui.element.button;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;
import mekanism.api.EnumColor;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ReactorLogicButton extends GuiElement {
    private final Supplier<ITextComponent> text;
    private final Runnable press;

    public <M extends Enum<M>> ReactorLogicButton(IGuiWrapper gui, int x, int y, int index, IntSupplier selection, Supplier<M[]> modes,
          Supplier<M> current, Function<M, ITextComponent> label, Function<M, String> description, Function<M, ItemStack> renderStack,
          Function<M, EnumColor> color, Consumer<M> onPress) {
        super(gui, x, y, 128, 22);
        // The mode shown at this row, or null past the end of the list.
        Supplier<M> mode = () -> {
            M[] all = modes.get();
            int i = selection.getAsInt() + index;
            return i < all.length ? all[i] : null;
        };
        text = () -> mode.get() == null ? null : label.apply(mode.get());
        press = () -> {
            if (mode.get() != null) {
                onPress.accept(mode.get());
            }
        };
    }

    @Override
    public void onClick(int mouseX, int mouseY) {
        press.run();
    }

    @Override
    public void renderForeground(int mouseX, int mouseY) {
        ITextComponent label = text.get();
        if (label != null) {
            gui.drawString(label, x + 22, y + 7, 0x404040);
        }
    }
}
