// Stand-in for Minecraft: an entity attribute by name.
package net.minecraft.world.entity.ai.attributes;

/**
 * Two attributes with the same name are equal in this stub; Minecraft's compare by identity.
 */
public record Attribute(String name) {
}
