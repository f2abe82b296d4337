// Stand-in for Modular Golems: checks that a texture exists.
package dev.xkmc.modulargolems.content.client.override;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ModelOverrides {
    public static boolean isValid(ResourceLocation texture) {
        return Minecraft.m_91087_().m_91098_().m_213713_(texture).isPresent();
    }
}
