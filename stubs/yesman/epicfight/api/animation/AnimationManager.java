// Stand-in for Epic Fight: the animation registry; accessors are named <modid>:<path> and built after registration.
package yesman.epicfight.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationManager {
    public static final Map<ResourceLocation, AnimationAccessor<?>> REGISTRY = new LinkedHashMap<>();

    public static void buildAll() {
        REGISTRY.values().forEach(AnimationAccessor::get);
    }

    public static class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
        private final ResourceLocation id;
        private final Function<AnimationAccessor<A>, A> onLoad;
        private A animation;

        public AnimationAccessor(ResourceLocation id, Function<AnimationAccessor<A>, A> onLoad) {
            this.id = id;
            this.onLoad = onLoad;
        }

        @Override
        public A get() {
            if (animation == null) {
                animation = onLoad.apply(this);
            }
            return animation;
        }

        @Override
        public ResourceLocation registryName() {
            return id;
        }

        @Override
        public String toString() {
            return id.toString();
        }
    }

    public static class AnimationBuilder {
        private final String modid;

        AnimationBuilder(String modid) {
            this.modid = modid;
        }

        public <A extends StaticAnimation> AnimationAccessor<A> nextAccessor(String path, Function<AnimationAccessor<A>, A> onLoad) {
            AnimationAccessor<A> accessor = new AnimationAccessor<>(ResourceLocation.fromNamespaceAndPath(modid, path), onLoad);
            REGISTRY.put(accessor.registryName(), accessor);
            return accessor;
        }
    }

    public static class AnimationRegistryEvent {
        public void newBuilder(String modid, Consumer<AnimationBuilder> task) {
            task.accept(new AnimationBuilder(modid));
        }
    }
}
