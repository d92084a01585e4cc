// Stand-in for Forge 1.12.2: marks code meant for one side only (not stripped here).
package net.minecraftforge.fml.relauncher;

/**
 * This has no RUNTIME retention, so reflection never sees it; Forge's is kept at run time.
 */
public @interface SideOnly {
    Side value();
}
