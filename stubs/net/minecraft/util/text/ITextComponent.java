// Stand-in for Minecraft 1.12.2: a chat/GUI text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150254_d();
}
