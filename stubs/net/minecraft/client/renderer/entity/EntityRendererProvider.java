// Stand-in for Minecraft: makes an entity renderer from the client's context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Unknown layers do not throw here.
         */
        public ModelPart m_174023_(ResourceLocation layer) {
            return new ModelPart();
        }
    }
}
