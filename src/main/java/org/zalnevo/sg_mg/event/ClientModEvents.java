/*
 * Attaches client renderers to the modulargolems metal golem entity, which both handlers look up
 * by the registry id modulargolems:metal_golem. onClientSetup registers the plain MGRenderer
 * during client setup. onPatchedRenderer registers an Epic Fight patched renderer when Epic Fight
 * fires its renderer event.
 */
package org.zalnevo.sg_mg.event;

import com.mojang.text2speech.Narrator;

import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.zalnevo.sg_mg.entity.client.MGRenderer;
import org.zalnevo.sg_mg.entity.client.PatchedMGRenderer;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

@Mod.EventBusSubscriber(modid = "super_golem_mg", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        ResourceLocation metalGolemId = ResourceLocation.fromNamespaceAndPath("modulargolems", "metal_golem");
        EntityType<?> metalGolemType = ForgeRegistries.ENTITY_TYPES.getValue(metalGolemId);

        // The renderer is registered only when the lookup yields a type; otherwise the id is
        // logged as an error and the cast is never attempted.
        if (metalGolemType != null) {
            // The unchecked cast treats every entity of this type as a MetalGolemEntity, which
            // MGRenderer's constructor relies on.
            EntityRenderers.m_174036_((EntityType<MetalGolemEntity>) metalGolemType, MGRenderer::new);
        } else {
            Narrator.LOGGER.error("Failed to find Metal Golem entity type: {}", metalGolemId);
        }
    }


    @SubscribeEvent
    public static void onPatchedRenderer(PatchedRenderersEvent.Add event) {
        // Each time the factory runs, it builds a PatchedMGRenderer from the event context and
        // entity type, then returns the result of initLayerLast on that same pair.
        event.addPatchedEntityRenderer(
                ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.fromNamespaceAndPath("modulargolems", "metal_golem")),
                entityType -> new PatchedMGRenderer(event.getContext(), entityType)
                        .initLayerLast(event.getContext(), entityType)
        );

    }
}
