// Stand-in for MixinBooter: a mod's loader of mixin configs that target other mods.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {
    List<String> getMixinConfigs();

    boolean shouldMixinConfigQueue(String mixinConfig);
}
