// Stand-in for Mekanism: the energy cube renderer (its core texture only).
package mekanism.client.render.tileentity;

import net.minecraft.util.ResourceLocation;

public class RenderEnergyCube {
    public static final ResourceLocation coreTexture = new ResourceLocation("mekanism", "render/EnergyCore.png");
}
