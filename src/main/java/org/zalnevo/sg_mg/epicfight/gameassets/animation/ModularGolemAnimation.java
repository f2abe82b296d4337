/*
 * Defines the idle, fall, death, walk, attack and skill animations of five weapon sets for one
 * armature, and keeps them in static accessors. SGMGAnimations hands buildVFXAnimations to the
 * animation builder, which fills each field through builder.nextAccessor using a weapon folder
 * constant plus a clip name. Each factory lambda builds its animation later and reads joints from
 * SGMGArmatures.MG_ARMATURE when it runs. Most attack phases hit with that armature's Tool_R or
 * Tool_L joint. The phases built by createSimplePhaseL instead hit with four left-arm joints of
 * the super golem armature, all sharing the GOLEM_HAND collider. The fields stay null until the
 * builder has run.
 */
package org.zalnevo.sg_mg.epicfight.gameassets.animation;

import com.merlin204.avalon.epicfight.animations.AvalonAttackAnimation;
import com.merlin204.avalon.epicfight.animations.AvalonMovementAnimation;
import com.merlin204.avalon.util.AvalonAnimationUtils;
import com.merlin204.avalon.util.AvalonEventUtils;
import com.merlin204.sg.entity.super_golem.SGArmature;
import com.merlin204.sg.epicfight.gameassets.armature.SGArmatures;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;

import org.zalnevo.sg_mg.entity.MGArmature;
import org.zalnevo.sg_mg.epicfight.gameassets.SGMGArmatures;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.gameasset.Armatures;

public class ModularGolemAnimation {
    /**
     * A single collider instance shared by every joint pair that createSimplePhaseL and
     * createSimplePhaseR build, so changing it changes the hit volume of all four arm joints on
     * both sides.
     */
    public static final Collider GOLEM_HAND = new MultiOBBCollider(8, 0.5, 0.5, 0.5, 0, 0, 0);

    /**
     * Folder prefixes joined with a clip name in buildVFXAnimations: DUAL_AXE_PATH + "idle" gives
     * "dual_axe/idle". Without the trailing slash the result would be "dual_axeidle".
     */
    public static final String DUAL_AXE_PATH = "dual_axe/";
    public static final String AXE_PATH = "axe/";
    public static final String SWORD_PATH = "sword/";
    public static final String DUAL_SWORD_PATH = "dual_sword/";
    public static final String SPEAR_PATH = "spear/";

    /**
     * These accessors are non-final and stay null until buildVFXAnimations runs during the
     * animation registry event, so code that reads them earlier gets null. Each weapon group below
     * has the same idle, fall, death, walk, attacks and skill layout; only the dual axe has a
     * third combo attack.
     */
    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_AXE_IDLE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_AXE_FALL;
    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_AXE_DEATH;
    public static AnimationManager.AnimationAccessor<AvalonMovementAnimation> DUAL_AXE_WALK;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> DUAL_AXE_ATK_1_1;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> DUAL_AXE_ATK_1_2;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> DUAL_AXE_ATK_1_3;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> DUAL_AXE_SKILL_1;

    public static AnimationManager.AnimationAccessor<StaticAnimation> AXE_IDLE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> AXE_FALL;
    public static AnimationManager.AnimationAccessor<StaticAnimation> AXE_DEATH;
    public static AnimationManager.AnimationAccessor<AvalonMovementAnimation> AXE_WALK;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> AXE_ATK_1_1;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> AXE_ATK_1_2;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> AXE_SKILL_1;

    public static AnimationManager.AnimationAccessor<StaticAnimation> SWORD_IDLE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> SWORD_FALL;
    public static AnimationManager.AnimationAccessor<StaticAnimation> SWORD_DEATH;
    public static AnimationManager.AnimationAccessor<AvalonMovementAnimation> SWORD_WALK;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> SWORD_ATK_1_1;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> SWORD_ATK_1_2;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> SWORD_SKILL_1;

    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_SWORD_IDLE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_SWORD_FALL;
    public static AnimationManager.AnimationAccessor<StaticAnimation> DUAL_SWORD_DEATH;
    public static AnimationManager.AnimationAccessor<AvalonMovementAnimation> DUAL_SWORD_WALK;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> DUAL_SWORD_ATK_1_1;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> DUAL_SWORD_ATK_1_2;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> DUAL_SWORD_SKILL_1;

