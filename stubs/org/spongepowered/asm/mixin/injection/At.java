// Stand-in for Mixin: where an injection goes.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
