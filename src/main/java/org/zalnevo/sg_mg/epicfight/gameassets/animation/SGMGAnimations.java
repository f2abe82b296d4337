/*
 * Subscribes on the mod event bus to Epic Fight's animation registry event and passes
 * ModularGolemAnimation.buildVFXAnimations to a new builder under the super_golem_mg namespace.
 */
package org.zalnevo.sg_mg.epicfight.gameassets.animation;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.AnimationManager;

@Mod.EventBusSubscriber(modid = "super_golem_mg", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SGMGAnimations {
    @SubscribeEvent
    public static void registerAnimations(AnimationManager.AnimationRegistryEvent event) {
        event.newBuilder("super_golem_mg", ModularGolemAnimation::buildVFXAnimations);
    }
}
