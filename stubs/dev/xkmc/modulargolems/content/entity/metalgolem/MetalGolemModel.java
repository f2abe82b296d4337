// Stand-in for Modular Golems: the metal golem model and its material textures.
package dev.xkmc.modulargolems.content.entity.metalgolem;

import dev.xkmc.modulargolems.content.entity.common.IGolemModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

public class MetalGolemModel extends EntityModel<MetalGolemEntity> implements IGolemModel<MetalGolemEntity, MetalGolemPartType, MetalGolemModel> {
    /**
     * Ignores root, unlike Modular Golems, which builds its parts from it.
     */
    public MetalGolemModel(ModelPart root) {
    }

    public ResourceLocation getTextureLocationInternal(ResourceLocation id) {
        return ResourceLocation.fromNamespaceAndPath(id.m_135827_(), "textures/entity/metal_golem/" + id.m_135815_() + ".png");
    }
}
