// Stand-in for Minecraft: a render type by name and texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Only a name and texture; Minecraft's render types also carry shaders and draw state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110431_(ResourceLocation texture) {
        return new RenderType("armor_cutout_no_cull", texture);
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110467_(ResourceLocation texture) {
        return new RenderType("item_entity_translucent_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType m_110491_(ResourceLocation texture) {
        return new RenderType("outline", texture);
    }

    public static RenderType m_234338_(ResourceLocation texture) {
        return new RenderType("entity_translucent_emissive", texture);
    }
}
