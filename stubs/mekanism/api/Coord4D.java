// Stand-in for Mekanism: a block position with its dimension.
package mekanism.api;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Coord4D {
    public final int x, y, z, dimensionId;

    public Coord4D(int x, int y, int z, int dimensionId) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimensionId = dimensionId;
    }

    public Coord4D(BlockPos pos, World world) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), world.field_73011_w.getDimension());
    }

    public static Coord4D get(TileEntity tile) {
        return new Coord4D(tile.func_174877_v(), tile.func_145831_w());
    }

    public BlockPos getPos() {
        return new BlockPos(x, y, z);
    }

    public TileEntity getTileEntity(World world) {
        return world.func_175625_s(getPos());
    }

    public Coord4D translate(int dx, int dy, int dz) {
        return new Coord4D(x + dx, y + dy, z + dz, dimensionId);
    }

    public Coord4D offset(EnumFacing side) {
        return translate(side.func_82601_c(), side.func_96559_d(), side.func_82599_e());
    }

    public double distanceTo(Coord4D o) {
        int dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Coord4D && ((Coord4D) o).x == x && ((Coord4D) o).y == y && ((Coord4D) o).z == z
                && ((Coord4D) o).dimensionId == dimensionId;
    }

    @Override
    public int hashCode() {
        return ((x * 31 + y) * 31 + z) * 31 + dimensionId;
    }
}
