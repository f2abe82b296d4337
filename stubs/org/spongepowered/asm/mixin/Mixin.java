// Stand-in for Mixin: names the class a mixin targets (no weaving here).
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
