/*
 * Bootstraps the mod by registering the common config and the attribute listener, and maps what a
 * golem holds to a weapon type. getGolemWeaponType turns the configured id lists into Item sets on
 * its first call, then tests the two held items in a fixed priority order. The patch calls it
 * whenever it picks animations, an attack goal or a hand capability.
 */
package org.zalnevo.sg_mg;

import com.mojang.logging.LogUtils;

import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.zalnevo.sg_mg.entity.MGPatch;
import org.zalnevo.sg_mg.item.GolemWeaponType;
import org.slf4j.Logger;

/**
 * 主类，负责初始化模组并注册通用配置。
 */
@Mod(SGMGMod.MOD_ID)
public class SGMGMod {

    public static final String MOD_ID = "super_golem_mg";
    private static final Logger LOGGER = LogUtils.getLogger();

    public SGMGMod(final FMLJavaModLoadingContext context) {
        // Registering in the constructor means SPEC is loaded before getGolemWeaponType reads the
        // GOLEM_* values.
        context.registerConfig(ModConfig.Type.COMMON, SGMGConfig.SPEC);
        // initAttributes runs on the mod event bus and adds combat attributes to the metal golem
        // entity type.
        context.getModEventBus().addListener(MGPatch::initAttributes);
    }

    public static GolemWeaponType getGolemWeaponType (MGPatch mgPatch) {
        Item mainItem = mgPatch.getOriginal().m_21120_(InteractionHand.MAIN_HAND).m_41720_();
        Item offItem = mgPatch.getOriginal().m_21120_(InteractionHand.OFF_HAND).m_41720_();

        // Only the sword set is tested. All three sets are rebuilt while it is empty, and once it
        // holds items the three sets are kept as built.
        if (SGMGConfig.swordItems.isEmpty()) {
            // Each id is parsed and looked up in the item registry. Duplicate ids collapse into
            // one entry because the result is collected into a set.
            SGMGConfig.swordItems =
                    SGMGConfig.GOLEM_SWORD.get().stream().map(itemName ->
                            ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(itemName))).collect(Collectors.toSet());
            SGMGConfig.axeItems =
                    SGMGConfig.GOLEM_AXE.get().stream().map(itemName ->
                            ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(itemName))).collect(Collectors.toSet());
            SGMGConfig.spearItems =
                    SGMGConfig.GOLEM_SPEAR.get().stream().map(itemName ->
                            ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(itemName))).collect(Collectors.toSet());
        }

        // The dual checks come first, because a sword in both hands would also pass the
        // single-sword test below. Examples: axe in main and axe in off gives DUAL_AXE; axe in
        // main and sword in off passes neither dual test and gives AXE.
        if (SGMGConfig.axeItems.contains(mainItem) && SGMGConfig.axeItems.contains(offItem)) {
            return GolemWeaponType.DUAL_AXE; // 双斧
        }

        if (SGMGConfig.swordItems.contains(mainItem) && SGMGConfig.swordItems.contains(offItem)) {
            return GolemWeaponType.DUAL_SWORD; // 双剑
        }

        // An item listed as both sword and axe, held in the main hand alone, resolves to SWORD
        // because this test runs before the axe test.
        if (SGMGConfig.swordItems.contains(mainItem)) {
            return GolemWeaponType.SWORD; // 剑
        }

        if (SGMGConfig.axeItems.contains(mainItem)) {
            return GolemWeaponType.AXE; // 斧
        }


        // Spears are only checked in the main hand. A spear held only in the off hand yields
        // NORMAL.
        if (SGMGConfig.spearItems.contains(mainItem)) {
            return GolemWeaponType.SPEAR; // 矛
        }

        return GolemWeaponType.NORMAL; // 默认类型
    }

}
