// Stand-in for Avalon: a movement clip with its play speed.
package com.merlin204.avalon.epicfight.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class AvalonMovementAnimation extends StaticAnimation {
    public final float speed;

    public AvalonMovementAnimation(float transitionTime, boolean repeat, AnimationManager.AnimationAccessor<?> accessor, AssetAccessor<? extends Armature> armature, float speed) {
        super(transitionTime, repeat, accessor, armature);
        this.speed = speed;
    }
}
