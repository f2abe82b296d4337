// Stand-in for Modular Golems: a golem renderer; a frame renders each part by recording it.
package dev.xkmc.modulargolems.content.entity.common;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.Supplier;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public abstract class AbstractGolemRenderer<T extends AbstractGolemEntity<T, P>, P extends Enum<P>, M extends EntityModel<T> & IGolemModel<T, P, M>>
        extends EntityRenderer<T> {
    private final M model;
    private final Supplier<P[]> partTypes;

    public AbstractGolemRenderer(EntityRendererProvider.Context ctx, M model, float shadowSize, Supplier<P[]> partTypes) {
        this.model = model;
        this.partTypes = partTypes;
    }

    public M m_7200_() {
        return model;
    }

    @Override
    public void render(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        renderAllParts(poseStack, buffer, packedLight, entity, partialTicks);
    }

    protected void renderAllParts(PoseStack pose, MultiBufferSource buffer, int packedLight, T entity, float partialTicks) {
        for (P part : partTypes.get()) {
            // Records one draw per part, with no render type and full alpha, where Modular Golems
            // renders the golem model itself.
            buffer.record("part " + part, null, packedLight, 1.0F);
        }
    }
}
