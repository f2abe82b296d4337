/*
 * Defines a common config spec holding three lists of item ids, one each for axes, swords and
 * spears. Each entry must name an item already in the item registry. The spec is built once in the
 * static initializer and registered by the mod constructor. The three public item sets start empty
 * and are filled from the lists on first use by the weapon-type lookup, which then reads only the
 * sets.
 */
package org.zalnevo.sg_mg;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 配置文件类，定义了用于创建Golem装备不同武器类型的配置项。
 */
@Mod.EventBusSubscriber(modid = "super_golem_mg", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SGMGConfig {
    /**
     * One shared builder. The push and pop around the three definitions put all lists in a single
     * section, and build() runs only after pop() has closed that section.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Each list is read with get() and turned into Item sets by the weapon-type lookup.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> GOLEM_AXE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> GOLEM_SWORD;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> GOLEM_SPEAR;

    static {
        BUILDER.push("Golem Item Properties 傀儡武器类型设置");

        // defineListAllowEmpty lets a user empty the list. An empty axe list means no held item is
        // ever classed as an axe.
        GOLEM_AXE = BUILDER
                .comment("Golem Axe Item.","被傀儡视作斧头的物品")
                .defineListAllowEmpty(List.of("Golem Axe Items"),
                        () -> List.of("modulargolems:netherite_golem_axe",
                                "modulargolems:iron_golem_axe",
                                "modulargolems:diamond_golem_axe",
                                "modulargolems:golem_slicing_axe"),
                        SGMGConfig::validateItemName);

        GOLEM_SWORD = BUILDER
                .comment("Golem Sword Item.","被傀儡视作剑的物品")
                .defineListAllowEmpty(List.of("Golem Sword Items"),
                        () -> List.of("modulargolems:netherite_golem_sword",
                                    "modulargolems:iron_golem_sword",
                                    "modulargolems:diamond_golem_sword"),
                        SGMGConfig::validateItemName);

        GOLEM_SPEAR = BUILDER
                .comment("Golem Spear Item.","被傀儡视作矛的物品")
                .defineListAllowEmpty(List.of("Golem Spear Items"),
                        () -> List.of("modulargolems:netherite_golem_spear",
                                "modulargolems:iron_golem_spear",
                                "modulargolems:diamond_golem_spear"),
                        SGMGConfig::validateItemName);
        BUILDER.pop();

        // SPEC is declared further down but assigned here. As a static final it must be set
        // exactly once, in this initializer.
        SPEC = BUILDER.build();
    }

    /**
     * Validates each list entry: it has to be a String naming an item already in the Forge item
     * registry. An id from a mod that is not loaded, or one that is not well formed, fails here.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof String itemName && ForgeRegistries.ITEMS.containsKey(ResourceLocation.tryParse(itemName));
    }

    static final ForgeConfigSpec SPEC;

    /**
     * Resolved Item sets, empty until the weapon-type lookup first fills them from the matching
     * config lists.
     */
    public static Set<Item> axeItems = new HashSet<>();
    public static Set<Item> swordItems = new HashSet<>();
    public static Set<Item> spearItems = new HashSet<>();
}
