// Stand-in for Mekanism: the list of values a tile sends over the network.
package mekanism.api;

import java.util.ArrayList;
import java.util.Arrays;

public class TileNetworkList extends ArrayList<Object> {
    public static TileNetworkList withContents(Object... data) {
        TileNetworkList list = new TileNetworkList();
        list.addAll(Arrays.asList(data));
        return list;
    }
}
