// Stand-in for Mekanism: an item with an owner and a security mode.
package mekanism.common.security;

import java.util.UUID;
import net.minecraft.item.ItemStack;

public interface ISecurityItem {
    UUID getOwnerUUID(ItemStack stack);

    ISecurityTile.SecurityMode getSecurity(ItemStack stack);
}
