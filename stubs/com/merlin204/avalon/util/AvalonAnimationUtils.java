// Stand-in for Avalon: makes attack phases.
package com.merlin204.avalon.util;

import com.merlin204.avalon.epicfight.animations.AvalonAttackAnimation;
import net.minecraft.world.InteractionHand;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.collider.Collider;

public class AvalonAnimationUtils {
    /** A phase on one joint; a null collider means the held weapon's. */
    public static AvalonAttackAnimation.AvalonPhase createSimplePhase(int startFrame, int endFrame, int waitFrame, InteractionHand hand, Joint joint, Collider collider) {
        return new AvalonAttackAnimation.AvalonPhase(startFrame, endFrame, waitFrame, hand, AttackAnimation.JointColliderPair.of(joint, collider));
    }

    public static AvalonAttackAnimation.AvalonPhase createSimplePhase(int startFrame, int endFrame, int waitFrame, InteractionHand hand, float unused, AttackAnimation.JointColliderPair... colliders) {
        return new AvalonAttackAnimation.AvalonPhase(startFrame, endFrame, waitFrame, hand, colliders);
    }
}
