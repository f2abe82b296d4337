// Stand-in for Avalon: behaviour series builders that keep what they are given; build makes the behaviours (no move selection).
package com.merlin204.avalon.entity.ai;

import com.merlin204.avalon.entity.condition.TargetInGirdCondition;
import java.util.ArrayList;
import java.util.List;
import yesman.epicfight.api.animation.AnimationManager;

public class AvalonCombatBehaviors<T> {
    public final T patch;
    public final List<BehaviorSeries> series;

    private AvalonCombatBehaviors(T patch, List<BehaviorSeries> series) {
        this.patch = patch;
        this.series = series;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        private final List<BehaviorSeries.Builder> series = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <P> Builder<P> newBehaviorSeries(BehaviorSeries.Builder builder) {
            series.add(builder);
            return (Builder<P>) this;
        }

        public AvalonCombatBehaviors<T> build(T patch) {
            return new AvalonCombatBehaviors<>(patch, series.stream().map(BehaviorSeries.Builder::build).toList());
        }
    }

    public record BehaviorSeries(float weight, int cooldown, boolean canBeInterrupted, boolean looping, List<Behavior> behaviors) {
        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private float weight;
            private int cooldown;
            private boolean canBeInterrupted;
            private boolean looping;
            private final List<Behavior.Builder> behaviors = new ArrayList<>();

            public Builder weight(float weight) {
                this.weight = weight;
                return this;
            }

            public Builder cooldown(int cooldown) {
                this.cooldown = cooldown;
                return this;
            }

            public Builder canBeInterrupted(boolean canBeInterrupted) {
                this.canBeInterrupted = canBeInterrupted;
                return this;
            }

            public Builder looping(boolean looping) {
                this.looping = looping;
                return this;
            }

            public Builder nextBehavior(Behavior.Builder behavior) {
                behaviors.add(behavior);
                return this;
            }

            BehaviorSeries build() {
                return new BehaviorSeries(weight, cooldown, canBeInterrupted, looping, behaviors.stream().map(Behavior.Builder::build).toList());
            }
        }
    }

    public record Behavior(AnimationManager.AnimationAccessor<?> animation, TargetInGirdCondition predicate, double minDistance, double maxDistance) {
        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private AnimationManager.AnimationAccessor<?> animation;
            private TargetInGirdCondition predicate;
            private double minDistance;
            private double maxDistance = Double.MAX_VALUE;

            public Builder animationBehavior(AnimationManager.AnimationAccessor<?> animation) {
                this.animation = animation;
                return this;
            }

            public Builder predicate(TargetInGirdCondition predicate) {
                this.predicate = predicate;
                return this;
            }

            public Builder withinDistance(double minDistance, double maxDistance) {
                this.minDistance = minDistance;
                this.maxDistance = maxDistance;
                return this;
            }

            Behavior build() {
                return new Behavior(animation, predicate, minDistance, maxDistance);
            }
        }
    }
}
