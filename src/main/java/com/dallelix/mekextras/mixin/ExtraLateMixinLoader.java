/*
 * Supplies one mixin config to the late mixin loader and lets it queue only when Mekanism is
 * loaded.
 */
package com.dallelix.mekextras.mixin;

import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.common.Loader;

import zone.rong.mixinbooter.ILateMixinLoader;

public final class ExtraLateMixinLoader implements ILateMixinLoader {

    private static final String CONFIG = "mixins.mekanism_extras.json";

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList(CONFIG);
    }

    @Override
    public boolean shouldMixinConfigQueue(String mixinConfig) {
        // Any other config name is refused, whether or not Mekanism is present.
        return CONFIG.equals(mixinConfig) && Loader.isModLoaded("mekanism");
    }
}
