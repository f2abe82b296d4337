/*
 * Renders a modular metal golem through Epic Fight's skinned-mesh pipeline as four meshes (leg,
 * body, left, right), each textured by the material stored for that part. render sets the pose
 * once. It then draws the four parts, the held items, any whitelisted golem armor meshes and a
 * health-based crack overlay, all against the same armature pose matrices. After that it renders
 * layers and optional debug info. Armor meshes that throw while loading or drawing are remembered
 * per renderer instance and skipped on later frames.
 */
package org.zalnevo.sg_mg.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import dev.xkmc.modulargolems.content.client.override.ModelOverrides;
import dev.xkmc.modulargolems.content.entity.common.IGolemModel;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemModel;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemPartType;
import dev.xkmc.modulargolems.content.item.equipments.GolemModelItem;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.zalnevo.sg_mg.SGMGMod;
import org.zalnevo.sg_mg.entity.MGPatch;
import org.slf4j.Logger;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;

/**
 * Epic Fight patched renderer for MetalGolemEntity; the mesh fields are built once per renderer
 * instance and shared by every golem it draws.
 */
public class PatchedMGRenderer extends PatchedLivingEntityRenderer<MetalGolemEntity, MGPatch, MetalGolemModel, MGRenderer, SkinnedMesh>{
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Only item meshes whose derived id appears here are ever drawn by drawArmorMesh; each entry
     * is modulargolems:sgmg/<item path> as built by armorMesh.
     */
    private static final Set<ResourceLocation> ARMOR_MESH_WHITELIST = Set.of(
            armorMesh("barbaric_vanguard_chestplate"),
            armorMesh("barbaric_vanguard_helmet"),
            armorMesh("barbaric_vanguard_shinguard"),
            armorMesh("roman_guard_chestplate"),
            armorMesh("roman_guard_helmet"),
            armorMesh("roman_guard_shinguard"),
            armorMesh("wind_spirit_chestplate"),
            armorMesh("wind_spirit_helmet"),
            armorMesh("wind_spirit_shinguard")
    );
    /**
     * The raw cast lets any EntityType be passed to the superclass constructor, which is typed for
     * the golem entity.
     */
    public PatchedMGRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {
        super(context, (EntityType)entityType);
    }

    /**
     * Pairs a skinned mesh with the part type whose ordinal selects the material entry used to
     * texture it.
     */
    private class MGMeshPart{
        private final SkinnedMesh mesh;
        private final MetalGolemPartType metalGolemPartType;

        private MGMeshPart(SkinnedMesh mesh,MetalGolemPartType metalGolemPartType) {
            this.mesh = mesh;
            this.metalGolemPartType = metalGolemPartType;
        }
    }

