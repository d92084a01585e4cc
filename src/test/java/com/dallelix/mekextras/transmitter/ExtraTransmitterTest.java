/*
 * Checks each tier of each transmitter type and the alloy upgrade. `numbers` reads a placed tile's
 * working values into a slash-joined string, and `expected` builds the same string from the tier
 * tables, so the two can be compared directly. The first test places every tier and type, then
 * checks the values, a save and reload, the pick-block item and the drop. The other tests use the
 * alloy on a network of absolute transmitters and on cases where it must change nothing, except
 * for a creative player.
 */
package com.dallelix.mekextras.transmitter;

import static org.junit.jupiter.api.Assertions.*;

import com.dallelix.mekextras.Game;
import com.dallelix.mekextras.api.tier.AdvancedTier;
import com.dallelix.mekextras.common.tier.ExtraCableTier;
import com.dallelix.mekextras.common.tier.ExtraConductorTier;
import com.dallelix.mekextras.common.tier.ExtraPipeTier;
import com.dallelix.mekextras.common.tier.ExtraTransporterTier;
import com.dallelix.mekextras.common.tier.ExtraTubeTier;

import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;
import mekanism.common.config.MekanismConfig;
import mekanism.common.tile.transmitter.*;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/**
 * Each test makes a fresh `Game`, so a config change or tier upgrade does not carry over to other
 * tests.
 */
class ExtraTransmitterTest {
    private final Game g = new Game();

    /** The numbers a transmitter tile works with. */
    private static String numbers(TileEntity t) {
        // The cable gives its capacity alone, the pipe and tube give capacity/pull, the conductor
        // gives three values and the transporter gives speed/pull, such as `30/4`; any other tile
        // must be a transporter or the cast fails.
        return t instanceof TileEntityUniversalCable c ? "" + c.capacity
                : t instanceof TileEntityMechanicalPipe p ? p.capacity + "/" + p.pullAmount
                : t instanceof TileEntityPressurizedTube u ? u.capacity + "/" + u.pullAmount
                : t instanceof TileEntityThermodynamicConductor h ? h.inverseConduction + "/" + h.heatCapacity + "/" + h.inverseConductionInsulation
                : ((TileEntityLogisticalTransporter) t).getTransmitter().getSpeed() + "/" + ((TileEntityLogisticalTransporter) t).getTransmitter().getPullAmount();
    }

    /**
     * Builds the string in the same order and format as `numbers`, reading each value from the
     * tier with index `i` of that type's table.
     */
    private static String expected(TransmitterType type, int i) {
        return switch (type) {
            case UNIVERSAL_CABLE -> "" + ExtraCableTier.byIndex(i).getCableCapacity();
            case MECHANICAL_PIPE -> ExtraPipeTier.byIndex(i).getPipeCapacity() + "/" + ExtraPipeTier.byIndex(i).getPipePullAmount();
            case PRESSURIZED_TUBE -> ExtraTubeTier.byIndex(i).getTubeCapacity() + "/" + ExtraTubeTier.byIndex(i).getTubePullAmount();
            case THERMODYNAMIC_CONDUCTOR -> ExtraConductorTier.byIndex(i).getInverseConduction() + "/" + ExtraConductorTier.byIndex(i).getHeatCapacity()
                    + "/" + ExtraConductorTier.byIndex(i).getInverseConductionInsulation();
            case LOGISTICAL_TRANSPORTER -> ExtraTransporterTier.byIndex(i).getSpeed() + "/" + ExtraTransporterTier.byIndex(i).getPullAmount();
        };
    }

    @Test
    void eachTransmitterHoldsItsTiersNumbersSavesAndDropsAsItsOwnItem() {
        // `x` grows by 2 for each block, so every transmitter sits one gap away from the last and
        // none join into one network.
        int x = 0;
        for (AdvancedTier tier : AdvancedTier.values()) {
            for (TransmitterType type : TransmitterType.values()) {
                // The item name is the tier's lower name joined to the transmitter type's name.
                String name = tier.getLowerName() + "_" + type.func_176610_l();
                BlockPos pos = new BlockPos(x += 2, 64, 0);
                TileEntity tile = g.place(Game.stack(name), pos);
                assertEquals(type, ((TileEntityTransmitter) tile).getTransmitterType());
                // The tier ordinal is used as the table index, so tier order and table order must
                // match.
                assertEquals(expected(type, tier.ordinal()), numbers(tile), name);
                // A saved tile comes back through the no-argument constructor with its tier.
                assertEquals(numbers(tile), numbers(TileEntity.func_190200_a(g.world, tile.func_189515_b(new NBTTagCompound()))));
                // Picking the block must give the same item the block was placed from.
                assertEquals(Game.item(name), Game.block(name).getPickBlock(g.world.func_180495_p(pos), null, g.world, pos, g.player).func_77973_b());
                // Breaking it must drop that item too.
                assertEquals(Game.item(name), g.breakBlock(pos).get(0).func_77973_b());
            }
        }
    }

