// Stand-in for Epic Fight: the sounds that the mod names.
package yesman.epicfight.gameasset;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Each supplier returns one sound event in the epicfight namespace, created when the class loads
 * rather than registered.
 */
public class EpicFightSounds {
    public static final Supplier<SoundEvent> BLUNT_HIT_HARD = sound("entity.hit.blunt_hard");
    public static final Supplier<SoundEvent> WHOOSH_BIG = sound("entity.weapon.whoosh_big");

    private static Supplier<SoundEvent> sound(String path) {
        SoundEvent sound = new SoundEvent(ResourceLocation.fromNamespaceAndPath("epicfight", path));
        return () -> sound;
    }
}
