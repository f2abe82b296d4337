/*
 * Adapts the modular metal golem to an animation-driven combat system, choosing living animations
 * and an attack goal from the weapon type it holds. Two maps filled in the constructor link each
 * weapon type to its idle, walk, death and fall animations and to a combat-behaviour builder. When
 * held items change, updateHeldItem rebuilds the attack goal through refreshAttackAI and swaps
 * living animations through modifyLivingMotionByCurrentItem, which also syncs them to tracking
 * players. activeAttackGoal and activeAttackWeaponType together let the goal be replaced only when
 * the weapon type changes.
 */
package org.zalnevo.sg_mg.entity;

import com.google.common.collect.Maps;
import com.merlin204.avalon.entity.ai.AvalonAnimatedAttackGoal;
import com.merlin204.avalon.entity.ai.AvalonCombatBehaviors;
import com.merlin204.sg.epicfight.gameassets.animations.SuperGolemAnimation;
import com.mojang.datafixers.util.Pair;
import com.mojang.text2speech.Narrator;

import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.zalnevo.sg_mg.SGMGMod;
import org.zalnevo.sg_mg.entity.ai.MGCombatBehaviors;
import org.zalnevo.sg_mg.epicfight.gameassets.SGMGArmatures;
import org.zalnevo.sg_mg.epicfight.gameassets.animation.ModularGolemAnimation;
import org.zalnevo.sg_mg.item.GolemWeaponType;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.network.EpicFightNetworkManager;
import yesman.epicfight.network.server.SPChangeLivingMotion;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/**
 * MG 的 EF 补丁类，继承自 MobPatch，用于管理与 EF 相关的逻辑。
 */
public class MGPatch extends MobPatch<MetalGolemEntity> {
    /**
     * Per weapon type, the motion-to-animation pairs to install on the animator. Each set filled
     * below holds four pairs: IDLE, WALK, DEATH and FALL.
     */
    protected Map<GolemWeaponType, Set<Pair<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>>>> weaponLivingMotions;
    /**
     * Per weapon type, an unbuilt behaviour builder. build(this) is called each time a new attack
     * goal is made.
     */
    protected Map<GolemWeaponType, AvalonCombatBehaviors.Builder<MGPatch>> weaponAttackMotions;
    /**
     * The weapon type that activeAttackGoal was built for. refreshAttackAI compares against it to
     * skip rebuilding.
     */
    private GolemWeaponType activeAttackWeaponType;
    private AvalonAnimatedAttackGoal<MGPatch> activeAttackGoal;

    public MGPatch() {
        super(Factions.VILLAGER);
        // Fills both maps here, so later lookups find an entry for each of the six types
        // getGolemWeaponType can return.
        setWeaponMotions();

    }

    // 不去除AI
    protected void selectGoalToRemove(Set<Goal> target) {
        // Does nothing, so none of the goals in the target set are removed, and the added attack
        // goal sits alongside them.
        return;
    }

    // 初始化AI
    @Override
    protected void initAI() {
        super.initAI();
        // Installs the attack goal for whatever weapon is held at this point.
        setAIAsInfantry();
    }

    public Armature getArmature() {
        return SGMGArmatures.MG_ARMATURE.get();
    }

    /**
     * Left empty, so no per-frame pose changes are applied.
     */
    public void poseTick(DynamicAnimation animation, Pose pose, float elapsedTime, float partialTicks) {
    }


