// Stand-in for Mixin: where an injection goes (HEAD, RETURN or TAIL).
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
