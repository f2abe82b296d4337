// Stand-in for Modular Golems: a golem armor item with its model and textures.
package dev.xkmc.modulargolems.content.item.equipments;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

public class GolemModelItem extends Item {
    private final ResourceLocation modelPath;
    private final boolean emissive;

    public GolemModelItem(ResourceLocation modelPath, boolean emissive) {
        this.modelPath = modelPath;
        this.emissive = emissive;
    }

    public ResourceLocation getModelPath() {
        return modelPath;
    }

    public ResourceLocation getModelTexture(Entity entity) {
        return texture("");
    }

    public boolean emissive() {
        return emissive;
    }

    public ResourceLocation getEmissiveModelTexture(Entity entity) {
        return texture("_emissive");
    }

    private ResourceLocation texture(String suffix) {
        return ResourceLocation.fromNamespaceAndPath(modelPath.m_135827_(), "textures/equipments/" + modelPath.m_135815_() + suffix + ".png");
    }
}
