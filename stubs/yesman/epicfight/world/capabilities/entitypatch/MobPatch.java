// Stand-in for Epic Fight: a mob's patch (animator, motions, held-item capabilities) and the hooks that the host calls.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Keeps a mob's patch with a single animator and hooks that mostly do nothing. The faction is
 * dropped, and onConstructed must run before getOriginal or getHoldingItemCapability can be used.
 */
public abstract class MobPatch<T extends Mob> {
    public record EntityState(boolean inaction) {
    }

    protected T original;
    public EntityState state = new EntityState(false);
    public boolean airborne;
    public LivingMotion currentLivingMotion = LivingMotions.IDLE;
    public LivingMotion currentCompositeMotion = LivingMotions.IDLE;
    private final Animator animator = new Animator();

    protected MobPatch(Factions faction) {
    }

    @SuppressWarnings("unchecked")
    public void onConstructed(Entity entity) {
        original = (T) entity;
        initAnimator(animator);
    }

    public void onJoinWorld() {
        initAI();
    }

    protected void initAI() {
    }

    public void initAnimator(Animator animator) {
    }

    public void onStartTracking(ServerPlayer trackingPlayer) {
    }

    public void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand) {
    }

    public T getOriginal() {
        return original;
    }

    public Animator getAnimator() {
        return animator;
    }

    /**
     * This returns the same animator as getAnimator, whereas Epic Fight keeps a separate client
     * animator.
     */
    public Animator getClientAnimator() {
        return animator;
    }

    public boolean isAirborneState() {
        return airborne;
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return EpicFightCapabilities.getItemStackCapability(original.m_21120_(hand));
    }

    public abstract Armature getArmature();

    public abstract AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType);
}
