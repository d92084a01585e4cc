// Stand-in for Minecraft 1.12.2: a facing block state property.
package net.minecraft.block.properties;

import java.util.EnumSet;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name) {
        super(name, EnumSet.allOf(EnumFacing.class));
    }

    public static PropertyDirection func_177714_a(String name) {
        return new PropertyDirection(name);
    }
}