    /**
     * Static accessors for the four part meshes, all loaded from the super_golem_mg namespace as
     * skinned JSON meshes.
     */
    private static final Meshes.MeshAccessor<SkinnedMesh> LEG = Meshes.MeshAccessor.create("super_golem_mg",
            "entity/golem_leg", (jsonModelLoader) -> {
                return jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new);
            });
    private static final Meshes.MeshAccessor<SkinnedMesh> BODY = Meshes.MeshAccessor.create("super_golem_mg",
            "entity/golem_body", (jsonModelLoader) -> {
                return jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new);
            });
    private static final Meshes.MeshAccessor<SkinnedMesh> LEFT = Meshes.MeshAccessor.create("super_golem_mg",
            "entity/golem_left", (jsonModelLoader) -> {
                return jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new);
            });
    private static final Meshes.MeshAccessor<SkinnedMesh> RIGHT = Meshes.MeshAccessor.create("super_golem_mg",
            "entity/golem_right", (jsonModelLoader) -> {
                return jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new);
            });
    /**
     * Instance fields call get() on the static accessors when the renderer is constructed, so each
     * part's mesh is resolved here rather than per frame.
     */
    private final MGMeshPart MESH_LEG = new MGMeshPart(LEG.get(), MetalGolemPartType.LEG);
    private final MGMeshPart MESH_LEFT = new MGMeshPart(LEFT.get(), MetalGolemPartType.LEFT);
    private final MGMeshPart MESH_RIGHT = new MGMeshPart(RIGHT.get(), MetalGolemPartType.RIGHT);
    private final MGMeshPart MESH_BODY = new MGMeshPart(BODY.get(), MetalGolemPartType.BODY);
    /**
     * Per-instance record of armor mesh ids that threw; entries are never removed, so a failing
     * mesh stays off until a new renderer is built.
     */
    private final Set<ResourceLocation> disabledArmorMeshes = new HashSet<>();

    /**
     * Every draw in this method reuses armature.getPoseMatrices(), so the pose setup calls must
     * run before the first draw.
     */
    @Override
    public void render(MetalGolemEntity entity, MGPatch entitypatch, MGRenderer renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        Minecraft mc = Minecraft.m_91087_();
        boolean isVisible = true;
        // Because isVisible is fixed to true, isVisibleToPlayer is false on every call, so each
        // alpha argument below resolves to 1.0F and getRenderType is reached with ghost false and
        // visible true.
        boolean isVisibleToPlayer = !isVisible && !entity.m_20177_(mc.f_91074_);
        boolean isGlowing = mc.m_91314_(entity);
        // This whole-body mesh is not drawn with a material texture; it serves only as the surface
        // for the crack overlay passes below.
        SkinnedMesh mesh = this.getMeshProvider(entitypatch).get();
        Armature armature = entitypatch.getArmature();
        poseStack.m_85836_();
        // Both run before the draws, so parts, items, armor and overlays all share one pose for
        // this frame.
        this.mulPoseStack(poseStack, armature, entity, entitypatch, partialTicks);
        this.setArmaturePose(entitypatch, armature, partialTicks);
        // Part order is leg, body, left, right; each resolves its own material texture inside
        // drawMeshPart.
        drawMeshPart(MESH_LEG,entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks,isVisible,isVisibleToPlayer,isGlowing);
        drawMeshPart(MESH_BODY,entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks,isVisible,isVisibleToPlayer,isGlowing);
        drawMeshPart(MESH_LEFT,entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks,isVisible,isVisibleToPlayer,isGlowing);
        drawMeshPart(MESH_RIGHT,entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks,isVisible,isVisibleToPlayer,isGlowing);
        // Items and armor are drawn after the body parts and before the crack overlay, so the
        // overlay is the last mesh drawn over the whole body.
        drawItem(entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks,isVisible,isVisibleToPlayer,isGlowing);
        drawArmorMesh(entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks, isVisible, isVisibleToPlayer, isGlowing);
        // Crack overlay depending on remaining health
        if (entity.m_21223_() <= entity.m_21233_() * 0.25F) {
            // Each overlay pass draws the whole-body mesh at alpha 0.8F with the fixed
            // OverlayTexture.f_118083_ value instead of getOverlayCoord.
            mesh.draw(poseStack, buffer, RenderType.m_110458_(ResourceLocation.withDefaultNamespace("textures/entity/iron_golem/iron_golem_crackiness_high.png")), packedLight, 1.0F, 1.0F, 1.0F, 0.8F, OverlayTexture.f_118083_, entitypatch.getArmature(), armature.getPoseMatrices());
        } else if (entity.m_21223_() <= entity.m_21233_() * 0.5F) {
            mesh.draw(poseStack, buffer, RenderType.m_110458_(ResourceLocation.withDefaultNamespace("textures/entity/iron_golem/iron_golem_crackiness_medium.png")), packedLight, 1.0F, 1.0F, 1.0F, 0.8F, OverlayTexture.f_118083_, entitypatch.getArmature(), armature.getPoseMatrices());
        } else if (entity.m_21223_() <= entity.m_21233_() * 0.75F) {
            mesh.draw(poseStack, buffer, RenderType.m_110458_(ResourceLocation.withDefaultNamespace("textures/entity/iron_golem/iron_golem_crackiness_low.png")), packedLight, 1.0F, 1.0F, 1.0F, 0.8F, OverlayTexture.f_118083_, entitypatch.getArmature(), armature.getPoseMatrices());
        }
        // Layers receive the same pose matrices after all meshes are drawn.
        this.renderLayer(renderer, entitypatch, entity, armature.getPoseMatrices(), buffer, poseStack, packedLight, partialTicks);
        // Animator debugging info is drawn only when this Minecraft renderer flag is on.
        if (Minecraft.m_91087_().m_91290_().m_114377_()) {
            entitypatch.getClientAnimator().renderDebuggingInfoForAllLayers(poseStack, buffer, partialTicks);
        }

        poseStack.m_85849_();
    }

    /**
     * Builds a new accessor on every call for the mg_golem mesh in the super_golem_mg namespace.
     */
    public AssetAccessor<SkinnedMesh> getDefaultMesh() {
        return Meshes.MeshAccessor.create("super_golem_mg", "entity/mg_golem", (jsonModelLoader) -> {
            return jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new);
        });
    }
    /**
     * Draws held items according to the weapon type SGMGMod reports for this patch: main hand
     * only, off hand only, or both.
     */
    private void drawItem(MetalGolemEntity entity, MGPatch entitypatch, MGRenderer renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks, boolean visible, boolean isVisibleToPlayer, boolean glowing){
        ItemStack offHandStack = entitypatch.getOriginal().m_21206_();
        ItemStack mainHandStack = entitypatch.getOriginal().m_21205_();
        RenderEngine renderEngine = ClientEngine.getInstance().renderEngine;
        Armature armature = entitypatch.getArmature();
        // A TYPE outside these three cases matches no branch, and no item is drawn.
        switch (SGMGMod.getGolemWeaponType(entitypatch).TYPE){
            case RIGHT:
                // A stack is handed to the item renderer only when its item differs from
                // Items.f_41852_; the same test guards every hand below.
                if (mainHandStack.m_41720_() != Items.f_41852_) {
                    renderEngine.getItemRenderer(mainHandStack).renderItemInHand(mainHandStack, entitypatch, InteractionHand.MAIN_HAND, armature.getPoseMatrices(), buffer, poseStack, packedLight, partialTicks);
                }
                break;
            case LEFT:
                if ( offHandStack.m_41720_() != Items.f_41852_) {
                    renderEngine.getItemRenderer(offHandStack).renderItemInHand(offHandStack, entitypatch, InteractionHand.OFF_HAND, armature.getPoseMatrices(), buffer, poseStack, packedLight, partialTicks);
                }
                break;
            case ALL:
                if (mainHandStack.m_41720_() != Items.f_41852_) {
                    renderEngine.getItemRenderer(mainHandStack).renderItemInHand(mainHandStack, entitypatch, InteractionHand.MAIN_HAND, armature.getPoseMatrices(), buffer, poseStack, packedLight, partialTicks);
                }
                if (offHandStack.m_41720_() != Items.f_41852_) {
                    renderEngine.getItemRenderer(offHandStack).renderItemInHand(offHandStack, entitypatch, InteractionHand.OFF_HAND, armature.getPoseMatrices(), buffer, poseStack, packedLight, partialTicks);
                }
                break;
        }
    }

    /**
     * Checks every equipment slot for a golem model item and draws its matching skinned mesh, plus
     * an emissive pass when the item reports one.
     */
    private void drawArmorMesh(MetalGolemEntity entity, MGPatch entitypatch, MGRenderer renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks, boolean visible, boolean isVisibleToPlayer, boolean glowing) {
        Armature armature = entitypatch.getArmature();
        for(EquipmentSlot e : EquipmentSlot.values()) {
            ItemStack stack = entity.m_6844_(e);
            if (stack.m_41720_() instanceof GolemModelItem mgaitem) {
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                // An item without a registry key has no path to build a mesh id from, so the slot
                // is skipped.
                if (itemId == null) {
                    continue;
                }
                // The namespace comes from the item's model path and the path from its registry
                // id; an item barbaric_vanguard_helmet whose model path is in modulargolems gives
                // modulargolems:sgmg/barbaric_vanguard_helmet, which is in the whitelist.
                ResourceLocation meshId = ResourceLocation.fromNamespaceAndPath(
                        mgaitem.getModelPath().m_135827_(),
                        "sgmg/" + itemId.m_135815_()
                );
                // Whitelist and failure checks come before any resource lookup, so ids that are
                // not listed or that already failed cost only two set lookups per frame.
                if (!ARMOR_MESH_WHITELIST.contains(meshId) || disabledArmorMeshes.contains(meshId)) {
                    continue;
                }
                try {
                    // For the example id the resource checked is
                    // modulargolems:animmodels/sgmg/barbaric_vanguard_helmet.json.
                    ResourceLocation modelResource = ResourceLocation.fromNamespaceAndPath(
                            meshId.m_135827_(),
                            "animmodels/" + meshId.m_135815_() + ".json"
                    );
                    // A missing resource just skips the slot without disabling the id, so it is
                    // looked up again on every frame.
                    if (Minecraft.m_91087_().m_91098_().m_213713_(modelResource).isEmpty()) {
                        continue;
                    }
                    // A fresh accessor is created and resolved on each frame for each drawn armor
                    // piece.
                    SkinnedMesh mesh = Meshes.MeshAccessor.create(
                            meshId.m_135827_(),
                            meshId.m_135815_(),
                            jsonModelLoader -> jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new)
                    ).get();
                    // Armor uses the item's own texture for this entity rather than a part
                    // material, with the same overlay coordinate as the body parts.
                    mesh.draw(
                            poseStack,
                            buffer,
                            RenderType.m_110431_(mgaitem.getModelTexture(entity)),
                            packedLight,
                            1.0F,
                            1.0F,
                            1.0F,
                            isVisibleToPlayer ? 0.15F : 1.0F,
                            this.getOverlayCoord(entity, entitypatch, partialTicks),
                            armature,
                            armature.getPoseMatrices()
                    );
                    // The emissive pass repeats the draw with the emissive texture and the fixed
                    // light value 15728880 in place of packedLight.
                    if (mgaitem.emissive()) {
                        mesh.draw(
                                poseStack,
                                buffer,
                                RenderType.m_110431_(mgaitem.getEmissiveModelTexture(entity)),
                                15728880,
                                1.0F,
                                1.0F,
                                1.0F,
                                isVisibleToPlayer ? 0.15F : 1.0F,
                                this.getOverlayCoord(entity, entitypatch, partialTicks),
                                armature,
                                armature.getPoseMatrices()
                        );
                    }
                } catch (RuntimeException exception) {
                    disabledArmorMeshes.add(meshId);
                    LOGGER.warn("Disabling golem armor mesh {} for item {} after it failed to load or render", meshId, itemId, exception);
                }
            }
        }
    }

    /**
     * Builds whitelist ids in the modulargolems namespace under sgmg/.
     */
    private static ResourceLocation armorMesh(String itemPath) {
        return ResourceLocation.fromNamespaceAndPath("modulargolems", "sgmg/" + itemPath);
    }

    /**
     * Draws one body part textured by its material, then an optional emissive second pass.
     */
    private void drawMeshPart(MGMeshPart mgMeshPart, MetalGolemEntity entity, MGPatch entitypatch, MGRenderer renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks, boolean visible, boolean isVisibleToPlayer, boolean glowing){
        MetalGolemModel model = renderer.m_7200_();
        Armature armature = entitypatch.getArmature();
        // The materials list is indexed by the part type's ordinal, so its order must follow the
        // MetalGolemPartType declaration order.
        var id = entity.getMaterials().get(mgMeshPart.metalGolemPartType.ordinal()).id();
        var tex = model.getTextureLocationInternal(id);
        // The base pass uses the packed world light and the entity's overlay coordinate.
        mgMeshPart.mesh.draw(poseStack, buffer, RenderType.m_110473_(tex), packedLight, 1.0F, 1.0F, 1.0F, isVisibleToPlayer ? 0.15F : 1.0F, this.getOverlayCoord(entity, entitypatch, partialTicks), armature, armature.getPoseMatrices());
        // The emissive texture is the one of the material id with "_emissive" appended. The second
        // pass runs only when that texture is valid and getRenderType yields a type, but the draw
        // itself always uses the render type built from etex rather than rt.
        var etex = model.getTextureLocationInternal(id.m_266382_("_emissive"));
        if (ModelOverrides.isValid(etex)) {
            RenderType rt = this.getRenderType(renderer.m_7200_(), etex, visible, isVisibleToPlayer, glowing);
            if (rt != null) {
                mgMeshPart.mesh.draw(poseStack, buffer, RenderType.m_234338_(etex), 15728880, 1.0F, 1.0F, 1.0F, isVisibleToPlayer ? 0.15F : 1.0F, this.getOverlayCoord(entity, entitypatch, partialTicks), armature, armature.getPoseMatrices());
            }
        }
    }

    /**
     * Picks a render type with ghost taking priority over visible; when neither holds, a type is
     * returned only for a glowing entity and null otherwise, which makes drawMeshPart skip its
     * emissive pass.
     */
    protected <M extends  EntityModel<?> & IGolemModel<?,?,M>> RenderType getRenderType(M model, ResourceLocation tex, boolean visible, boolean ghost, boolean glowing) {
        if (ghost) {
            return RenderType.m_110467_(tex);
        } else if (visible) {
            return model.m_103119_(tex);
        } else {
            return glowing ? RenderType.m_110491_(tex) : null;
        }
    }
}
