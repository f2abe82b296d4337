// Stand-in for Modular Golems: a golem that switches weapons (the target of the mod's weapon-switch mixin).
package dev.xkmc.modulargolems.content.entity.common;

import dev.xkmc.mob_weapon_api.api.ai.ItemWrapper;
import net.minecraft.world.entity.EntityType;

public class SweepGolemEntity<T extends SweepGolemEntity<T, P>, P extends Enum<P>> extends AbstractGolemEntity<T, P> {
    protected SweepGolemEntity(EntityType<T> type) {
        super(type);
    }

    /**
     * Does nothing here, unlike Modular Golems.
     */
    public void switchWeapon(ItemWrapper mainHand, ItemWrapper offHand) {
    }
}