    public static AnimationManager.AnimationAccessor<StaticAnimation> SPEAR_IDLE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> SPEAR_FALL;
    public static AnimationManager.AnimationAccessor<StaticAnimation> SPEAR_DEATH;
    public static AnimationManager.AnimationAccessor<AvalonMovementAnimation> SPEAR_WALK;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> SPEAR_ATK_1_1;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> SPEAR_ATK_1_2;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> SPEAR_SKILL_1;

    /**
     * Assigns every accessor field declared above. The lambdas are factories, so armature.get()
     * and the Tool_R and Tool_L lookups inside them run when the builder constructs each
     * animation, not while this method runs. Every clip is given the same MG_ARMATURE accessor.
     */
    public static void buildVFXAnimations(AnimationManager.AnimationBuilder builder) {
        Armatures.ArmatureAccessor<MGArmature> armature = SGMGArmatures.MG_ARMATURE;
        // In every weapon group the boolean is true for idle and fall and false only for death.
        // The static and walk clips all use 0.15F, while every attack clip uses 0.1F.
        DUAL_AXE_IDLE = builder.nextAccessor(DUAL_AXE_PATH + "idle", (a) -> new StaticAnimation(0.15F, true, a, armature));
        DUAL_AXE_FALL = builder.nextAccessor(DUAL_AXE_PATH + "fall", (a) -> new StaticAnimation(0.15F, true, a, armature));
        DUAL_AXE_DEATH = builder.nextAccessor(DUAL_AXE_PATH + "death", (a) -> new StaticAnimation(0.15F, false, a, armature));
        // Every walk clip is an AvalonMovementAnimation with the same trailing 1.8f.
        DUAL_AXE_WALK = builder.nextAccessor(DUAL_AXE_PATH + "walk", (a) -> new AvalonMovementAnimation(0.15F, true, a, armature,1.8f));
        // Dual-weapon attacks pair a main-hand phase on Tool_R with an off-hand phase on Tool_L.
        // The three ints follow the start, end, wait order that createSimplePhaseL forwards. Here
        // the main hand spans 25 to 45 and the off hand 35 to 50, and both wait until 60, so the
        // off hand starts 10 later and ends 5 later.
        DUAL_AXE_ATK_1_1 = builder.nextAccessor(DUAL_AXE_PATH + "atk_1_1", (a) -> new AvalonAttackAnimation(0.1F,a,armature,1.2f, AvalonAnimationUtils.createSimplePhase(25, 45,60, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase(35, 50,60, InteractionHand.OFF_HAND, armature.get().Tool_L, null)));
        DUAL_AXE_ATK_1_2 = builder.nextAccessor(DUAL_AXE_PATH + "atk_1_2", (a) -> new AvalonAttackAnimation(0.1F,a,armature,1.2f, AvalonAnimationUtils.createSimplePhase(20, 40,50, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase(20, 40,50, InteractionHand.OFF_HAND, armature.get().Tool_L, null)));
        // The finisher uses a narrow 40 to 45 window for both hands with a wait of 100. The first
        // argument of the chained simpleGroundSplit, 45, equals that end value. The float after
        // the armature is 2.f here and on the skills, against 1.2f on ordinary combo hits.
        DUAL_AXE_ATK_1_3 = builder.nextAccessor(DUAL_AXE_PATH + "atk_1_3", (a) -> new AvalonAttackAnimation(0.1F,a,armature,2.f, AvalonAnimationUtils.createSimplePhase(40, 45,100, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase( 40, 45,100, InteractionHand.OFF_HAND, armature.get().Tool_L, null)).addEvents(AvalonEventUtils.simpleGroundSplit(45,1.5,0,0,0,3,true)));
        // addEvents chains two events onto the constructed animation. The ground split's first
        // argument, 70, equals the phase end. chaseToTarget's first two arguments, 35 and 60, end
        // at the phase's start value.
        DUAL_AXE_SKILL_1 = builder.nextAccessor(DUAL_AXE_PATH + "skill_1", (a) -> new AvalonAttackAnimation(0.1F,a,armature,2.f, AvalonAnimationUtils.createSimplePhase(60, 70,120, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase( 60, 70,120, InteractionHand.OFF_HAND, armature.get().Tool_L, null)).addEvents(AvalonEventUtils.simpleGroundSplit(70,2,0,0,0,5,true),AvalonEventUtils.chaseToTarget(35,60,0.5f,2.5f)));

        AXE_IDLE = builder.nextAccessor(AXE_PATH + "idle", (a) -> new StaticAnimation(0.15F, true, a, armature));
        AXE_FALL = builder.nextAccessor(AXE_PATH + "fall", (a) -> new StaticAnimation(0.15F, true, a, armature));
        AXE_DEATH = builder.nextAccessor(AXE_PATH + "death", (a) -> new StaticAnimation(0.15F, false, a, armature));
        AXE_WALK = builder.nextAccessor(AXE_PATH + "walk", (a) -> new AvalonMovementAnimation(0.15F, true, a, armature,1.8f));
        // A single phase from createSimplePhaseL, so this off-hand hit uses the four super golem
        // arm joints with GOLEM_HAND rather than the Tool_L joint.
        AXE_ATK_1_1 = builder.nextAccessor(AXE_PATH + "atk_1_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f, createSimplePhaseL(30, 40,50)));
        // Two main-hand phases on the same Tool_R joint, 25 to 35 waiting to 50 and then 55 to 65
        // waiting to 80, give two separate hit windows in one clip.
        AXE_ATK_1_2 = builder.nextAccessor(AXE_PATH + "atk_1_2", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f, AvalonAnimationUtils.createSimplePhase(25, 35,50, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase(55, 65,80, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)));
        // Only one Tool_R phase, 30 to 40 with wait 70. The ground split fires at 40, the phase
        // end.
        AXE_SKILL_1 = builder.nextAccessor(AXE_PATH + "skill_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,2.f, AvalonAnimationUtils.createSimplePhase(30, 40, 70, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)).addEvents(AvalonEventUtils.simpleGroundSplit(40,3.5,0,0,0,1.5f,true)));

        SWORD_IDLE = builder.nextAccessor(SWORD_PATH + "idle", (a) -> new StaticAnimation(0.15F, true, a, armature));
        SWORD_FALL = builder.nextAccessor(SWORD_PATH + "fall", (a) -> new StaticAnimation(0.15F, true, a, armature));
        SWORD_DEATH = builder.nextAccessor(SWORD_PATH + "death", (a) -> new StaticAnimation(0.15F, false, a, armature));
        SWORD_WALK = builder.nextAccessor(SWORD_PATH + "walk", (a) -> new AvalonMovementAnimation(0.15F, true, a, armature,  1.8f));
        // Like AXE_ATK_1_2, two sequential Tool_R windows: 30 to 40, then 70 to 80.
        SWORD_ATK_1_1 = builder.nextAccessor(SWORD_PATH + "atk_1_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f, AvalonAnimationUtils.createSimplePhase(30, 40, 50, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase(70, 80, 90, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)));
        // Mixes a createSimplePhaseL off-hand window, 25 to 35, with a Tool_R main-hand window, 35
        // to 45, so the right window opens where the left one closes.
        SWORD_ATK_1_2 = builder.nextAccessor(SWORD_PATH + "atk_1_2", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f,createSimplePhaseL( 25, 35, 50), AvalonAnimationUtils.createSimplePhase( 35, 45, 55, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)));
        // Four ground splits with first arguments 40, 50, 60 and 70, while the second argument
        // rises by 1.5 each time (2.5, 4, 5.5, 7). The first split coincides with the phase end of
        // 40.
        SWORD_SKILL_1 = builder.nextAccessor(SWORD_PATH + "skill_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,2.f, AvalonAnimationUtils.createSimplePhase(35, 40, 80, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)).addEvents(AvalonEventUtils.simpleGroundSplit(40,2.5,0,0,0,1.5f,true),AvalonEventUtils.simpleGroundSplit(50,4,0,0,0,1.5f,true),AvalonEventUtils.simpleGroundSplit(60,5.5,0,0,0,1.5f,true),AvalonEventUtils.simpleGroundSplit(70,7,0,0,0,1.5f,true)));

        DUAL_SWORD_IDLE = builder.nextAccessor(DUAL_SWORD_PATH + "idle", (a) -> new StaticAnimation(0.15F, true, a, armature));
        DUAL_SWORD_FALL = builder.nextAccessor(DUAL_SWORD_PATH + "fall", (a) -> new StaticAnimation(0.15F, true, a, armature));
        DUAL_SWORD_DEATH = builder.nextAccessor(DUAL_SWORD_PATH + "death", (a) -> new StaticAnimation(0.15F, false, a, armature));
        DUAL_SWORD_WALK = builder.nextAccessor(DUAL_SWORD_PATH + "walk", (a) -> new AvalonMovementAnimation(0.15F, true, a, armature,  1.8f));
        // Both hands share identical windows, so the two weapons hit over the same span; ATK_1_2
        // does the same with 25 to 35.
        DUAL_SWORD_ATK_1_1 = builder.nextAccessor(DUAL_SWORD_PATH + "atk_1_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f, AvalonAnimationUtils.createSimplePhase(30, 40, 55, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase(30, 40, 55, InteractionHand.OFF_HAND, armature.get().Tool_L, null)));
        DUAL_SWORD_ATK_1_2 = builder.nextAccessor(DUAL_SWORD_PATH + "atk_1_2", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f, AvalonAnimationUtils.createSimplePhase(25, 35, 45, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase(25, 35, 45, InteractionHand.OFF_HAND, armature.get().Tool_L, null)));
        // The float is 1.5f, between the combo hits' 1.2f and the other skills' 2.f. Unlike the
        // axe, dual axe and sword skills, this skill adds no events.
        DUAL_SWORD_SKILL_1 = builder.nextAccessor(DUAL_SWORD_PATH + "skill_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.5f, AvalonAnimationUtils.createSimplePhase(30, 60, 70, InteractionHand.MAIN_HAND, armature.get().Tool_R, null),AvalonAnimationUtils.createSimplePhase(30, 60, 70, InteractionHand.OFF_HAND, armature.get().Tool_L, null)));

        SPEAR_IDLE = builder.nextAccessor(SPEAR_PATH + "idle", (a) -> new StaticAnimation(0.15F, true, a, armature));
        SPEAR_FALL = builder.nextAccessor(SPEAR_PATH + "fall", (a) -> new StaticAnimation(0.15F, true, a, armature));
        SPEAR_DEATH = builder.nextAccessor(SPEAR_PATH + "death", (a) -> new StaticAnimation(0.15F, false, a, armature));
        SPEAR_WALK = builder.nextAccessor(SPEAR_PATH + "walk", (a) -> new AvalonMovementAnimation(0.15F, true, a, armature,  1.8f));
        // Both spear attacks open with the same createSimplePhaseL window (30 to 40, wait 50) and
        // differ only in the Tool_R phase. Here it runs 40 to 50 with wait 55. In ATK_1_2 it runs
        // 25 to 40, which overlaps the left window.
        SPEAR_ATK_1_1 = builder.nextAccessor(SPEAR_PATH + "atk_1_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f, createSimplePhaseL( 30, 40, 50), AvalonAnimationUtils.createSimplePhase( 40, 50, 55, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)));
        SPEAR_ATK_1_2 = builder.nextAccessor(SPEAR_PATH + "atk_1_2", (a) -> new AvalonAttackAnimation(0.1F,a, armature,1.2f, createSimplePhaseL( 30, 40, 50), AvalonAnimationUtils.createSimplePhase( 25, 40, 50, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)));
        // A single Tool_R window from 30 to 50 with wait 60 and no added events.
        SPEAR_SKILL_1 = builder.nextAccessor(SPEAR_PATH + "skill_1", (a) -> new AvalonAttackAnimation(0.1F,a, armature,2.f, AvalonAnimationUtils.createSimplePhase(30, 50, 60, InteractionHand.MAIN_HAND, armature.get().Tool_R, null)));

    }

    /**
     * Builds an off-hand phase whose colliders are the super golem armature's arm_1_L, arm_3_L,
     * arm_5_L and arm_7_L joints, each paired with GOLEM_HAND, in place of a weapon joint. The
     * supplier is called at once on the return line, so its joints resolve when the phase is
     * built, inside the factories of buildVFXAnimations. AXE_ATK_1_1, SWORD_ATK_1_2 and both spear
     * combo attacks call it.
     */
    private static AvalonAttackAnimation.AvalonPhase createSimplePhaseL(int startFrame, int endFrame,int waitFrame) {
        Supplier<AttackAnimation.JointColliderPair[]> supplierL = () -> {
            Armatures.ArmatureAccessor<SGArmature> armature = SGArmatures.SUPER_GOLEM_ARMATURE;
            // List.of keeps the joints in a fixed order, and toArray with an empty array returns a
            // correctly sized JointColliderPair array in that same order.
            List<AttackAnimation.JointColliderPair> atkJoints = List.of(
                    AttackAnimation.JointColliderPair.of(armature.get().arm_1_L, GOLEM_HAND),
                    AttackAnimation.JointColliderPair.of(armature.get().arm_3_L, GOLEM_HAND),
                    AttackAnimation.JointColliderPair.of(armature.get().arm_5_L, GOLEM_HAND),
                    AttackAnimation.JointColliderPair.of(armature.get().arm_7_L, GOLEM_HAND)
            );
            return atkJoints.toArray(new AttackAnimation.JointColliderPair[0]);
        };
        // Forwards the caller's start, end and wait values unchanged, together with 0.3f and the
        // supplier's joint array, and binds the phase to the off hand.
        return AvalonAnimationUtils.createSimplePhase(startFrame, endFrame,waitFrame,InteractionHand.OFF_HAND,0.3f,supplierL.get());
    }
    /**
     * Mirrors createSimplePhaseL with arm_1_R, arm_3_R, arm_5_R and arm_7_R, bound to
     * InteractionHand.MAIN_HAND.
     */
    private static AvalonAttackAnimation.AvalonPhase createSimplePhaseR(int startFrame, int endFrame,int waitFrame) {
        Supplier<AttackAnimation.JointColliderPair[]> supplierR = () -> {
            Armatures.ArmatureAccessor<SGArmature> armature = SGArmatures.SUPER_GOLEM_ARMATURE;
            List<AttackAnimation.JointColliderPair> atkJoints = List.of(
                    AttackAnimation.JointColliderPair.of(armature.get().arm_1_R, GOLEM_HAND),
                    AttackAnimation.JointColliderPair.of(armature.get().arm_3_R, GOLEM_HAND),
                    AttackAnimation.JointColliderPair.of(armature.get().arm_5_R, GOLEM_HAND),
                    AttackAnimation.JointColliderPair.of(armature.get().arm_7_R, GOLEM_HAND)
            );
            return atkJoints.toArray(new AttackAnimation.JointColliderPair[0]);
        };
        return AvalonAnimationUtils.createSimplePhase(startFrame, endFrame,waitFrame,InteractionHand.MAIN_HAND,0.3f,supplierR.get());
    }
}
