// Stand-in for Modular Golems: the metal golem, made of iron in each of its four parts.
package dev.xkmc.modulargolems.content.entity.metalgolem;

import dev.xkmc.modulargolems.content.entity.common.SweepGolemEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class MetalGolemEntity extends SweepGolemEntity<MetalGolemEntity, MetalGolemPartType> {
    public MetalGolemEntity(EntityType<MetalGolemEntity> type) {
        super(type);
        // Always iron here, whatever the golem was built from.
        for (MetalGolemPartType part : MetalGolemPartType.values()) {
            getMaterials().add(new GolemMaterial(ResourceLocation.fromNamespaceAndPath("modulargolems", "iron")));
        }
    }
}
