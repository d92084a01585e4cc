// Stand-in for Mekanism: the transmitter block; its state holds the transmitter type, which picks the tile.
package mekanism.common.block;

import mekanism.common.block.states.BlockStateTransmitter;
import mekanism.common.block.states.BlockStateTransmitter.TransmitterType;
import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;
import mekanism.common.tile.transmitter.TileEntityMechanicalPipe;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;
import mekanism.common.tile.transmitter.TileEntityThermodynamicConductor;
import mekanism.common.tile.transmitter.TileEntityUniversalCable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTransmitter extends BlockMekanismContainer {
    public BlockTransmitter() {
        super(Material.field_151573_f);
    }

    @Override
    public BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, BlockStateTransmitter.typeProperty);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(BlockStateTransmitter.typeProperty).ordinal();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(BlockStateTransmitter.typeProperty, TransmitterType.values()[meta]);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return switch (TransmitterType.values()[meta]) {
            case UNIVERSAL_CABLE -> new TileEntityUniversalCable();
            case MECHANICAL_PIPE -> new TileEntityMechanicalPipe();
            case PRESSURIZED_TUBE -> new TileEntityPressurizedTube();
            case LOGISTICAL_TRANSPORTER -> new TileEntityLogisticalTransporter();
            case THERMODYNAMIC_CONDUCTOR -> new TileEntityThermodynamicConductor();
        };
    }

    @Override
    protected ItemStack getDropItem(IBlockState state, IBlockAccess world, BlockPos pos) {
        return new ItemStack(this, 1, func_176201_c(state));
    }
}
