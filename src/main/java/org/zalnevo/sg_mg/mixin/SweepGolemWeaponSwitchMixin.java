/*
 * After SweepGolemEntity.switchWeapon completes, asks a metal golem's Epic Fight MGPatch to
 * rebuild its attack AI. Attack behaviour then matches the newly equipped items.
 */
package org.zalnevo.sg_mg.mixin;

import dev.xkmc.mob_weapon_api.api.ai.ItemWrapper;
import dev.xkmc.modulargolems.content.entity.common.SweepGolemEntity;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;

import org.zalnevo.sg_mg.entity.MGPatch;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mixin(SweepGolemEntity.class)
public abstract class SweepGolemWeaponSwitchMixin {
	@Inject(method = "switchWeapon", at = @At("TAIL"), remap = false)
	private void superGolemMg$refreshAttackGoal(ItemWrapper mainHand, ItemWrapper offHand, CallbackInfo ci) {
		// The cast through Object is needed because the mixin class itself is unrelated to the
		// entity at compile time; non-metal sweep golems return early.
		if (!((Object) this instanceof MetalGolemEntity metalGolem))
			return;

		MGPatch patch = EpicFightCapabilities.getEntityPatch(metalGolem, MGPatch.class);
		// The refresh is skipped when no MGPatch can be obtained for this golem.
		if (patch != null) {
			patch.refreshAttackAI();
		}
	}
}
