// Stand-in for Epic Fight's capabilities: entity patches by entity type, item capabilities by item.
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class EpicFightCapabilities {
    public static final Map<EntityType<?>, Function<Entity, Supplier<MobPatch<?>>>> ENTITY_PATCH_PROVIDERS = new HashMap<>();
    public static final Map<Item, CapabilityItem> ITEM_CAPABILITIES = new HashMap<>();

    /** Creates the patch for an entity of a registered type and runs its construction hook. */
    public static void attachPatch(Entity entity) {
        Function<Entity, Supplier<MobPatch<?>>> provider = ENTITY_PATCH_PROVIDERS.get(entity.type);
        if (provider != null) {
            entity.patch = provider.apply(entity).get();
            entity.patch.onConstructed(entity);
        }
    }

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        return type.isInstance(entity.patch) ? type.cast(entity.patch) : null;
    }

    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        return ITEM_CAPABILITIES.getOrDefault(stack.m_41720_(), CapabilityItem.EMPTY);
    }
}
