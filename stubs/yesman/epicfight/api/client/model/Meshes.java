// Stand-in for Epic Fight: mesh accessors; a mesh is named, its art is not read.
package yesman.epicfight.api.client.model;

import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.asset.AssetAccessor;

public class Meshes {
    public record JsonModelLoader(ResourceLocation id) {
        public <M> M loadSkinnedMesh(Function<ResourceLocation, M> constructor) {
            // No model file is read, so the mesh is built from its id alone, unlike Epic Fight,
            // which parses the JSON.
            return constructor.apply(id);
        }
    }

    public static class MeshAccessor<M> implements AssetAccessor<M> {
        private final ResourceLocation id;
        private final Function<JsonModelLoader, M> loader;
        private M mesh;

        private MeshAccessor(ResourceLocation id, Function<JsonModelLoader, M> loader) {
            this.id = id;
            this.loader = loader;
        }

        public static <M> MeshAccessor<M> create(String modid, String path, Function<JsonModelLoader, M> loader) {
            return new MeshAccessor<>(ResourceLocation.fromNamespaceAndPath(modid, path), loader);
        }

        @Override
        public M get() {
            if (mesh == null) {
                mesh = loader.apply(new JsonModelLoader(id));
            }
            return mesh;
        }

        @Override
        public ResourceLocation registryName() {
            return id;
        }
    }
}
