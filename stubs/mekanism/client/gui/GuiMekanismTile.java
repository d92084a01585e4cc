// Stand-in for Mekanism: a screen for one tile entity.
package mekanism.client.gui;

import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

public abstract class GuiMekanismTile<TILE extends TileEntity, CONTAINER extends Container> extends GuiMekanism {
    protected final TILE tileEntity;

    protected GuiMekanismTile(TILE tile, CONTAINER container) {
        super(container);
        tileEntity = tile;
    }
}
