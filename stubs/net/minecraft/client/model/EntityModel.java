// Stand-in for Minecraft: an entity model and its render type.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class EntityModel<T> {
    public RenderType m_103119_(ResourceLocation texture) {
        return RenderType.m_110458_(texture);
    }
}