    protected void setWeaponMotions () {
        weaponLivingMotions = Maps.newHashMap();

        weaponLivingMotions.put(GolemWeaponType.NORMAL, Set.of(
                Pair.of(LivingMotions.IDLE, SuperGolemAnimation.SG_IDLE),
                Pair.of(LivingMotions.WALK, SuperGolemAnimation.SG_WALK),
                Pair.of(LivingMotions.DEATH, SuperGolemAnimation.SG_DEATH),
                Pair.of(LivingMotions.FALL, SuperGolemAnimation.SG_FALL)
        ));

        weaponLivingMotions.put(GolemWeaponType.DUAL_AXE, Set.of(
                Pair.of(LivingMotions.IDLE, ModularGolemAnimation.DUAL_AXE_IDLE),
                Pair.of(LivingMotions.WALK, ModularGolemAnimation.DUAL_AXE_WALK),
                Pair.of(LivingMotions.DEATH, ModularGolemAnimation.DUAL_AXE_DEATH),
                Pair.of(LivingMotions.FALL, ModularGolemAnimation.DUAL_AXE_FALL)
        ));

        weaponLivingMotions.put(GolemWeaponType.AXE, Set.of(
                Pair.of(LivingMotions.IDLE, ModularGolemAnimation.AXE_IDLE),
                Pair.of(LivingMotions.WALK, ModularGolemAnimation.AXE_WALK),
                Pair.of(LivingMotions.DEATH, ModularGolemAnimation.AXE_DEATH),
                Pair.of(LivingMotions.FALL, ModularGolemAnimation.AXE_FALL)
        ));

        weaponLivingMotions.put(GolemWeaponType.SWORD, Set.of(
                Pair.of(LivingMotions.IDLE, ModularGolemAnimation.SWORD_IDLE),
                Pair.of(LivingMotions.WALK, ModularGolemAnimation.SWORD_WALK),
                Pair.of(LivingMotions.DEATH, ModularGolemAnimation.SWORD_DEATH),
                Pair.of(LivingMotions.FALL, ModularGolemAnimation.SWORD_FALL)
        ));

        weaponLivingMotions.put(GolemWeaponType.DUAL_SWORD, Set.of(
                Pair.of(LivingMotions.IDLE, ModularGolemAnimation.DUAL_SWORD_IDLE),
                Pair.of(LivingMotions.WALK, ModularGolemAnimation.DUAL_SWORD_WALK),
                Pair.of(LivingMotions.DEATH, ModularGolemAnimation.DUAL_SWORD_DEATH),
                Pair.of(LivingMotions.FALL, ModularGolemAnimation.DUAL_SWORD_FALL)
        ));

        weaponLivingMotions.put(GolemWeaponType.SPEAR, Set.of(
                Pair.of(LivingMotions.IDLE, ModularGolemAnimation.SPEAR_IDLE),
                Pair.of(LivingMotions.WALK, ModularGolemAnimation.SPEAR_WALK),
                Pair.of(LivingMotions.DEATH, ModularGolemAnimation.SPEAR_DEATH),
                Pair.of(LivingMotions.FALL, ModularGolemAnimation.SPEAR_FALL)
        ));

        weaponAttackMotions = Maps.newHashMap();

        weaponAttackMotions.put(GolemWeaponType.NORMAL, MGCombatBehaviors.NORMAL);

        weaponAttackMotions.put(GolemWeaponType.DUAL_AXE, MGCombatBehaviors.DUAL_AXE);

        weaponAttackMotions.put(GolemWeaponType.AXE, MGCombatBehaviors.AXE);

        weaponAttackMotions.put(GolemWeaponType.SWORD, MGCombatBehaviors.SWORD);

        weaponAttackMotions.put(GolemWeaponType.DUAL_SWORD, MGCombatBehaviors.DUAL_SWORD);

        weaponAttackMotions.put(GolemWeaponType.SPEAR, MGCombatBehaviors.SPEAR);
    }

    public void onStartTracking(ServerPlayer trackingPlayer) {
        // Passes true so a player who starts tracking always receives the full living-animation
        // set, even when nothing changed on the server.
        this.modifyLivingMotionByCurrentItem(true);
    }

    protected AvalonCombatBehaviors.Builder<MGPatch> getHoldingItemWeaponMotionBuilder() {
        GolemWeaponType weaponType = SGMGMod.getGolemWeaponType(this);
        // Falls back to the NORMAL behaviours if the type is null or has no builder.
        return (weaponType != null && this.weaponAttackMotions != null && this.weaponAttackMotions.containsKey(weaponType)) ? this.weaponAttackMotions.get(weaponType) : MGCombatBehaviors.NORMAL;
    }

    public void setAIAsInfantry(){
        this.refreshAttackAI();
    }

