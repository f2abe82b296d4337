// Stand-in for Forge: the item and entity type registries, maps by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> {
        public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        public boolean containsKey(ResourceLocation id) {
            return entries.containsKey(id);
        }

        public V getValue(ResourceLocation id) {
            // An unknown id gives null here, where Forge's item registry gives its default, air.
            return entries.get(id);
        }

        public ResourceLocation getKey(V value) {
            return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}
