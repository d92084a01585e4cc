/*
 * Checks that the mod starts with its client proxy and that every public static block and item
 * held by the registry classes is registered under the mekanism_extras namespace. It also checks
 * that each of the mod's 57 tile ids builds the registered class from a compound holding nothing
 * but the id. Reflection gathers the blocks and items, so a new registry field is covered without
 * editing the test.
 */
package com.dallelix.mekextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dallelix.mekextras.client.ClientProxy;
import com.dallelix.mekextras.common.registries.ExtraBlocks;
import com.dallelix.mekextras.common.registries.ExtraItems;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

class ModLoadTest {

    /** Every static Block / Item (or array of them) a registry class holds. */
    private static <T> List<T> held(Class<?> holder, Class<T> type) throws IllegalAccessException {
        List<T> found = new ArrayList<>();
        for (Field field : holder.getDeclaredFields()) {
            // Instance fields and non-public statics are skipped, and field.get(null) below works
            // only for static fields.
            if (!Modifier.isStatic(field.getModifiers()) || !Modifier.isPublic(field.getModifiers())) continue;
            Object value = field.get(null);
            if (type.isInstance(value)) found.add(type.cast(value));
            // Each element of an array field is cast, so an array holding anything but the
            // requested type fails with a ClassCastException instead of being ignored.
            if (value instanceof Object[]) for (Object element : (Object[]) value) found.add(type.cast(element));
        }
        return found;
    }

    @Test
    void theModLoadsAndRegistersEverythingItNames() throws IllegalAccessException {
        assertNotNull(MekanismExtras.instance);
        assertInstanceOf(ClientProxy.class, MekanismExtras.proxy);
        for (Block block : held(ExtraBlocks.class, Block.class)) {
            ResourceLocation name = block.getRegistryName();
            assertEquals("mekanism_extras", name.func_110624_b());
            assertSame(block, ForgeRegistries.BLOCKS.getValue(name));
            // A block must map to an item other than Items.field_190931_a; otherwise the failure
            // message names the block.
            assertNotEquals(Items.field_190931_a, Item.func_150898_a(block), name + " has no item");
        }
        for (Item item : held(ExtraItems.class, Item.class)) {
            assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
            assertEquals("mekanism_extras", item.getRegistryName().func_110624_b());
        }
        // CommonProxy names 57 tile ids; each loads from saved data through its no-argument constructor.
        List<ResourceLocation> ids = new ArrayList<>(GameRegistry.getTileEntityIds());
        // Only ids in the mod's namespace are kept, so tiles from other loaded mods do not change
        // the count.
        ids.removeIf(id -> !id.func_110624_b().equals("mekanism_extras"));
        assertEquals(57, ids.size());
        for (ResourceLocation id : ids) {
            NBTTagCompound saved = new NBTTagCompound();
            saved.func_74778_a("id", id.toString());
            TileEntity tile = TileEntity.func_190200_a(new Game().world, saved);
            // A null tile is compared as a null class, so an id that cannot be built fails here
            // with the id as the message instead of throwing.
            assertSame(GameRegistry.TILE_ENTITIES.get(id), tile == null ? null : tile.getClass(), id.toString());
        }
    }
}