    public void refreshAttackAI() {
        AvalonCombatBehaviors.Builder<MGPatch> weaponAttackMotionsBuilder = this.getHoldingItemWeaponMotionBuilder();
        GolemWeaponType weaponType = SGMGMod.getGolemWeaponType(this);
        // Rebuilds only when no goal exists yet or the weapon type differs. Swapping one sword for
        // another keeps the current goal; going from sword to axe replaces it.
        if (weaponAttackMotionsBuilder != null && (this.activeAttackGoal == null || weaponType != this.activeAttackWeaponType)) {
            if (this.activeAttackGoal != null) {
                this.original.f_21345_.m_25363_(this.activeAttackGoal);
            }

            // A fresh build(this) binds the behaviours to this patch. The new goal is added at
            // priority 0, and the type is recorded after that so it always matches the current
            // goal.
            this.activeAttackGoal = new AvalonAnimatedAttackGoal<>(this, weaponAttackMotionsBuilder.build(this));
            this.original.f_21345_.m_25352_(0, this.activeAttackGoal);
            this.activeAttackWeaponType = weaponType;
        }
    }

    @Override
    public void initAnimator(Animator animator) {
        super.initAnimator(animator);

        // These defaults match the NORMAL entry in weaponLivingMotions, so an unarmed golem starts
        // with the same set that modifyLivingMotionByCurrentItem would install.
        animator.addLivingAnimation(LivingMotions.IDLE, SuperGolemAnimation.SG_IDLE);
        animator.addLivingAnimation(LivingMotions.WALK, SuperGolemAnimation.SG_WALK);
        animator.addLivingAnimation(LivingMotions.DEATH, SuperGolemAnimation.SG_DEATH);
        animator.addLivingAnimation(LivingMotions.FALL, SuperGolemAnimation.SG_FALL);
    }

