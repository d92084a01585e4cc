// Stand-in for Mekanism: the tile data packet.
package mekanism.common.network;

import mekanism.api.TileNetworkList;
import net.minecraft.tileentity.TileEntity;

/**
 * Holds the tile object itself; Mekanism's message holds the tile's coordinates instead.
 */
public class PacketTileEntity {
    public static class TileEntityMessage {
        public final TileEntity tile;
        public final TileNetworkList data;

        public TileEntityMessage(TileEntity tile, TileNetworkList data) {
            this.tile = tile;
            this.data = data;
        }
    }
}
