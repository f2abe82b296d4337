// Stand-in for Avalon: an attack clip with its play speed and phases.
package com.merlin204.avalon.epicfight.animations;

import java.util.List;
import net.minecraft.world.InteractionHand;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class AvalonAttackAnimation extends AttackAnimation {
    public final float speed;
    public final List<AvalonPhase> phases;

    public AvalonAttackAnimation(float transitionTime, AnimationManager.AnimationAccessor<?> accessor, AssetAccessor<? extends Armature> armature, float speed, AvalonPhase... phases) {
        super(transitionTime, accessor, armature);
        this.speed = speed;
        this.phases = List.of(phases);
    }

    public record AvalonPhase(int startFrame, int endFrame, int waitFrame, InteractionHand hand, AttackAnimation.JointColliderPair... colliders) {
    }
}
