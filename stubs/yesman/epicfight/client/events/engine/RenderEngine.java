// Stand-in for Epic Fight: renders an entity through its patched renderer; draws held items by recording them.
package yesman.epicfight.client.events.engine;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

/**
 * Renders an entity through the patched renderer registered for its type, but only when the entity
 * also has a patch, and otherwise through a freshly created vanilla renderer. Held items are not
 * drawn: each one is recorded in the buffer as a line naming the item and hand.
 */
public class RenderEngine {
    public final Map<EntityType<?>, PatchedLivingEntityRenderer<?, ?, ?, ?, ?>> patchedRenderers = new HashMap<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    /**
     * The stack argument is ignored and every item gets the same renderer, unlike Epic Fight,
     * which picks a renderer according to the item.
     */
    public ItemRenderer getItemRenderer(ItemStack stack) {
        return itemRenderer;
    }

    /** One frame of an entity: its patched renderer when it has one, else the vanilla renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderEntity(Entity entity, MultiBufferSource buffer, int packedLight, float partialTicks) {
        EntityRenderer vanilla = EntityRenderers.PROVIDERS.get(entity.type).create(new EntityRendererProvider.Context());
        PatchedLivingEntityRenderer patched = patchedRenderers.get(entity.type);
        if (patched != null && entity.patch != null) {
            patched.render((Mob) entity, entity.patch, vanilla, buffer, new PoseStack(), packedLight, partialTicks);
        } else {
            vanilla.render(entity, 0.0F, partialTicks, new PoseStack(), buffer, packedLight);
        }
    }

    public static class ItemRenderer {
        public void renderItemInHand(ItemStack stack, MobPatch<?> entitypatch, InteractionHand hand, float[][] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
            buffer.record("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " in " + hand, null, packedLight, 1.0F);
        }
    }
}
