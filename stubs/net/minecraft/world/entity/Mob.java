// Stand-in for Minecraft: a mob with a goal selector.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();

    public Mob(EntityType<?> type) {
        super(type);
    }
}
