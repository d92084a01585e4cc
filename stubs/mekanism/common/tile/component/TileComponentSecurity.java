// Stand-in for Mekanism: a tile's owner and security mode, saved with the tile.
package mekanism.common.tile.component;

import java.util.UUID;
import mekanism.common.base.ITileComponent;
import mekanism.common.security.ISecurityTile.SecurityMode;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileComponentSecurity implements ITileComponent {
    private UUID ownerUUID;
    private SecurityMode securityMode = SecurityMode.PUBLIC;

    /**
     * The tile argument is ignored in this stub; Mekanism's component keeps the tile and registers
     * itself with it.
     */
    public TileComponentSecurity(TileEntity tile) {
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public void setOwnerUUID(UUID owner) {
        ownerUUID = owner;
    }

    public SecurityMode getMode() {
        return securityMode;
    }

    public void read(NBTTagCompound nbt) {
        securityMode = SecurityMode.values()[nbt.func_74762_e("securityMode")];
        ownerUUID = nbt.func_74764_b("ownerUUID") ? UUID.fromString(nbt.func_74779_i("ownerUUID")) : null;
    }

    @Override
    public void write(NBTTagCompound nbt) {
        nbt.func_74768_a("securityMode", securityMode.ordinal());
        if (ownerUUID != null) {
            nbt.func_74778_a("ownerUUID", ownerUUID.toString());
        }
    }
}
