// Stand-in for Epic Fight: an animation clip on an armature, with its events.
package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.List;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class StaticAnimation extends DynamicAnimation {
    public final float transitionTime;
    public final boolean repeat;
    public final AnimationManager.AnimationAccessor<?> accessor;
    public final AssetAccessor<? extends Armature> armature;
    public final List<Object> events = new ArrayList<>();

    public StaticAnimation(float transitionTime, boolean repeat, AnimationManager.AnimationAccessor<?> accessor, AssetAccessor<? extends Armature> armature) {
        this.transitionTime = transitionTime;
        this.repeat = repeat;
        this.accessor = accessor;
        this.armature = armature;
    }

    @SuppressWarnings("unchecked")
    public <V extends StaticAnimation> V addEvents(Object... events) {
        // Events are only kept in this list and none is ever fired.
        this.events.addAll(List.of(events));
        return (V) this;
    }
}
