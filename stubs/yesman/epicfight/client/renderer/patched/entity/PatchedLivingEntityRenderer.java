// Stand-in for Epic Fight: base of patched renderers; the pose steps hold no matrices, layers record one call.
package yesman.epicfight.client.renderer.patched.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

/**
 * Gives patched renderers a base whose constructor, layer setup and pose steps do nothing, so an
 * entity is neither posed nor moved. Layers leave a single "layers" entry in the buffer.
 */
public abstract class PatchedLivingEntityRenderer<E extends Mob, T extends MobPatch<E>, M, R extends EntityRenderer<E>, AM extends SkinnedMesh> {
    public PatchedLivingEntityRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {
    }

    public PatchedLivingEntityRenderer<E, T, M, R, AM> initLayerLast(EntityRendererProvider.Context context, EntityType<?> entityType) {
        return this;
    }

    public abstract void render(E entity, T entitypatch, R renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks);

    public abstract AssetAccessor<AM> getDefaultMesh();

    public AssetAccessor<AM> getMeshProvider(T entitypatch) {
        return getDefaultMesh();
    }

    protected void mulPoseStack(PoseStack poseStack, Armature armature, E entity, T entitypatch, float partialTicks) {
    }

    protected void setArmaturePose(T entitypatch, Armature armature, float partialTicks) {
    }

    protected void renderLayer(R renderer, T entitypatch, E entity, float[][] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        buffer.record("layers", null, packedLight, 1.0F);
    }

    /**
     * This always returns the no-overlay value, so entities never show the red flash of the
     * vanilla living renderer when hurt or dying.
     */
    protected int getOverlayCoord(E entity, T entitypatch, float partialTicks) {
        return OverlayTexture.f_118083_;
    }
}
