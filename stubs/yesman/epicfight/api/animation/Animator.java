// Stand-in for Epic Fight: an animator's living animations by motion.
package yesman.epicfight.api.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class Animator {
    private final Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> livingAnimations = new HashMap<>();

    public void addLivingAnimation(LivingMotion motion, AssetAccessor<? extends StaticAnimation> animation) {
        livingAnimations.put(motion, animation);
    }

    public Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> getLivingAnimations() {
        return Map.copyOf(livingAnimations);
    }

    public void resetLivingAnimations() {
        livingAnimations.clear();
    }

    public void renderDebuggingInfoForAllLayers(PoseStack poseStack, MultiBufferSource buffer, float partialTicks) {
        // Only records a marker in the buffer and draws no debug info.
        buffer.record("animation debug info", null, 0, 1.0F);
    }
}
