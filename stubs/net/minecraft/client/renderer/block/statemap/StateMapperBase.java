// Stand-in for Minecraft 1.12.2: a state mapper naming one model per state.
package net.minecraft.client.renderer.block.statemap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase implements IStateMapper {
    @Override
    public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block) {
        Map<IBlockState, ModelResourceLocation> models = new LinkedHashMap<>();
        // Follows the state list's HashMap order, unlike Minecraft's fixed order of states.
        for (IBlockState state : block.func_176194_O().func_177619_a()) {
            models.put(state, func_178132_a(state));
        }
        return models;
    }

    protected abstract ModelResourceLocation func_178132_a(IBlockState state);
}
