/*
 * Declares the combat behavior sets for an MGPatch golem: one general set built from
 * SuperGolemAnimation moves and five weapon sets built from ModularGolemAnimation moves. Each set
 * is an AvalonCombatBehaviors builder holding behavior series. Each series has a weight and a
 * cooldown, is marked neither interruptible nor looping, and chains animations in order through
 * nextBehavior. The first step of every series but one carries a TargetInGirdCondition predicate
 * over a single Rectangle. Every follow-up step instead uses withinDistance(0.0, 10.0). No state
 * exists beyond these static builders.
 */
package org.zalnevo.sg_mg.entity.ai;

import com.merlin204.avalon.entity.ai.AvalonCombatBehaviors;
import com.merlin204.avalon.entity.condition.TargetInGirdCondition;
import com.merlin204.sg.epicfight.gameassets.animations.SuperGolemAnimation;

import org.zalnevo.sg_mg.entity.MGPatch;
import org.zalnevo.sg_mg.epicfight.gameassets.animation.ModularGolemAnimation;

/**
 * Holds only static final builders and is never instantiated. Every chain below runs once, when
 * the class is first initialized, and reads the animation constants as they stand at that moment,
 * so whatever those fields hold then is what the builders receive.
 */
public class MGCombatBehaviors {
    /**
     * General set with six series, all on SuperGolemAnimation moves. Three are combos with
     * cooldown 10: SG_ATK_1 has two steps at weight 10, and SG_ATK_2 and SG_ATK_3 have three steps
     * each at weight 20. Three are single skills with longer cooldowns: SG_SKILL_1 at weight 50
     * and cooldown 250, SG_SKILL_2 at weight 1 and cooldown 200, and SG_SKILL_3 at weight 100 and
     * cooldown 250. The weights sum to 201, and SG_SKILL_3 alone carries 100 of them. Each series
     * builds its own Rectangle, so changing one affects only that series.
     */
    public static final AvalonCombatBehaviors.Builder<MGPatch> NORMAL = AvalonCombatBehaviors.builder()
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(10.0F)
                    .cooldown(10)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_1_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(0, 1,
                                            0, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_1_2)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(10)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_2_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 1,
                                            1, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_2_2)
                            .withinDistance(0.0, 10.0)
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_2_3)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(10)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_3_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(1, 1,
                                            -1, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_3_2)
                            .withinDistance(0.0, 10.0)
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_ATK_3_3)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(50.0F)
                    .cooldown(250)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_SKILL_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-2, 2,
                                            -2, -2)
                            }))
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(1.0F)
                    .cooldown(200)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_SKILL_2)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 2,
                                            1, 13)
                            }))
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(100.0F)
                    .cooldown(250)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(SuperGolemAnimation.SG_SKILL_3)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 4,
                                            1, 7)
                            }))
                    )
            );

    /**
     * Two series at equal weight 20: a three-step combo from DUAL_AXE_ATK_1_1 to DUAL_AXE_ATK_1_3
     * with cooldown 0, and DUAL_AXE_SKILL_1 with cooldown 30. The skill is the only series in this
     * class whose single step uses a distance range, 4.0 to 13.0, instead of a grid rectangle. Its
     * lower bound is the only nonzero one here, and its upper bound is above the 10.0 used by
     * every combo follow-up.
     */
    public static final AvalonCombatBehaviors.Builder<MGPatch> DUAL_AXE = AvalonCombatBehaviors.builder()
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(0)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.DUAL_AXE_ATK_1_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 0,
                                            1, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.DUAL_AXE_ATK_1_2)
                            .withinDistance(0.0, 10.0)
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.DUAL_AXE_ATK_1_3)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(30)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.DUAL_AXE_SKILL_1)
                            .withinDistance(4.0, 13.0)
                    )
            );

    /**
     * Two series at weight 20: a two-step combo on AXE_ATK_1_1 and AXE_ATK_1_2 with cooldown 0,
     * and AXE_SKILL_1 with cooldown 20. The combo opener's Rectangle(-1, 0, 1, 2) is repeated as a
     * separate literal in the dual axe, sword, dual sword and spear sets, so editing it here
     * leaves the others unchanged. The skill's Rectangle(-1, 2, 1, 3) matches the spear skill's.
     */
    public static final AvalonCombatBehaviors.Builder<MGPatch> AXE = AvalonCombatBehaviors.builder()
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(0)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.AXE_ATK_1_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 0,
                                            1, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.AXE_ATK_1_2)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(20)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.AXE_SKILL_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 2,
                                            1, 3)
                            }))
                    )
            );

    /**
     * Same shape as AXE: weight 20 each, a two-step combo with cooldown 0, and SWORD_SKILL_1 with
     * cooldown 40. The skill's Rectangle(-1, 3, 1, 5) differs from the axe and spear skills' (-1,
     * 2, 1, 3) only in its second and fourth arguments. Its cooldown of 40, shared with
     * DUAL_SWORD, is the longest among the weapon sets, against 30 for dual axe and 20 for axe and
     * spear.
     */
    public static final AvalonCombatBehaviors.Builder<MGPatch> SWORD = AvalonCombatBehaviors.builder()
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(0)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.SWORD_ATK_1_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 0,
                                            1, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.SWORD_ATK_1_2)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(40)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.SWORD_SKILL_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 3,
                                            1, 5)
                            }))
                    )
            );

    /**
     * Two series at weight 20: a two-step combo on DUAL_SWORD_ATK_1_1 and DUAL_SWORD_ATK_1_2 with
     * cooldown 0, and DUAL_SWORD_SKILL_1 with cooldown 40. The skill's Rectangle(3, -3, -3, 3) is
     * the only rectangle in this class with a negative second argument. Its four values reach
     * TargetInGirdCondition exactly as written.
     */
    public static final AvalonCombatBehaviors.Builder<MGPatch> DUAL_SWORD = AvalonCombatBehaviors.builder()
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(0)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.DUAL_SWORD_ATK_1_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 0,
                                            1, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.DUAL_SWORD_ATK_1_2)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(40)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.DUAL_SWORD_SKILL_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(3, -3,
                                            -3, 3)
                            }))
                    )
            );

    /**
     * Two series at weight 20 that match AXE value for value except for the animations: a two-step
     * combo on SPEAR_ATK_1_1 and SPEAR_ATK_1_2 with cooldown 0, and SPEAR_SKILL_1 with cooldown 20
     * gated by Rectangle(-1, 2, 1, 3). The two sets are separate literals, so tuning one does not
     * change the other.
     */
    public static final AvalonCombatBehaviors.Builder<MGPatch> SPEAR = AvalonCombatBehaviors.builder()
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(0)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.SPEAR_ATK_1_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 0,
                                            1, 2)
                            }))
                    )
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.SPEAR_ATK_1_2)
                            .withinDistance(0.0, 10.0)
                    )
            )
            .newBehaviorSeries(AvalonCombatBehaviors.BehaviorSeries.builder()
                    .weight(20.0F)
                    .cooldown(20)
                    .canBeInterrupted(false)
                    .looping(false)
                    .nextBehavior(AvalonCombatBehaviors.Behavior.builder()
                            .animationBehavior(ModularGolemAnimation.SPEAR_SKILL_1)
                            .predicate(new TargetInGirdCondition(new TargetInGirdCondition.Rectangle[]{
                                    new TargetInGirdCondition.Rectangle(-1, 2,
                                            1, 3)
                            }))
                    )
            );
}
