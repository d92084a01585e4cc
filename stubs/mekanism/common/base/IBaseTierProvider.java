// Stand-in for Mekanism: something with a base tier.
package mekanism.common.base;

import mekanism.common.tier.BaseTier;

public interface IBaseTierProvider {
    BaseTier getBaseTier();
}
