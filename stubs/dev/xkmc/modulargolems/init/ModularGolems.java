// Stand-in for Modular Golems' mod class: registers the metal golem and the items that the mod names.
package dev.xkmc.modulargolems.init;

import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;
import dev.xkmc.modulargolems.content.item.equipments.GolemModelItem;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("modulargolems")
public class ModularGolems {
    public static final EntityType<MetalGolemEntity> METAL_GOLEM = new EntityType<>(MetalGolemEntity::new);

    public ModularGolems() {
        // Writes registry maps directly, not through Forge registration.
        ForgeRegistries.ENTITY_TYPES.entries.put(id("metal_golem"), METAL_GOLEM);
        for (String metal : List.of("iron", "diamond", "netherite")) {
            for (String weapon : List.of("axe", "sword", "spear")) {
                ForgeRegistries.ITEMS.entries.put(id(metal + "_golem_" + weapon), new Item());
            }
        }
        ForgeRegistries.ITEMS.entries.put(id("golem_slicing_axe"), new Item());
        for (String set : List.of("barbaric_vanguard", "roman_guard", "wind_spirit")) {
            for (String piece : List.of("chestplate", "helmet", "shinguard")) {
                ForgeRegistries.ITEMS.entries.put(id(set + "_" + piece), new GolemModelItem(id(set + "_" + piece), set.equals("wind_spirit")));
            }
        }
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("modulargolems", path);
    }
}
