// Stand-in for Mixin: marks a class as a mixin woven into its target classes.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
