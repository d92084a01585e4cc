// Stand-in for MixinBooter: applies the configs that late loaders queue.
package zone.rong.mixinbooter;

import org.spongepowered.asm.mixin.Mixins;

public final class MixinBooter {
    public static void loadLate(Iterable<? extends ILateMixinLoader> loaders) {
        for (ILateMixinLoader loader : loaders) {
            for (String config : loader.getMixinConfigs()) {
                if (loader.shouldMixinConfigQueue(config)) {
                    Mixins.addConfiguration(config);
                }
            }
        }
    }
}
