// Stand-in for Modular Golems: its model layers.
package dev.xkmc.modulargolems.content.client.armor;

import net.minecraft.resources.ResourceLocation;

public class GolemEquipmentModels {
    public static final ResourceLocation METALGOLEM = ResourceLocation.fromNamespaceAndPath("modulargolems", "metalgolem");
}
