// Stand-in for Epic Fight: an attack clip; a joint paired with its collider.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;

public class AttackAnimation extends StaticAnimation {
    public AttackAnimation(float transitionTime, AnimationManager.AnimationAccessor<?> accessor, AssetAccessor<? extends Armature> armature) {
        // Takes no phases, joints or colliders, unlike Epic Fight's attack animation constructors.
        super(transitionTime, false, accessor, armature);
    }

    public record JointColliderPair(Joint joint, Collider collider) {
        public static JointColliderPair of(Joint joint, Collider collider) {
            return new JointColliderPair(joint, collider);
        }
    }
}
