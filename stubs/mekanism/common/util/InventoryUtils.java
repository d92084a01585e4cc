// Stand-in for Mekanism: inventory helpers.
package mekanism.common.util;

public class InventoryUtils {
    public static final int[] EMPTY = new int[0];
}
