// Stand-in for Forge: adds attribute values to an entity type.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class EntityAttributeModificationEvent {
    public void add(EntityType<?> type, Attribute attribute, double value) {
        type.attributes.put(attribute, value);
    }
}
