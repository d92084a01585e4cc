// Stand-in for MixinBooter: applies the configs that late loaders queue.
package zone.rong.mixinbooter;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Mixins;

public final class MixinBooter {
    /** Applies every config a loader queues and returns them. */
    public static List<String> loadLate(Iterable<? extends ILateMixinLoader> loaders) {
        List<String> applied = new ArrayList<>();
        for (ILateMixinLoader loader : loaders) {
            for (String config : loader.getMixinConfigs()) {
                if (loader.shouldMixinConfigQueue(config)) {
                    Mixins.addConfiguration(config);
                    applied.add(config);
                }
            }
        }
        return applied;
    }
}
