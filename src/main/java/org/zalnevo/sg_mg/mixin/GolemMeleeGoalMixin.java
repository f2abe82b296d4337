/*
 * Cancels GolemMeleeGoal.doRealAttack at its start when the goal's golem is a MetalGolemEntity, so
 * the goal's own hit logic never runs for metal golems. Other golem types keep the normal attack.
 */
package org.zalnevo.sg_mg.mixin;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.entity.goals.GolemMeleeGoal;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GolemMeleeGoal.class)
public abstract class GolemMeleeGoalMixin {

    /**
     * Exposes the goal's private golem field so the injected handler can check which golem owns
     * this goal.
     */
    @Shadow
    private AbstractGolemEntity<?, ?> golem;

    /**
     * 当执行真正攻击时，检查是否是 MetalGolemEntity，如是则取消执行
     */
    @Inject(method = "doRealAttack", at = @At("HEAD"), cancellable = true, remap = false)
    private void onDoRealAttack(LivingEntity target, double distSqr, CallbackInfo ci) {
        // The check happens at HEAD, so nothing in doRealAttack, including any damage or swing,
        // executes before cancelling.
        if (golem instanceof MetalGolemEntity) {
            ci.cancel();
        }
    }
}
