// Stand-in for Minecraft: a living entity with health, attributes, equipment and walk animation.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class LivingEntity extends Entity {
    public float maxHealth = 20.0F;
    public float health = maxHealth;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public final Map<Attribute, Double> attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(EntityType<?> type) {
        super(type);
        attributes = new HashMap<>(type.attributes);
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Returns this field, not the max-health attribute as Minecraft does, so the attributes map
     * copied from the entity type has no effect here.
     */
    public float m_21233_() {
        return maxHealth;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    /** Sets a slot; a change in a hand is passed to the Epic Fight patch, as Epic Fight's equipment listener does. */
    public void m_8061_(EquipmentSlot slot, ItemStack to) {
        ItemStack from = equipment.put(slot, to);
        from = from == null ? ItemStack.EMPTY : from;
        if (patch != null && (slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND)) {
            patch.updateHeldItem(EpicFightCapabilities.getItemStackCapability(from), EpicFightCapabilities.getItemStackCapability(to),
                    from, to, slot == EquipmentSlot.MAINHAND ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
        }
    }
}
