// Stand-in for Mekanism: assorted helpers (render updates do nothing).
package mekanism.common.util;

import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public class MekanismUtils {
    /**
     * This stub asks any world for the tile directly, whereas Mekanism looks it up in a ChunkCache
     * with a check-only call so that rendering creates no tile.
     */
    public static TileEntity getTileEntitySafe(IBlockAccess world, BlockPos pos) {
        return world.func_175625_s(pos);
    }

    public static TileEntity getTileEntity(World world, BlockPos pos) {
        return world.func_175625_s(pos);
    }

    /**
     * This stub does nothing, unlike Mekanism, which marks the block for a render update so its
     * new state is redrawn.
     */
    public static void updateBlock(World world, BlockPos pos) {
    }

    /** A store's comparator signal: 0 when empty, else 1 + 14 times its filled share, so 15 when full. */
    public static int redstoneLevel(double amount, double capacity) {
        return amount <= 0 || capacity <= 0 ? 0 : 1 + (int) (14 * Math.min(amount, capacity) / capacity);
    }

    public static boolean useIC2() {
        return Loader.isModLoaded("ic2");
    }

    /** The first non-air block within 5 blocks along the player's look (eye 1.62 above the feet), or null. */
    public static RayTraceResult rayTrace(World world, EntityPlayer player) {
        double yaw = Math.toRadians(player.field_70177_z), pitch = Math.toRadians(player.field_70125_A);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.field_70165_t, y = player.field_70163_u + 1.62, z = player.field_70161_v;
        BlockPos last = null;
        for (double d = 0; d <= 5; d += 0.01) {
            BlockPos pos = new BlockPos((int) Math.floor(x + dx * d), (int) Math.floor(y + dy * d), (int) Math.floor(z + dz * d));
            if (!pos.equals(last) && world.func_180495_p(pos).func_177230_c() != Blocks.field_150350_a) {
                EnumFacing side = EnumFacing.UP;
                for (EnumFacing f : EnumFacing.field_82609_l) {
                    if (last != null && pos.func_177972_a(f).equals(last)) {
                        side = f;
                    }
                }
                return new RayTraceResult(new Vec3d(x + dx * d, y + dy * d, z + dz * d), side, pos);
            }
            last = pos;
        }
        return null;
    }

    /** Drops the block's pick stack and removes the block. */
    public static void dismantleBlock(Block block, IBlockState state, World world, BlockPos pos) {
        ItemStack stack = block.getPickBlock(state, null, world, pos, null);
        world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
        world.func_175698_g(pos);
    }

    public static List<String> splitTooltip(String text, ItemStack stack) {
        return Arrays.asList(text.split("\n"));
    }

    /** E.g. 1500000 gives "1.5 MJ". */
    public static String getEnergyDisplay(double energy) {
        String prefixes = " kMGTPE";
        int i = 0;
        while (Math.abs(energy) >= 1000 && i < prefixes.length() - 1) {
            energy /= 1000;
            i++;
        }
        // This stub always shows joules, whereas Mekanism converts to the energy unit chosen in
        // its config.
        return Math.round(energy * 100) / 100.0 + " " + prefixes.charAt(i) + "J";
    }

    public static ResourceLocation getResource(ResourceType type, String name) {
        return getResource("mekanism", type, name);
    }

    public static ResourceLocation getResource(String domain, ResourceType type, String name) {
        return new ResourceLocation(domain, type.name().toLowerCase() + "/" + name);
    }

    public enum ResourceType {
        GUI, RENDER
    }
}
