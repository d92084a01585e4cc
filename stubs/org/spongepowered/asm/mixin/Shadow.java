// Stand-in for Mixin: marks a mixin member bound to the target's member of the same name.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
