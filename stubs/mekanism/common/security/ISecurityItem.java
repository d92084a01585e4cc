// Stand-in for Mekanism: an item with an owner and a security mode.
package mekanism.common.security;

import java.util.UUID;
import net.minecraft.item.ItemStack;

public interface ISecurityItem {
    UUID getOwnerUUID(ItemStack stack);

    void setOwnerUUID(ItemStack stack, UUID owner);

    boolean hasOwner(ItemStack stack);

    ISecurityTile.SecurityMode getSecurity(ItemStack stack);

    void setSecurity(ItemStack stack, ISecurityTile.SecurityMode mode);

    boolean hasSecurity(ItemStack stack);
}
