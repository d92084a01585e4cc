// Stand-in for Mekanism: client-side state (tick counter, known player names).
package mekanism.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MekanismClient {
    public static long ticksPassed;
    public static final Map<UUID, String> clientUUIDMap = new HashMap<>();
}
