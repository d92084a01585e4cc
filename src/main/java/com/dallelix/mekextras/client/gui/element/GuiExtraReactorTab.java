/*
 * Tab control on the reactor controller screens that switches between the heat, fuel and stats
 * views. Each ReactorTab constant carries its icon, a language key for its text, a vertical offset
 * and a colour, and GuiTabElementType renders the tab from them. Clicking a tab replaces the
 * current screen with a new one for the same controller, built from the local player's inventory.
 */
package com.dallelix.mekextras.client.gui.element;

import com.dallelix.mekextras.client.gui.GuiExtraReactorFuel;
import com.dallelix.mekextras.client.gui.GuiExtraReactorHeat;
import com.dallelix.mekextras.client.gui.GuiExtraReactorStats;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import mekanism.client.SpecialColors;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.tab.GuiTabElementType;
import mekanism.client.gui.element.tab.TabType;
import mekanism.client.render.lib.ColorAtlas;
import mekanism.common.util.LangUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiExtraReactorTab extends GuiTabElementType<TileEntityExtraReactorController, GuiExtraReactorTab.ReactorTab> {

    private static final ResourceLocation HEAT_ICON = MekanismUtils.getResource(MekanismUtils.ResourceType.GUI, "heat.png");
    /**
     * Unlike the other two icons, this one comes from the mekanismgenerators resource domain
     * instead of through MekanismUtils.
     */
    private static final ResourceLocation FUEL_ICON = new ResourceLocation("mekanismgenerators", "gui/fuel.png");
    private static final ResourceLocation STATS_ICON = MekanismUtils.getResource(MekanismUtils.ResourceType.GUI, "stats.png");

    public GuiExtraReactorTab(IGuiWrapper gui, TileEntityExtraReactorController tile, GuiExtraReactorTab.ReactorTab type) {
        super(gui, tile, type);
    }

    public enum ReactorTab implements TabType<TileEntityExtraReactorController> {
        /**
         * The offsets 6, 34 and 62 place the three tabs 28 apart.
         */
        HEAT(GuiExtraReactorTab.HEAT_ICON, "gui.heat", 6, SpecialColors.TAB_HEAT_CONFIG),
        FUEL(GuiExtraReactorTab.FUEL_ICON, "gui.fuel", 34, SpecialColors.TAB_GAS_CONFIG),
        STATS(GuiExtraReactorTab.STATS_ICON, "gui.stats", 62, SpecialColors.TAB_MULTIBLOCK_STATS);

        private final ResourceLocation resource;
        private final String descriptionKey;
        private final int yPos;
        private final ColorAtlas.ColorRegistryObject color;

        /**
         * The four values are stored as given and never changed, so each constant's tab look is
         * fixed.
         */
        ReactorTab(ResourceLocation resource, String descriptionKey, int y, ColorAtlas.ColorRegistryObject c) {
            this.resource = resource;
            this.descriptionKey = descriptionKey;
            yPos = y;
            color = c;
        }

        public ResourceLocation getResource() {
            return resource;
        }

        @Override
        public void onClick(TileEntityExtraReactorController tile) {
            // Each case opens a fresh screen, passing the player's inventory and this same
            // controller so the chosen view shows that reactor.
            Minecraft mc = Minecraft.func_71410_x();
            switch (this) {
                case HEAT:
                    mc.func_147108_a(new GuiExtraReactorHeat(mc.field_71439_g.field_71071_by, tile));
                    break;
                case FUEL:
                    mc.func_147108_a(new GuiExtraReactorFuel(mc.field_71439_g.field_71071_by, tile));
                    break;
                case STATS:
                    mc.func_147108_a(new GuiExtraReactorStats(mc.field_71439_g.field_71071_by, tile));
                    break;
                default:
                    break;
            }
        }

        public ITextComponent getDescription() {
            // The key is localized on every call, not once when the constant is built.
            return new TextComponentString(LangUtils.localize(descriptionKey));
        }

        public int getYPos() {
            return yPos;
        }

        public ColorAtlas.ColorRegistryObject getTabColor() {
            return color;
        }
    }
}
