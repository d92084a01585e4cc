// Stand-in for Minecraft 1.12.2: a chat/GUI text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150254_d();

    default String func_150260_c() {
        return func_150254_d();
    }
}
