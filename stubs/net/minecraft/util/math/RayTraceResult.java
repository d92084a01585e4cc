// Stand-in for Minecraft 1.12.2: what a look ray hit.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public EnumFacing field_178784_b;

    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) {
        // Keeps only the side; Minecraft also stores the hit vector and position.
        field_178784_b = side;
    }
}