    @Override
    public void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand) {
        // initAI already ends in setAIAsInfantry. The second refreshAttackAI call therefore finds
        // a goal built for the current type and leaves it in place.
        this.initAI();
        this.setAIAsInfantry();
        this.modifyLivingMotionByCurrentItem(false);
        super.updateHeldItem(fromCap, toCap, from, to, hand);
    }

    public void updateMotion(boolean considerInaction) {
        // Motions are chosen in priority order: death first, then inaction (only when
        // considerInaction is set), then mounted, then walking or idle on the ground, and falling
        // last.
        if (this.original.m_21223_() <= 0.0F) {
            this.currentLivingMotion = LivingMotions.DEATH;
        } else if (this.state.inaction() && considerInaction) {
            this.currentLivingMotion = LivingMotions.INACTION;
        } else if (this.original.m_20202_() != null) {
            this.currentLivingMotion = LivingMotions.MOUNT;
        } else if (!(this.original.m_20184_().f_82480_ < -0.55F) && !this.isAirborneState()) {
            // Anything above 0.05 counts as WALK. For example, 0.03 gives IDLE.
            if (this.original.f_267362_.m_267731_() > 0.05F) {
                this.currentLivingMotion = LivingMotions.WALK;
            } else {
                this.currentLivingMotion = LivingMotions.IDLE;
            }
        } else {
            this.currentLivingMotion = LivingMotions.FALL;
        }

        // The composite motion always equals the living motion, so no separate composite motion is
        // ever chosen.
        this.currentCompositeMotion = this.currentLivingMotion;
    }

    public SoundEvent getWeaponHitSound(InteractionHand hand) {
        // When the hand's capability is null, the heavy blunt hit sound is used instead.
        return this.getAdvancedHoldingItemCapability(hand) == null ? EpicFightSounds.BLUNT_HIT_HARD.get() : this.getAdvancedHoldingItemCapability(hand).getHitSound();
    }

    public SoundEvent getSwingSound(InteractionHand hand) {
        return this.getAdvancedHoldingItemCapability(hand) == null ? EpicFightSounds.WHOOSH_BIG.get() : this.getAdvancedHoldingItemCapability(hand).getSmashingSound();
    }

    public Collider getColliderMatching(InteractionHand hand) {
        // Goes through the filtered capability, so a masked hand supplies CapabilityItem.EMPTY's
        // collider rather than the held item's.
        return this.getAdvancedHoldingItemCapability(hand).getWeaponCollider();
    }

    public CapabilityItem getAdvancedHoldingItemCapability(InteractionHand hand) {
        // The weapon type's render type decides which hands count. LEFT masks the main hand, RIGHT
        // masks the off hand, and NULL masks both. For example, a RIGHT type returns the real
        // capability for the main hand and EMPTY for the off hand.
        GolemWeaponType.MGWeaponRenderType renderType = SGMGMod.getGolemWeaponType(this).TYPE;
        switch (hand) {
            case MAIN_HAND -> {
                if (renderType != GolemWeaponType.MGWeaponRenderType.LEFT && renderType != GolemWeaponType.MGWeaponRenderType.NULL) {
                    return this.getHoldingItemCapability(hand);
                }

                return CapabilityItem.EMPTY;
            }
            case OFF_HAND -> {
                if (renderType != GolemWeaponType.MGWeaponRenderType.RIGHT && renderType != GolemWeaponType.MGWeaponRenderType.NULL) {
                    return this.getHoldingItemCapability(hand);
                }

                return CapabilityItem.EMPTY;
            }
            default -> {
                return CapabilityItem.EMPTY;
            }
        }
    }

    @Override
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation (StunType stunType) {
        // Returns null for every stun type, so this patch supplies no hit animation.
        return null;
    }

    public static void initAttributes(EntityAttributeModificationEvent event) {
        // The entity type is looked up by id when the event fires. If no type is registered under
        // that id, an error is logged and no attributes are added.
        ResourceLocation metalGolemId = ResourceLocation.fromNamespaceAndPath("modulargolems", "metal_golem");
        EntityType<?> metalGolemType = ForgeRegistries.ENTITY_TYPES.getValue(metalGolemId);

        if (metalGolemType != null) {
            // Adds base values of 10 for max strikes, 30 for impact and 200 for weight to that
            // entity type.
            event.add(metalGolemType, EpicFightAttributes.MAX_STRIKES.get(), 10D);
            event.add(metalGolemType, EpicFightAttributes.IMPACT.get(), 30D);
            event.add(metalGolemType, EpicFightAttributes.WEIGHT.get(), 200D);
        } else {
            Narrator.LOGGER.error("Failed to find Metal Golem entity type: {}", metalGolemId);
        }
    }

    public void modifyLivingMotionByCurrentItem (boolean onStartTracking) {
        // Compares the animator's current living animations against the set for the held weapon
        // type, to decide whether to rebuild and resend them.
        Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> oldLivingAnimations = this.getAnimator().getLivingAnimations();
        Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> newLivingAnimations = Maps.newHashMap();
        GolemWeaponType golemWeaponType = SGMGMod.getGolemWeaponType(this);
        boolean hasChange = false;

        // If the type has no entry, newLivingAnimations stays empty, and any existing old motion
        // then counts as a change below.
        if (this.weaponLivingMotions != null && golemWeaponType != null && this.weaponLivingMotions.containsKey(golemWeaponType)) {
            Set<Pair<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>>> animModifierSet = this.weaponLivingMotions.get(golemWeaponType);

            for (Pair<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>> pair : animModifierSet) {
                LivingMotion motion = pair.getFirst();
                AnimationManager.AnimationAccessor<? extends StaticAnimation> newAnim = pair.getSecond();
                if (oldLivingAnimations.containsKey(motion)) {
                    // Compares references: the same accessor object counts as unchanged.
                    if (oldLivingAnimations.get(motion) != newAnim) {
                        hasChange = true;
                    }
                } else {
                    hasChange = true;
                }

                newLivingAnimations.put(motion, newAnim);
            }
        }

        // 旧动画中存在新动画没有的动作时也视为变化
        if (!hasChange) {
            Iterator<LivingMotion> iterator = oldLivingAnimations.keySet().iterator();

            while(iterator.hasNext()) {
                LivingMotion oldMotion = iterator.next();
                if (!newLivingAnimations.containsKey(oldMotion)) {
                    hasChange = true;
                    break;
                }
            }
        }

        if (hasChange || onStartTracking) {
            // Resets before re-adding, so the animator ends up with exactly the entries in
            // newLivingAnimations and nothing else.
            this.getAnimator().resetLivingAnimations();
            newLivingAnimations.forEach(this.getAnimator()::addLivingAnimation);
            // The message carries the entity id read from m_19879_ plus every new entry. It goes
            // to all players tracking this entity so their clients apply the same set.
            SPChangeLivingMotion msg = new SPChangeLivingMotion(this.original.m_19879_());
            msg.putEntries(newLivingAnimations.entrySet());
            EpicFightNetworkManager.sendToAllPlayerTrackingThisEntity(msg, this.original);
        }
    }
}
