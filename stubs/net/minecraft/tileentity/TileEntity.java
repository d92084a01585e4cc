// Stand-in for Minecraft 1.12.2 (with Forge's additions): a block's tile entity, saved and loaded by its registered id.
package net.minecraft.tileentity;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntity implements ICapabilityProvider {
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    public static TileEntity func_190200_a(World world, NBTTagCompound nbt) {
        Class<? extends TileEntity> type = GameRegistry.TILE_ENTITIES.get(new ResourceLocation(nbt.func_74779_i("id")));
        try {
            TileEntity tile = type.getDeclaredConstructor().newInstance();
            tile.func_145834_a(world);
            tile.func_145839_a(nbt);
            return tile;
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos;
    }

    public Block func_145838_q() {
        return field_145850_b.func_180495_p(field_174879_c).func_177230_c();
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    public void func_70296_d() {
    }

    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        // A class that is not registered just gets no id here, whereas Minecraft throws.
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : GameRegistry.TILE_ENTITIES.entrySet()) {
            if (e.getValue() == getClass()) {
                nbt.func_74778_a("id", e.getKey().toString());
            }
        }
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public void func_145839_a(NBTTagCompound nbt) {
        field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }

    public void onLoad() {
    }

    public void onChunkUnload() {
    }

    public AxisAlignedBB getRenderBoundingBox() {
        // Always the unit cube at the position; Forge's default uses the block's collision box, or
        // else an infinite box.
        return new AxisAlignedBB(field_174879_c, field_174879_c.func_177982_a(1, 1, 1));
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side) {
        // Always false here; Forge's tile also answers from capabilities attached by events.
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing side) {
        return null;
    }
}
