/*
 * Checks how MGPatch makes a metal golem act on what it holds. This covers the weapon type picked
 * from both hands and the config lists, the single attack goal that follows that type, living
 * animations sent to tracking players, the living motion chosen from the golem's state, and which
 * hands count as armed. It also checks that the melee mixin cancels the stock hit. Most tests
 * spawn their own golem and change its items with TestGame.hold, so what is tested is how the
 * patch reacts to equipment changes.
 */
package org.zalnevo.sg_mg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.merlin204.avalon.entity.ai.AvalonAnimatedAttackGoal;
import com.merlin204.sg.epicfight.gameassets.animations.SuperGolemAnimation;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemPartType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zalnevo.sg_mg.entity.MGPatch;
import org.zalnevo.sg_mg.epicfight.gameassets.animation.ModularGolemAnimation;
import org.zalnevo.sg_mg.item.GolemWeaponType;
import org.zalnevo.sg_mg.mixin.GolemMeleeGoalMixin;

import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.network.server.SPChangeLivingMotion;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** J2, J6, J7, J8, J9, J11: what a metal golem does with its weapons. */
class MGPatchTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() {
        TestGame.load(gameDir);
    }

    @Test
    void weaponTypeFollowsBothHandsAndTheConfigLists() {
        MetalGolemEntity golem = TestGame.spawn();
        // Each key is main hand then off hand. Hand order matters: sword with axe gives SWORD but
        // axe with sword gives AXE, and a main-hand item on no weapon list gives NORMAL even with
        // a sword off hand.
        Map<List<String>, GolemWeaponType> cases = Map.of(
                List.of("iron_golem_axe", "golem_slicing_axe"), GolemWeaponType.DUAL_AXE,
                List.of("iron_golem_sword", "diamond_golem_sword"), GolemWeaponType.DUAL_SWORD,
                List.of("iron_golem_sword", "iron_golem_axe"), GolemWeaponType.SWORD,
                List.of("iron_golem_axe", "iron_golem_sword"), GolemWeaponType.AXE,
                List.of("iron_golem_spear", "iron_golem_spear"), GolemWeaponType.SPEAR,
                List.of("roman_guard_helmet", "iron_golem_sword"), GolemWeaponType.NORMAL);
        // Map.of has no fixed iteration order. That is harmless here, since hold replaces both
        // hands each time and no case depends on the one before.
        cases.forEach((hands, type) -> {
            TestGame.hold(golem, hands.get(0), hands.get(1));
            assertEquals(type, SGMGMod.getGolemWeaponType(TestGame.patch(golem)), hands.toString());
        });
    }

    @Test
    void oneAttackGoalAtPriorityZeroFollowsTheWeaponType() {
        MetalGolemEntity golem = TestGame.spawn();
        // With empty hands the goal holds six series, the first opening with SG_ATK_1_1.
        AvalonAnimatedAttackGoal<?> normal = onlyAttackGoal(golem);
        assertSame(SuperGolemAnimation.SG_ATK_1_1, normal.behaviors.series.get(0).behaviors().get(0).animation());
        assertEquals(6, normal.behaviors.series.size());

        TestGame.hold(golem, "iron_golem_sword", null);
        AvalonAnimatedAttackGoal<?> sword = onlyAttackGoal(golem);
        // Taking a sword must replace the goal with a new object whose second series opens with
        // SWORD_SKILL_1.
        assertNotSame(normal, sword);
        assertSame(ModularGolemAnimation.SWORD_SKILL_1, sword.behaviors.series.get(1).behaviors().get(0).animation());

        // A different sword item with the off hand still empty leaves the very same goal object in
        // place.
        TestGame.hold(golem, "diamond_golem_sword", null);
        assertSame(sword, onlyAttackGoal(golem));
    }

    private static AvalonAnimatedAttackGoal<?> onlyAttackGoal(MetalGolemEntity golem) {
        // Reads the goal list through f_21345_ and requires exactly one wrapped goal at priority
        // 0, so any leftover or duplicate goal fails.
        List<GoalSelector.WrappedGoal> goals = golem.f_21345_.goals;
        assertEquals(1, goals.size());
        assertEquals(0, goals.get(0).priority());
        return (AvalonAnimatedAttackGoal<?>) goals.get(0).goal();
    }

    @Test
    void livingAnimationsFollowTheWeaponTypeAndReachTrackingPlayers() {
        MetalGolemEntity golem = TestGame.spawn();
        MGPatch patch = TestGame.patch(golem);
        // startTracking sends the new player one SPChangeLivingMotion; with empty hands its idle
        // animation is SG_IDLE.
        ServerPlayer player = new ServerPlayer();
        golem.startTracking(player);
        assertEquals(1, player.received.size());
        assertSame(SuperGolemAnimation.SG_IDLE, ((SPChangeLivingMotion) player.received.get(0)).animations.get(LivingMotions.IDLE));

        // Taking an axe sends a second packet for this entity with exactly the four axe
        // animations, and the animator holds the same map.
        TestGame.hold(golem, "iron_golem_axe", null);
        assertEquals(2, player.received.size());
        SPChangeLivingMotion axe = (SPChangeLivingMotion) player.received.get(1);
        assertEquals(golem.m_19879_(), axe.entityId);
        assertEquals(Map.of(LivingMotions.IDLE, ModularGolemAnimation.AXE_IDLE, LivingMotions.WALK, ModularGolemAnimation.AXE_WALK,
                LivingMotions.DEATH, ModularGolemAnimation.AXE_DEATH, LivingMotions.FALL, ModularGolemAnimation.AXE_FALL), axe.animations);
        assertEquals(axe.animations, patch.getAnimator().getLivingAnimations());

        // Moving to another axe sends no packet, but a player that starts tracking afterwards
        // still receives the axe set.
        TestGame.hold(golem, "diamond_golem_axe", null);
        assertEquals(2, player.received.size());
        patch.onStartTracking(player);
        assertEquals(axe.animations, ((SPChangeLivingMotion) player.received.get(2)).animations);
    }

    @Test
    void motionFollowsTheGolemsState() {
        MetalGolemEntity golem = TestGame.spawn();
        MGPatch patch = TestGame.patch(golem);
        // A value of 0.06 in f_267362_.speed gives WALK while 0.05 gives IDLE.
        golem.f_267362_.speed = 0.06F;
        assertMotion(patch, true, LivingMotions.WALK);
        golem.f_267362_.speed = 0.05F;
        assertMotion(patch, true, LivingMotions.IDLE);
        // A downward speed of 0.5 still counts as IDLE; 0.6 gives FALL, and the airborne flag
        // alone also gives FALL.
        golem.deltaMovement = new Vec3(0, -0.5, 0);
        assertMotion(patch, true, LivingMotions.IDLE);
        golem.deltaMovement = new Vec3(0, -0.6, 0);
        assertMotion(patch, true, LivingMotions.FALL);
        golem.deltaMovement = Vec3.ZERO;
        patch.airborne = true;
        assertMotion(patch, true, LivingMotions.FALL);
        // Riding another golem gives MOUNT even while airborne stays set.
        golem.vehicle = TestGame.spawn();
        assertMotion(patch, true, LivingMotions.MOUNT);
        // With an EntityState built from true, MOUNT stays when considerInaction is false and
        // INACTION wins when it is true. Zero health then gives DEATH over all of these.
        patch.state = new MobPatch.EntityState(true);
        assertMotion(patch, false, LivingMotions.MOUNT);
        assertMotion(patch, true, LivingMotions.INACTION);
        golem.health = 0;
        assertMotion(patch, true, LivingMotions.DEATH);
    }

    /**
     * Runs updateMotion and requires both the living and the composite motion to equal expected.
     */
    private static void assertMotion(MGPatch patch, boolean considerInaction, LivingMotion expected) {
        patch.updateMotion(considerInaction);
        assertEquals(expected, patch.currentLivingMotion);
        assertEquals(expected, patch.currentCompositeMotion);
    }

    @Test
    void handsThatTheWeaponTypeDoesNotUseCountAsEmpty() {
        // Each registered capability gets sounds named after its item, so sounds and colliders can
        // be told apart by identity.
        CapabilityItem sword = weapon("iron_golem_sword");
        CapabilityItem axe = weapon("iron_golem_axe");
        // The helmet gets a capability too, so the NULL case shows that an unused hand reads as
        // empty even when its item has one.
        weapon("roman_guard_helmet");
        MetalGolemEntity golem = TestGame.spawn();
        MGPatch patch = TestGame.patch(golem);

        TestGame.hold(golem, "roman_guard_helmet", "iron_golem_axe"); // NULL: neither hand
        assertHand(patch, InteractionHand.MAIN_HAND, CapabilityItem.EMPTY);
        assertHand(patch, InteractionHand.OFF_HAND, CapabilityItem.EMPTY);
        TestGame.hold(golem, "iron_golem_sword", "iron_golem_axe"); // RIGHT: main hand only
        assertHand(patch, InteractionHand.MAIN_HAND, sword);
        assertHand(patch, InteractionHand.OFF_HAND, CapabilityItem.EMPTY);
        TestGame.hold(golem, "iron_golem_axe", "iron_golem_axe"); // ALL: both hands
        assertHand(patch, InteractionHand.MAIN_HAND, axe);
        assertHand(patch, InteractionHand.OFF_HAND, axe);
    }

    /**
     * Registers, keyed by the item, a CapabilityItem whose hit and smashing sounds are one new
     * SoundEvent named after the path.
     */
    private static CapabilityItem weapon(String path) {
        SoundEvent sound = new SoundEvent(ResourceLocation.fromNamespaceAndPath("test", path));
        CapabilityItem capability = new CapabilityItem(sound, sound, new MultiOBBCollider(1, 1, 1, 1, 0, 0, 0));
        EpicFightCapabilities.ITEM_CAPABILITIES.put(TestGame.stack(path).m_41720_(), capability);
        return capability;
    }

    /**
     * A hand matches when the patch returns the same objects as expected: its hit sound, its
     * smashing sound as the swing sound, and its collider.
     */
    private static void assertHand(MGPatch patch, InteractionHand hand, CapabilityItem expected) {
        assertSame(expected.getHitSound(), patch.getWeaponHitSound(hand));
        assertSame(expected.getSmashingSound(), patch.getSwingSound(hand));
        assertSame(expected.getWeaponCollider(), patch.getColliderMatching(hand));
    }

    /**
     * Concrete subclass so the mixin class can be instantiated in a test.
     */
    static class MeleeGoal extends GolemMeleeGoalMixin {
    }

    /**
     * A golem of another type, built from an EntityType whose factory returns null, to show that
     * the mixin leaves other golems alone.
     */
    static class OtherGolem extends AbstractGolemEntity<OtherGolem, MetalGolemPartType> {
        OtherGolem() {
            super(new EntityType<>(type -> null));
        }
    }

    /**
     * The handler cancels the callback for a metal golem and leaves it uncancelled for another
     * golem type.
     */
    @Test
    void stockMeleeHitIsSkippedForMetalGolemsOnly() throws Exception {
        assertTrue(doRealAttack(TestGame.spawn()).isCancelled());
        assertFalse(doRealAttack(new OtherGolem()).isCancelled());
    }

    /**
     * Fills the mixin's private golem field and calls its private onDoRealAttack handler by
     * reflection. A fresh metal golem is the target and 1.0 the double argument; the returned
     * callback shows whether the stock attack was cancelled.
     */
    private static CallbackInfo doRealAttack(AbstractGolemEntity<?, ?> golem) throws Exception {
        MeleeGoal goal = new MeleeGoal();
        Field field = GolemMeleeGoalMixin.class.getDeclaredField("golem");
        field.setAccessible(true);
        field.set(goal, golem);
        Method handler = GolemMeleeGoalMixin.class.getDeclaredMethod("onDoRealAttack", LivingEntity.class, double.class, CallbackInfo.class);
        handler.setAccessible(true);
        CallbackInfo callback = new CallbackInfo();
        handler.invoke(goal, TestGame.spawn(), 1.0, callback);
        return callback;
    }
}
