package com.dallelix.mekextras;

import java.util.ArrayList;
import java.util.List;

import mekanism.client.MekKeyHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A server world and a player in it, acting as the game does: place from the hand, click, tick
 * and break.
 */
public final class Game {
    /**
     * Each Game makes its own world and player, so nothing placed is shared between Game
     * instances.
     */
    public final World world = new World(0, false);
    public final EntityPlayerMP player = new EntityPlayerMP(world);

    public static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism_extras", name));
    }

    public static Block block(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("mekanism_extras", name));
    }

    public static ItemStack stack(String name) {
        return new ItemStack(item(name));
    }

    /** Right-clicks the top face at pos with the stack in the main hand; true if the click did something. */
    public boolean use(ItemStack stack, BlockPos pos) {
        // Overwrites the main hand; whatever it held before is gone.
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return rightClick(pos, EnumFacing.UP);
    }

    /** Uses the stack on the top face at pos, which places a block there. */
    public TileEntity place(ItemStack stack, BlockPos pos) {
        // The click result is ignored; callers check for a null tile when nothing was placed.
        use(stack, pos);
        return world.func_175625_s(pos);
    }

    public boolean rightClick(BlockPos pos, EnumFacing side) {
        ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
        // Hits the face at its centre, 0.5 on each axis, and only SUCCESS counts as true.
        return player.field_71134_c.func_187251_a(player, world, held, EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F) == EnumActionResult.SUCCESS;
    }

    public void leftClick(BlockPos pos, EnumFacing side) {
        player.field_71134_c.func_180784_a(pos, side);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b();
        }
    }

    /** Right-clicks pos as the client does, which opens its screen, and returns what the screen draws. */
    public List<String> screen(BlockPos pos) {
        // Closes any open screen first, so drawn() never reads a screen left from an earlier call.
        Minecraft.func_71410_x().func_147108_a(null);
        // Client-side only for this one click, then back, so later calls act as the server again.
        world.field_72995_K = true;
        rightClick(pos, EnumFacing.UP);
        world.field_72995_K = false;
        return drawn();
    }

    /** Draws the open screen once and returns the strings it drew. */
    public static List<String> drawn() {
        Minecraft mc = Minecraft.func_71410_x();
        // The returned list is the renderer's own, so the next drawn() call empties it; copy it to
        // keep it.
        mc.field_71466_p.drawn.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0);
        return mc.field_71466_p.drawn;
    }

    /** The stack's tooltip lines, with the given Mekanism keys held. */
    public List<String> tooltip(ItemStack stack, KeyBinding... keys) {
        // Keys count as held only during this call; pressed is cleared afterwards, including keys
        // held before it.
        MekKeyHandler.pressed.addAll(List.of(keys));
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, world, lines, null);
        MekKeyHandler.pressed.clear();
        return lines;
    }

    /** Breaks the block as the player and returns the stacks it dropped. */
    public List<ItemStack> breakBlock(BlockPos pos) {
        // New entities are appended, so everything past the old size was spawned by the break.
        int before = world.field_72996_f.size();
        player.field_71134_c.func_180237_b(pos);
        List<ItemStack> drops = new ArrayList<>();
        for (Entity entity : world.field_72996_f.subList(before, world.field_72996_f.size())) {
            if (entity instanceof EntityItem) {
                drops.add(((EntityItem) entity).func_92059_d());
            }
        }
        return drops;
    }
}
