// Stand-in for Mekanism: one wrapper per side, made through the wrapper's (tile, side) constructor.
package mekanism.common.capabilities;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.EnumFacing;

public class CapabilityWrapperManager<IRFTILE, WRAPPER> {
    private final Class<IRFTILE> tileClass;
    private final Class<WRAPPER> wrapperClass;
    private final Map<EnumFacing, WRAPPER> wrappers = new HashMap<>();

    public CapabilityWrapperManager(Class<IRFTILE> tileClass, Class<WRAPPER> wrapperClass) {
        this.tileClass = tileClass;
        this.wrapperClass = wrapperClass;
    }

    public WRAPPER getWrapper(IRFTILE tile, EnumFacing side) {
        return wrappers.computeIfAbsent(side, s -> {
            try {
                return wrapperClass.getConstructor(tileClass, EnumFacing.class).newInstance(tile, s);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
