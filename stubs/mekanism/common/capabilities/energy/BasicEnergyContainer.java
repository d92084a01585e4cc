// Stand-in for Mekanism: energy container helpers; only the "manual only" predicate is used.
package mekanism.common.capabilities.energy;

import java.util.function.Predicate;
import mekanism.api.AutomationType;

public class BasicEnergyContainer {
    public static final Predicate<AutomationType> manualOnly = type -> type == AutomationType.MANUAL;
}
