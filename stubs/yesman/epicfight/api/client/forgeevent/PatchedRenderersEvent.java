// Stand-in for Epic Fight: lets mods add a patched renderer for an entity type.
package yesman.epicfight.api.client.forgeevent;

import java.util.function.Function;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;

public class PatchedRenderersEvent {
    public static class Add {
        private final EntityRendererProvider.Context context;

        public Add(EntityRendererProvider.Context context) {
            this.context = context;
        }

        public EntityRendererProvider.Context getContext() {
            return context;
        }

        public void addPatchedEntityRenderer(EntityType<?> entityType, Function<EntityType<?>, PatchedLivingEntityRenderer<?, ?, ?, ?, ?>> provider) {
            ClientEngine.getInstance().renderEngine.patchedRenderers.put(entityType, provider.apply(entityType));
        }
    }
}
