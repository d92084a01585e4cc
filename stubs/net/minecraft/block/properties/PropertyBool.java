// Stand-in for Minecraft 1.12.2: a true/false block state property.
package net.minecraft.block.properties;

import java.util.List;

public class PropertyBool extends PropertyHelper<Boolean> {
    protected PropertyBool(String name) {
        super(name, List.of(false, true));
    }

    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }
}
