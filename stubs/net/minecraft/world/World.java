// Stand-in for Minecraft 1.12.2: the world, holding block states, tiles and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    public boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random(0);
    public final List<Entity> field_72996_f = new ArrayList<>();
    public long totalWorldTime;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World(int dimension, boolean remote) {
        field_73011_w = new WorldProvider(dimension);
        field_72995_K = remote;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        if (old == state) {
            return false;
        }
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (oldBlock != block) {
            oldBlock.func_180663_b(this, pos, old);
        }
        states.put(pos, state);
        if (block.hasTileEntity(state) && func_175625_s(pos) == null) {
            func_175690_a(pos, block.createTileEntity(this, state));
        }
        if (oldBlock != block) {
            block.func_176213_c(this, pos, state);
        }
        if ((flags & 1) != 0) {
            func_175685_c(pos, block, true);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tile.func_145829_t();
        TileEntity old = tiles.put(pos, tile);
        if (old != null && old != tile) {
            old.func_145843_s();
        }
        tile.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) {
            tile.func_145843_s();
        }
    }

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        // The observer flag is ignored here; Minecraft also updates observers when it is true.
        for (EnumFacing side : EnumFacing.field_82609_l) {
            BlockPos other = pos.func_177972_a(side);
            IBlockState state = func_180495_p(other);
            state.func_177230_c().func_189540_a(state, this, other, block, pos);
        }
    }

    public int func_175687_A(BlockPos pos) {
        int power = 0;
        for (EnumFacing side : EnumFacing.field_82609_l) {
            BlockPos other = pos.func_177972_a(side);
            IBlockState state = func_180495_p(other);
            // Only neighbors that emit power count; Minecraft also takes strong power conducted
            // through a solid neighbor block.
            if (state.func_177230_c().func_149744_f(state)) {
                power = Math.max(power, state.func_177230_c().func_180656_a(state, this, other, side));
            }
        }
        return power;
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    public void func_72835_b() {
        totalWorldTime++;
        // Ticks tiles in hash map order; Minecraft ticks them in the order they were added.
        for (TileEntity tile : new ArrayList<>(tiles.values())) {
            if (tile instanceof ITickable t && !tile.func_145837_r() && tiles.get(tile.func_174877_v()) == tile) {
                t.func_73660_a();
            }
        }
    }

    public boolean func_72838_d(Entity entity) {
        return field_72996_f.add(entity);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            // Tests the entity's position inside the box, bounds included; Minecraft tests whether
            // its bounding box overlaps the box.
            if (type.isInstance(e) && e.field_70165_t >= box.field_72340_a && e.field_70165_t <= box.field_72336_d
                    && e.field_70163_u >= box.field_72338_b && e.field_70163_u <= box.field_72337_e
                    && e.field_70161_v >= box.field_72339_c && e.field_70161_v <= box.field_72334_f) {
                found.add((T) e);
            }
        }
        return found;
    }

    /**
     * This and the three methods below do nothing here: no client sync, comparator update, render
     * update or sound.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public void func_175666_e(BlockPos pos, Block block) {
    }

    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }
}