    @Test
    void alloyLiftsTheEightNearestAbsoluteTransmittersOfTheNetworkOneTier() {
        // Ten absolute transporters in a row along x form one connected network.
        for (int x = 0; x < 10; x++) {
            g.place(Game.stack("absolute_logistical_transporter"), new BlockPos(x, 64, 0));
        }
        // This transporter is placed away from the row, so it is not connected to the others.
        g.place(Game.stack("absolute_logistical_transporter"), new BlockPos(0, 64, 5));
        ItemStack alloy = Game.stack("thermonuclear_alloy");
        // Two alloys are held, so one use shows the count falling by one.
        alloy.func_190920_e(2);
        // `use` returns true when the alloy upgrades something.
        assertTrue(g.use(alloy, new BlockPos(2, 64, 0)));
        StringBuilder speeds = new StringBuilder();
        for (int x = 0; x < 10; x++) {
            TileEntity tile = g.world.func_175625_s(new BlockPos(x, 64, 0));
            // Each tile's values are read first; breaking it then shows whether it drops as a
            // supreme transporter (`S`) or absolute (`A`).
            speeds.append(numbers(tile)).append(Game.item("supreme_logistical_transporter") == g.breakBlock(tile.func_174877_v()).get(0).func_77973_b() ? "S " : "A ");
        }
        // Nearest first from x=2: 0..7 step up once, 8 and 9 stay; the one apart is not in the network.
        assertEquals("40/8S 40/8S 40/8S 40/8S 40/8S 40/8S 40/8S 40/8S 30/4A 30/4A ", speeds.toString());
        // The unconnected transporter keeps its absolute values.
        assertEquals("30/4", numbers(g.world.func_175625_s(new BlockPos(0, 64, 5))));
        // One alloy is spent for the whole upgrade.
        assertEquals(1, alloy.func_190916_E());
    }

    @Test
    void alloyChangesNothingOnAnotherTierOrSwitchedOffAndIsKeptByCreativePlayers() {
        ItemStack alloy = Game.stack("thermonuclear_alloy");
        BlockPos supreme = new BlockPos(0, 64, 0), absolute = new BlockPos(5, 64, 0);
        g.place(Game.stack("supreme_universal_cable"), supreme);
        g.place(Game.stack("absolute_universal_cable"), absolute);
        // The alloy does nothing on a supreme cable, which is not the absolute tier.
        assertFalse(g.use(alloy, supreme));
        // With the config upgrade switch off, the alloy must also do nothing on an absolute cable.
        MekanismConfig.current().general.allowTransmitterAlloyUpgrade.set(false);
        try {
            assertFalse(g.use(alloy, absolute));
        } finally {
            // Setting the switch back in `finally` keeps a failed check from leaving it off.
            MekanismConfig.current().general.allowTransmitterAlloyUpgrade.set(true);
        }
        // Neither cable has changed: supreme keeps 8000000 and absolute keeps 1600000.
        assertEquals("8000000", numbers(g.world.func_175625_s(supreme)));
        assertEquals("1600000", numbers(g.world.func_175625_s(absolute)));
        // Neither failed use spent the alloy.
        assertEquals(1, alloy.func_190916_E());
        // `field_75098_d` sets the player to creative mode.
        g.player.field_71075_bZ.field_75098_d = true;
        assertTrue(g.use(alloy, absolute));
        // Now the absolute cable takes the supreme value of 8000000.
        assertEquals("8000000", numbers(g.world.func_175625_s(absolute)));
        // The creative player still holds the one alloy after using it.
        assertEquals(1, alloy.func_190916_E());
    }
}
