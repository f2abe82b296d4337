/*
 * Registers Epic Fight hooks for both sides. The metal golem entity type is mapped to MGPatch in
 * Epic Fight's patch registry, and armature registration is queued during common setup.
 */
package org.zalnevo.sg_mg.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.zalnevo.sg_mg.entity.MGPatch;
import org.zalnevo.sg_mg.epicfight.gameassets.SGMGArmatures;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

@Mod.EventBusSubscriber(modid = "super_golem_mg", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {
    @SubscribeEvent
    public static void setPatch(EntityPatchRegistryEvent event){
        // The outer lambda ignores its entity and returns the constructor reference, so each golem
        // is given a fresh MGPatch.
        event.getTypeEntry().put(ForgeRegistries.ENTITY_TYPES.getValue(
                ResourceLocation.fromNamespaceAndPath("modulargolems", "metal_golem")), (entity) -> MGPatch::new);

    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers armature registration until after parallel mod setup, so it runs
        // serially on the main thread.
        event.enqueueWork(SGMGArmatures::registerArmatures);
    }
}
