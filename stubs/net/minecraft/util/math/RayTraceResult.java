// Stand-in for Minecraft 1.12.2: what a look ray hit.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public Vec3d field_72307_f;
    public EnumFacing field_178784_b;
    private final BlockPos pos;

    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) {
        field_72307_f = hit;
        field_178784_b = side;
        this.pos = pos;
    }
}
