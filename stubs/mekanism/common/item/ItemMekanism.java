// Stand-in for Mekanism: base class of its items.
package mekanism.common.item;

import net.minecraft.item.Item;

public class ItemMekanism extends Item {
}
