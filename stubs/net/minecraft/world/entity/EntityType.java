// Stand-in for Minecraft: an entity type that makes its entities and holds their attribute values.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.world.entity.ai.attributes.Attribute;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class EntityType<T extends Entity> {
    public final Map<Attribute, Double> attributes = new HashMap<>();
    private final Function<EntityType<T>, T> factory;

    public EntityType(Function<EntityType<T>, T> factory) {
        this.factory = factory;
    }

    /** Makes a new entity; its capabilities (the Epic Fight patch) are attached as it is made. */
    public T create() {
        T entity = factory.apply(this);
        EpicFightCapabilities.attachPatch(entity);
        return entity;
    }
}
