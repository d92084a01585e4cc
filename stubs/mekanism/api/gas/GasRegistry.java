// Stand-in for Mekanism: the registry of gases by name.
package mekanism.api.gas;

import java.util.HashMap;
import java.util.Map;

public class GasRegistry {
    private static final Map<String, Gas> GASES = new HashMap<>();

    public static Gas register(Gas gas) {
        GASES.put(gas.getName(), gas);
        return gas;
    }

    public static Gas getGas(String name) {
        return GASES.get(name);
    }
}
