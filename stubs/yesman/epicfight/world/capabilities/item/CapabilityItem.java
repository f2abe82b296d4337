// Stand-in for Epic Fight: an item's combat capability (hit and swing sounds, collider).
package yesman.epicfight.world.capabilities.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.MultiOBBCollider;

/**
 * Holds the fixed hit and swing sounds and the collider that were passed in. EMPTY is the fallback
 * for items without a capability.
 */
public class CapabilityItem {
    public static final CapabilityItem EMPTY = new CapabilityItem(
            new SoundEvent(ResourceLocation.fromNamespaceAndPath("epicfight", "entity.hit.blunt")),
            new SoundEvent(ResourceLocation.fromNamespaceAndPath("epicfight", "entity.weapon.whoosh")),
            new MultiOBBCollider(1, 0.4, 0.4, 0.4, 0, 1, -0.5));
    private final SoundEvent hitSound;
    private final SoundEvent smashingSound;
    private final Collider weaponCollider;

    public CapabilityItem(SoundEvent hitSound, SoundEvent smashingSound, Collider weaponCollider) {
        this.hitSound = hitSound;
        this.smashingSound = smashingSound;
        this.weaponCollider = weaponCollider;
    }

    public SoundEvent getHitSound() {
        return hitSound;
    }

    public SoundEvent getSmashingSound() {
        return smashingSound;
    }

    public Collider getWeaponCollider() {
        return weaponCollider;
    }
}
