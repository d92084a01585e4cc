/*
 * Turns a chosen condition of the reactor structure into a redstone signal of 0 or 15, and keeps
 * the chosen mode in NBT and in step with clients. Each server tick recomputes the level through
 * checkMode and, only when it changes, notifies neighbouring blocks and comparators. The mode is
 * cycled by sneak-right-click or set by a client packet of type 0, and both paths send an update
 * packet. Modes are stored and sent as enum ordinals and read back through byIndex, so reordering
 * the constants changes what saved data and packets mean.
 */
package com.dallelix.mekextras.common.tile.multiblock;

import com.dallelix.mekextras.common.content.reactor.SynchronizedExtraReactorData;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nonnull;

import mekanism.api.EnumColor;
import mekanism.api.IConfigurable;
import mekanism.api.TileNetworkList;
import mekanism.common.Mekanism;
import mekanism.common.base.IActiveState;
import mekanism.common.base.IComparatorSupport;
import mekanism.common.util.LangUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class TileEntityExtraReactorLogicAdapter extends TileEntityExtraReactorCasing implements IActiveState, IConfigurable, IComparatorSupport {

    public enum ReactorLogic {
        /**
         * Each mode pairs a label key, a description key and an item stack to draw for it. The
         * stacks are created once when the enum loads and are returned as-is by getRenderStack.
         */
        DISABLED("reactor.logic.disabled", "reactor.logic.disabled.desc", new ItemStack(Items.field_151016_H)),
        READY("reactor.logic.ready", "reactor.logic.ready.desc", new ItemStack(Items.field_151137_ax)),
        CAPACITY("reactor.logic.capacity", "reactor.logic.capacity.desc", new ItemStack(Items.field_151137_ax)),
        DEPLETED("reactor.logic.depleted", "reactor.logic.depleted.desc", new ItemStack(Items.field_151137_ax));

        /**
         * Cached because values() returns a new array on every call.
         */
        private static final ReactorLogic[] MODES = values();

        private final String labelKey;
        private final String descriptionKey;
        private final ItemStack renderStack;

        ReactorLogic(String labelKey, String descriptionKey, ItemStack renderStack) {
            this.labelKey = labelKey;
            this.descriptionKey = descriptionKey;
            this.renderStack = renderStack;
        }

        public String getLabel() {
            return LangUtils.localize(labelKey);
        }

        public String getDescription() {
            return LangUtils.localize(descriptionKey);
        }

        public ItemStack getRenderStack() {
            return renderStack;
        }

        public ReactorLogic next() {
            // Wraps around, so DEPLETED, the last of four, goes back to DISABLED.
            return MODES[(ordinal() + 1) % MODES.length];
        }

        public static ReactorLogic byIndex(int index) {
            // Any index outside 0-3, such as -1 or 4 from a bad packet or stored value, falls back
            // to DISABLED rather than throwing.
            return index >= 0 && index < MODES.length ? MODES[index] : DISABLED;
        }
    }

    private ReactorLogic logicMode = ReactorLogic.DISABLED;
    /**
     * Last level pushed to neighbours, so the server tick can tell a real change from a repeat.
     */
    private int currentRedstoneLevel;

    @Override
    public void onUpdateServer() {
        super.onUpdateServer();
        int newRedstoneLevel = getRedstoneLevel();
        if (newRedstoneLevel != currentRedstoneLevel) {
            currentRedstoneLevel = newRedstoneLevel;
            // Both the block update and the comparator update run only on a change, so a steady 0
            // or 15 costs no updates.
            field_145850_b.func_175685_c(func_174877_v(), func_145838_q(), true);
            updateComparatorOutputLevelSync();
        }
    }

    public boolean checkMode() {
        // A missing or unformed structure reads as false in every mode, so the signal drops to 0
        // when the multiblock breaks.
        if (structure != null && structure.isFormed()) {
            return switch (logicMode) {
                case DISABLED -> false;
                case READY -> structure.getPlasmaTemperature() >= SynchronizedExtraReactorData.IGNITION_TEMPERATURE;
                case CAPACITY -> structure.getEnergy() >= structure.getMaxEnergy();
                // Fires only on an exactly empty fuel tank, so any remaining fuel keeps it off.
                case DEPLETED -> structure.fuelTank.getStored() == 0;
            };
        }
        return false;
    }

    public int getRedstoneLevel() {
        return checkMode() ? 15 : 0;
    }

    public int getRedstoneLevel(EnumFacing side) {
        return getRedstoneLevel();
    }

    public String getStatusTranslationKey() {
        return checkMode() ? "gui.outputting" : "gui.idle";
    }

    public ReactorLogic getLogicMode() {
        return logicMode;
    }

    @Override
    public EnumActionResult onSneakRightClick(EntityPlayer player, EnumFacing side) {
        // Only the server changes the mode and messages the player. The client still returns
        // SUCCESS, so the click counts as handled on both sides.
        if (!isRemote()) {
            logicMode = logicMode.next();
            player.func_145747_a(new TextComponentString(EnumColor.DARK_BLUE + "[Mekanism]" + " " + EnumColor.GREY
                    + LangUtils.localize("reactor.logic.mode") + ": " + EnumColor.AQUA + logicMode.getLabel()));
            Mekanism.packetHandler.sendUpdatePacket(this);
            markNoUpdateSync();
        }
        return EnumActionResult.SUCCESS;
    }

    @Override
    public EnumActionResult onRightClick(EntityPlayer player, EnumFacing side) {
        return EnumActionResult.PASS;
    }

    @Override
    public boolean getActive() {
        return checkMode();
    }

    @Override
    public void setActive(boolean active) {}

    @Override
    public boolean renderUpdate() {
        return false;
    }

    @Override
    public boolean lightUpdate() {
        return false;
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbtTags) {
        super.readCustomNBT(nbtTags);
        // byIndex guards against a stored value outside the enum's range.
        logicMode = ReactorLogic.byIndex(nbtTags.func_74762_e("reactorLogicMode"));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbtTags) {
        super.writeCustomNBT(nbtTags);
        nbtTags.func_74768_a("reactorLogicMode", logicMode.ordinal());
    }

    @Override
    public TileNetworkList getNetworkedData(TileNetworkList data) {
        super.getNetworkedData(data);
        // Appended after super's data, and the client side of handlePacketData reads it at the
        // same position.
        data.add(logicMode.ordinal());
        return data;
    }

    @Override
    public void handlePacketData(ByteBuf dataStream) {
        if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            int type = dataStream.readInt();
            // Type 0 sets the mode from an index. Any other type is ignored after its int is read.
            if (type == 0) {
                logicMode = ReactorLogic.byIndex(dataStream.readInt());
                Mekanism.packetHandler.sendUpdatePacket(this);
                markNoUpdateSync();
            }
            return;
        }

        super.handlePacketData(dataStream);
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            logicMode = ReactorLogic.byIndex(dataStream.readInt());
        }
    }

    @Override
    public boolean canSetFacing(@Nonnull EnumFacing facing) {
        return facing != EnumFacing.UP && facing != EnumFacing.DOWN;
    }

    @Override
    @Nonnull
    public String func_70005_c_() {
        return func_145838_q().func_149732_F();
    }
}
