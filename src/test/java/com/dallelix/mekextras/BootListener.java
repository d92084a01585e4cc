package com.dallelix.mekextras;

import net.minecraftforge.fml.launch.ModLauncher;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the mod through the launcher, client side, before any test class is loaded, so the
 * mixins are woven before anything can load their targets.
 */
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Runs once per JUnit session, and only if this listener is registered with the platform.
        ModLauncher.boot(Side.CLIENT);
    }
}
