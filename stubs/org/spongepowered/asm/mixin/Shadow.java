// Stand-in for Mixin: marks a field mirrored from the target class.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
