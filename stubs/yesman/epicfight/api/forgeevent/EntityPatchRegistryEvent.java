// Stand-in for Epic Fight: lets mods bind a patch provider to an entity type.
package yesman.epicfight.api.forgeevent;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class EntityPatchRegistryEvent {
    private final Map<EntityType<?>, Function<Entity, Supplier<MobPatch<?>>>> typeEntry;

    public EntityPatchRegistryEvent(Map<EntityType<?>, Function<Entity, Supplier<MobPatch<?>>>> typeEntry) {
        this.typeEntry = typeEntry;
    }

    public Map<EntityType<?>, Function<Entity, Supplier<MobPatch<?>>>> getTypeEntry() {
        return typeEntry;
    }
}
