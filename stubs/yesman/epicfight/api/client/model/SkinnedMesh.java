// Stand-in for Epic Fight: a skinned mesh by name; drawing records the call into the buffer.
package yesman.epicfight.api.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.model.Armature;

public class SkinnedMesh {
    public final ResourceLocation id;

    public SkinnedMesh(ResourceLocation id) {
        this.id = id;
    }

    /**
     * This stub records the call instead of drawing vertices as Epic Fight does.
     */
    public void draw(PoseStack poseStack, MultiBufferSource buffer, RenderType renderType, int packedLight, float r, float g, float b, float a, int overlay, Armature armature, float[][] poses) {
        buffer.record("mesh " + id, renderType, packedLight, a);
    }
}
