// Stand-in for Forge 1.12.2: the physical side the launcher runs and the effective side of the current action.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side side = Side.SERVER;
    private Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public Side getEffectiveSide() {
        return effectiveSide;
    }

    public void setEffectiveSide(Side side) {
        effectiveSide = side;
    }
}
