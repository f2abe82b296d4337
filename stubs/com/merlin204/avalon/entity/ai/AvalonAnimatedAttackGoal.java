// Stand-in for Avalon: the attack goal, holding its patch and behaviours.
package com.merlin204.avalon.entity.ai;

import net.minecraft.world.entity.ai.goal.Goal;

public class AvalonAnimatedAttackGoal<T> extends Goal {
    public final T patch;
    public final AvalonCombatBehaviors<T> behaviors;

    public AvalonAnimatedAttackGoal(T patch, AvalonCombatBehaviors<T> behaviors) {
        this.patch = patch;
        this.behaviors = behaviors;
    }
}
