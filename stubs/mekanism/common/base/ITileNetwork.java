// Stand-in for Mekanism: a tile that sends and reads network data.
package mekanism.common.base;

import io.netty.buffer.ByteBuf;
import mekanism.api.TileNetworkList;

public interface ITileNetwork {
    void handlePacketData(ByteBuf dataStream);

    TileNetworkList getNetworkedData(TileNetworkList data);
}
