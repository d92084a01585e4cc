// Stand-in for Forge 1.12.2: the effective side of the current action (the server unless set).
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getEffectiveSide() {
        // Forge infers this from the calling thread.
        return effectiveSide;
    }

    public void setEffectiveSide(Side side) {
        effectiveSide = side;
    }
}
