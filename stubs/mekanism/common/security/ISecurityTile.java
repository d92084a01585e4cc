// Stand-in for Mekanism: a tile with an owner and a security mode.
package mekanism.common.security;

import mekanism.common.tile.component.TileComponentSecurity;

public interface ISecurityTile {
    TileComponentSecurity getSecurity();

    enum SecurityMode {
        PUBLIC, PRIVATE, TRUSTED
    }
}
