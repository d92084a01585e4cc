// Stand-in for Mekanism: the mod class; only the proxy and the packet handler are used.
package mekanism.common;

import mekanism.common.base.IGuiProvider;

public class Mekanism {
    public static IGuiProvider proxy;
    public static final PacketHandler packetHandler = new PacketHandler();
}
