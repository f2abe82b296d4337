/*
 * Renders a MetalGolemEntity through AbstractGolemRenderer with a MetalGolemModel and
 * MetalGolemPartType parts, but replaces the part-rendering step with an empty body. The
 * context-only constructor supplies the model, a 0.7 shadow size and the part types.
 */
package org.zalnevo.sg_mg.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.xkmc.modulargolems.content.client.armor.GolemEquipmentModels;
import dev.xkmc.modulargolems.content.entity.common.AbstractGolemRenderer;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemModel;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemPartType;

import java.util.function.Supplier;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MGRenderer extends AbstractGolemRenderer<MetalGolemEntity,
        MetalGolemPartType, MetalGolemModel> {

    public MGRenderer(EntityRendererProvider.Context ctx, MetalGolemModel model, float shadowSize, Supplier<MetalGolemPartType[]> partTypes) {
        super(ctx, model, shadowSize, partTypes);
    }

    /**
     * All arguments are ignored, and the pose stack is neither pushed nor popped.
     */
    @Override
    protected void renderAllParts(PoseStack pose, MultiBufferSource buffer, int packedLight, MetalGolemEntity entity, float partialTicks) {
        // Golem parts are intentionally not rendered.
    }

    public MGRenderer(EntityRendererProvider.Context ctx) {
        // The model is built from what ctx.m_174023_ returns for GolemEquipmentModels.METALGOLEM.
        // MetalGolemPartType::values is passed as a supplier, so the part array is fetched only
        // when the superclass calls it.
        super(ctx, new MetalGolemModel(ctx.m_174023_(GolemEquipmentModels.METALGOLEM)),
                0.7f, MetalGolemPartType::values);
    }
}
