/*
 * Hooks the return of a ShapedMekanismRecipe method that takes a crafting grid and returns an
 * ItemStack, so that crafting an ItemBlockExtraMachine keeps the NBT of a machine ingredient.
 * findSourceMachine scores every slot with sourceScore and keeps the highest. The winner's tag has
 * its two tier keys removed and is put on the result. The result's tier is then set from its
 * block's default tier, and the changed stack replaces the return value.
 */
package com.dallelix.mekextras.mixin;

import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.item.ItemBlockExtraMachine;
import com.dallelix.mekextras.common.util.ExtraUtils;

import mekanism.common.item.ItemBlockMachine;
import mekanism.common.recipe.ShapedMekanismRecipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShapedMekanismRecipe.class)
public class MixinShapedMekanismRecipe {

    @Inject(method = "func_77572_b", at = @At("RETURN"), cancellable = true)
    private void extras$inheritMachineData(InventoryCrafting inventory, CallbackInfoReturnable<ItemStack> callback) {
        ItemStack result = callback.getReturnValue();
        if (result.func_190926_b() || !(result.func_77973_b() instanceof ItemBlockExtraMachine)) {
            return;
        }
        ItemStack source = findSourceMachine(inventory);
        if (source.func_190926_b() || !source.func_77942_o()) {
            return;
        }

        // Removing tier and extraTier means the ingredient's tier never reaches the result; the
        // tier is set afresh from the block default below.
        NBTTagCompound inherited = source.func_77978_p().func_74737_b();
        inherited.func_82580_o("tier");
        inherited.func_82580_o("extraTier");
        result.func_77982_d(inherited);
        // The tier index comes from the result's own block, never from the ingredient, so
        // upgrading a machine yields the tier the recipe output defines.
        AdvancedTier tier = AdvancedTier.byIndex(ItemBlockExtraMachine.getDefaultTier(((ItemBlockExtraMachine) result.func_77973_b()).func_179223_d()));
        ExtraUtils.setTierOnStack(result, tier);
        callback.setReturnValue(result);
    }

    private static ItemStack findSourceMachine(InventoryCrafting inventory) {
        ItemStack best = ItemStack.field_190927_a;
        int bestScore = -1;
        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            int score = sourceScore(stack);
            // Strict greater-than keeps the earliest slot on ties, e.g. two mekanism-namespace
            // stacks scoring 70 in slots 2 and 5 yield slot 2; if every slot scores -1, the
            // initial field_190927_a stack is returned.
            if (score > bestScore) {
                best = stack;
                bestScore = score;
            }
        }
        return best;
    }

    // Higher score means a better candidate to copy machine data from; -1 means not usable
    private static int sourceScore(ItemStack stack) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemBlock)) {
            return -1;
        }
        Item item = stack.func_77973_b();
        ResourceLocation name = item.getRegistryName();
        // Checks run from most to least specific, so a mekceumoremachine-namespace stack scores
        // 100 even when it is also an ItemBlockExtraMachine or ItemBlockMachine.
        if (name != null && "mekceumoremachine".equals(name.func_110624_b())) {
            return 100;
        }
        if (item instanceof ItemBlockExtraMachine) {
            return 90;
        }
        if (item instanceof ItemBlockMachine) {
            return 80;
        }
        if (name != null && "mekanism".equals(name.func_110624_b())) {
            return 70;
        }
        return -1;
    }
}
