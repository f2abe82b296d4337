// Stand-in for Minecraft: a sound event by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    @Override
    public String toString() {
        return location.toString();
    }
}
