// Stand-in for Super Golem: the accessors of its clips that the mod uses.
package com.merlin204.sg.epicfight.gameassets.animations;

import com.merlin204.sg.epicfight.gameassets.armature.SGArmatures;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class SuperGolemAnimation {
    public static final AnimationAccessor<StaticAnimation> SG_IDLE = clip("idle");
    public static final AnimationAccessor<StaticAnimation> SG_WALK = clip("walk");
    public static final AnimationAccessor<StaticAnimation> SG_DEATH = clip("death");
    public static final AnimationAccessor<StaticAnimation> SG_FALL = clip("fall");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_1_1 = clip("atk_1_1");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_1_2 = clip("atk_1_2");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_2_1 = clip("atk_2_1");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_2_2 = clip("atk_2_2");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_2_3 = clip("atk_2_3");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_3_1 = clip("atk_3_1");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_3_2 = clip("atk_3_2");
    public static final AnimationAccessor<StaticAnimation> SG_ATK_3_3 = clip("atk_3_3");
    public static final AnimationAccessor<StaticAnimation> SG_SKILL_1 = clip("skill_1");
    public static final AnimationAccessor<StaticAnimation> SG_SKILL_2 = clip("skill_2");
    public static final AnimationAccessor<StaticAnimation> SG_SKILL_3 = clip("skill_3");

    private static AnimationAccessor<StaticAnimation> clip(String path) {
        return new AnimationAccessor<>(ResourceLocation.fromNamespaceAndPath("super_golem", path),
                accessor -> new StaticAnimation(0.15F, false, accessor, SGArmatures.SUPER_GOLEM_ARMATURE));
    }
}
