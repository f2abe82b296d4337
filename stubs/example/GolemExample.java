// Example: plays the game's part. Loads the mod into the stand-in game (folder run/), spawns one metal golem and prints what the mod made of it.
package example;

import com.merlin204.avalon.entity.ai.AvalonAnimatedAttackGoal;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;
import dev.xkmc.modulargolems.content.item.equipments.GolemModelItem;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.zalnevo.sg_mg.SGMGConfig;
import org.zalnevo.sg_mg.SGMGMod;
import org.zalnevo.sg_mg.entity.MGPatch;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.network.server.SPChangeLivingMotion;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class GolemExample {
    /** Arguments, each optional ("-" for none): main-hand item, off-hand item, head item, health, walk speed, vertical speed. */
    public static void main(String[] args) {
        ModLoader.load(Path.of("run"), Dist.CLIENT);
        // Epic Fight gives each weapon a capability; here every item but armor gets a blade one.
        ForgeRegistries.ITEMS.entries.values().stream().filter(item -> !(item instanceof GolemModelItem)).forEach(item ->
                EpicFightCapabilities.ITEM_CAPABILITIES.put(item, new CapabilityItem(sound("entity.hit.blade"), sound("entity.weapon.whoosh_sharp"),
                        new MultiOBBCollider(3, 0.4, 0.4, 1.0, 0, 0, -1.0))));
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.fromNamespaceAndPath("modulargolems", "metal_golem"));
        MetalGolemEntity golem = (MetalGolemEntity) type.create();
        new Level().addFreshEntity(golem);
        ServerPlayer player = new ServerPlayer();
        golem.startTracking(player);
        golem.m_8061_(EquipmentSlot.MAINHAND, stack(arg(args, 0)));
        golem.m_8061_(EquipmentSlot.OFFHAND, stack(arg(args, 1)));
        golem.m_8061_(EquipmentSlot.HEAD, stack(arg(args, 2)));
        golem.health = arg(args, 3) == null ? golem.maxHealth : Float.parseFloat(arg(args, 3));
        golem.f_267362_.speed = arg(args, 4) == null ? 0 : Float.parseFloat(arg(args, 4));
        golem.deltaMovement = new Vec3(0, arg(args, 5) == null ? 0 : Double.parseDouble(arg(args, 5)), 0);
        MGPatch patch = EpicFightCapabilities.getEntityPatch(golem, MGPatch.class);

        System.out.println("config axe: " + SGMGConfig.GOLEM_AXE.get());
        System.out.println("config sword: " + SGMGConfig.GOLEM_SWORD.get());
        System.out.println("config spear: " + SGMGConfig.GOLEM_SPEAR.get());
        System.out.println("weapon type: " + SGMGMod.getGolemWeaponType(patch));
        Armature armature = Armatures.ENTITY_TYPE_ARMATURES.get(type).get();
        System.out.println("armature: " + armature.name + " " + armature.getClass().getSimpleName() + " joints " + armature.joints.keySet());
        System.out.println("clips under super_golem_mg: " + AnimationManager.REGISTRY.keySet().stream().filter(id -> id.m_135827_().equals("super_golem_mg")).count());
        for (GoalSelector.WrappedGoal goal : golem.f_21345_.goals) {
            String firstClips = goal.goal() instanceof AvalonAnimatedAttackGoal<?> attack
                    ? " first clips " + attack.behaviors.series.stream().map(series -> series.behaviors().get(0).animation()).toList() : "";
            System.out.println("goal priority " + goal.priority() + ": " + goal.goal().getClass().getSimpleName() + firstClips);
        }
        System.out.println("living animations: " + sorted(patch.getAnimator().getLivingAnimations()));
        for (Object message : player.received) {
            if (message instanceof SPChangeLivingMotion motion) {
                System.out.println("player received SPChangeLivingMotion for entity " + motion.entityId + ": " + sorted(motion.animations));
            }
        }
        for (Attribute attribute : List.of(EpicFightAttributes.MAX_STRIKES.get(), EpicFightAttributes.IMPACT.get(), EpicFightAttributes.WEIGHT.get())) {
            System.out.println("attribute " + attribute.name() + ": " + golem.attributes.get(attribute));
        }
        patch.updateMotion(true);
        System.out.println("motion: " + patch.currentLivingMotion);
        for (InteractionHand hand : InteractionHand.values()) {
            System.out.println(hand + ": swing " + patch.getSwingSound(hand) + ", hit " + patch.getWeaponHitSound(hand) + ", collider " + patch.getColliderMatching(hand));
        }
        MultiBufferSource buffer = new MultiBufferSource();
        ClientEngine.getInstance().renderEngine.renderEntity(golem, buffer, 15728880, 1.0F);
        for (MultiBufferSource.Draw draw : buffer.draws) {
            System.out.println("draw " + draw.what() + (draw.type() == null ? "" : " " + draw.type().name() + " " + draw.type().texture()) + " alpha " + draw.alpha());
        }
    }

    private static String arg(String[] args, int index) {
        return index < args.length && !args[index].equals("-") ? args[index] : null;
    }

    private static ItemStack stack(String id) {
        if (id == null) {
            return ItemStack.EMPTY;
        }
        var item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("no item " + id);
        }
        return new ItemStack(item);
    }

    private static SoundEvent sound(String path) {
        return new SoundEvent(ResourceLocation.fromNamespaceAndPath("epicfight", path));
    }

    private static String sorted(Map<?, ?> map) {
        Map<String, Object> byName = new TreeMap<>();
        map.forEach((key, value) -> byName.put(key.toString(), value));
        return byName.toString();
    }
}
