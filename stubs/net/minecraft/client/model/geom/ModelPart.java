// Stand-in for Minecraft: a baked model part (no geometry).
package net.minecraft.client.model.geom;

public class ModelPart {
}
