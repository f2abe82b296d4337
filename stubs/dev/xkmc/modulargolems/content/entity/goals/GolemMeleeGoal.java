// Stand-in for Modular Golems: the golem's stock melee goal (the target of the mod's melee mixin).
package dev.xkmc.modulargolems.content.entity.goals;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class GolemMeleeGoal extends Goal {
    private final AbstractGolemEntity<?, ?> golem;

    public GolemMeleeGoal(AbstractGolemEntity<?, ?> golem) {
        this.golem = golem;
    }

    /**
     * Empty here; no attack is made.
     */
    protected void doRealAttack(LivingEntity target, double distSqr) {
    }
}
