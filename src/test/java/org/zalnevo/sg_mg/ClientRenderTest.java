/*
 * Checks how the metal golem is drawn on the client: which renderer its entity type gets, and
 * which meshes, held items, overlays and debug draws one frame records. Each test spawns a golem
 * through TestGame and renders it with the Epic Fight render engine through frame. It then
 * compares the recorded draws, flattened to strings, with expected lists. The game is loaded once
 * for the class, and modBus is kept so a test can post client setup again; the test that empties
 * the registries puts them back in a finally block, because the later tests in the same game need
 * them.
 */
package org.zalnevo.sg_mg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.xkmc.modulargolems.content.entity.common.AbstractGolemEntity;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;
import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemPartType;
import dev.xkmc.modulargolems.content.item.equipments.GolemModelItem;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zalnevo.sg_mg.entity.client.MGRenderer;

import yesman.epicfight.client.ClientEngine;

/** J13, J14: the metal golem's vanilla and patched renderers. */
class ClientRenderTest {
    /**
     * Texture of the default material, which every part given no other material draws with in the
     * expected lists below.
     */
    static final String IRON = "modulargolems:textures/entity/metal_golem/iron.png";
    @TempDir
    static Path gameDir;
    /**
     * Mod event bus returned by the loader; the renderer test posts FMLClientSetupEvent on it to
     * run renderer registration again.
     */
    static EventBus modBus;

    @BeforeAll
    static void start() {
        modBus = TestGame.load(gameDir);
    }

    /**
     * Renders one frame into buffer and turns each recorded draw into "what type-name texture
     * light alpha". A draw with no render type drops the middle part, as in "layers 240 1.0".
     */
    static List<String> frame(MetalGolemEntity golem, MultiBufferSource buffer) {
        // Light 240 and partial tick 1.0 are passed on every render, so 240 is the light of
        // ordinary draws in the expected strings.
        ClientEngine.getInstance().renderEngine.renderEntity(golem, buffer, 240, 1.0F);
        return buffer.draws.stream().map(draw -> draw.what() + (draw.type() == null ? "" : " " + draw.type().name() + " " + draw.type().texture())
                + " " + draw.light() + " " + draw.alpha()).toList();
    }

    /**
     * Uses a new buffer, so the list holds only this frame's draws.
     */
    static List<String> frame(MetalGolemEntity golem) {
        return frame(golem, new MultiBufferSource());
    }

    /**
     * Asserts that the registered provider builds an MGRenderer that records nothing when render
     * is called on it directly. It then removes the metal golem type, runs client setup again and
     * expects an ERROR log line and no provider.
     */
    @Test
    @SuppressWarnings("unchecked")
    void metalGolemTypeGetsMGRendererThatDrawsNoParts() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(TestGame.METAL_GOLEM);
        // The provider is kept so the finally block can put it back.
        var provider = EntityRenderers.PROVIDERS.get(type);
        var renderer = (EntityRenderer<MetalGolemEntity>) provider.create(new EntityRendererProvider.Context());
        assertTrue(renderer instanceof MGRenderer);
        MultiBufferSource buffer = new MultiBufferSource();
        renderer.render(TestGame.spawn(), 0.0F, 1.0F, new PoseStack(), buffer, 240);
        assertEquals(List.of(), buffer.draws);

        // With the entity type gone, setup must log the error and register nothing, so PROVIDERS
        // is cleared first to see that.
        ForgeRegistries.ENTITY_TYPES.entries.remove(TestGame.METAL_GOLEM);
        EntityRenderers.PROVIDERS.clear();
        try {
            String log = TestGame.stderrOf(() -> modBus.post(new FMLClientSetupEvent()));
            assertTrue(log.contains("ERROR") && log.contains("Failed to find Metal Golem entity type: modulargolems:metal_golem"), log);
            assertTrue(EntityRenderers.PROVIDERS.isEmpty());
        } finally {
            // Restores the type and its provider so later tests in this game still find the metal
            // golem and its renderer.
            ForgeRegistries.ENTITY_TYPES.entries.put(TestGame.METAL_GOLEM, type);
            EntityRenderers.PROVIDERS.put(type, provider);
        }
    }

    /**
     * Parts draw in the order leg, body, left, right, followed by the layers draw. Only the gold
     * body adds an emissive pass with its own light value; per the test's name that pass comes
     * only where an emissive texture exists, and the iron parts get none.
     */
    @Test
    void partsDrawWithTheirMaterialsAndTheEmissivePassWhereItsTextureExists() {
        MetalGolemEntity golem = TestGame.spawn();
        // Only the body's material slot is set to gold; the other parts keep the default and draw
        // with IRON.
        golem.getMaterials().set(MetalGolemPartType.BODY.ordinal(), new AbstractGolemEntity.GolemMaterial(ResourceLocation.fromNamespaceAndPath("modulargolems", "gold")));
        assertEquals(List.of(
                "mesh super_golem_mg:entity/golem_leg entity_translucent " + IRON + " 240 1.0",
                "mesh super_golem_mg:entity/golem_body entity_translucent modulargolems:textures/entity/metal_golem/gold.png 240 1.0",
                "mesh super_golem_mg:entity/golem_body entity_translucent_emissive modulargolems:textures/entity/metal_golem/gold_emissive.png 15728880 1.0",
                "mesh super_golem_mg:entity/golem_left entity_translucent " + IRON + " 240 1.0",
                "mesh super_golem_mg:entity/golem_right entity_translucent " + IRON + " 240 1.0",
                "layers 240 1.0"), frame(golem));
    }

    /**
     * The cases follow the hands each weapon type uses. An empty main hand with a sword off hand
     * draws no item, sword with axe draws only the main-hand sword, and two axes draw both hands.
     */
    @Test
    void heldItemsDrawInTheHandsThatTheWeaponTypeUses() {
        MetalGolemEntity golem = TestGame.spawn();
        TestGame.hold(golem, null, "iron_golem_sword");
        assertTrue(frame(golem).stream().noneMatch(draw -> draw.startsWith("item")));
        TestGame.hold(golem, "iron_golem_sword", "iron_golem_axe");
        assertEquals(List.of("item modulargolems:iron_golem_sword in MAIN_HAND 240 1.0"), frame(golem).stream().filter(draw -> draw.startsWith("item")).toList());
        TestGame.hold(golem, "iron_golem_axe", "diamond_golem_axe");
        assertEquals(List.of("item modulargolems:iron_golem_axe in MAIN_HAND 240 1.0", "item modulargolems:diamond_golem_axe in OFF_HAND 240 1.0"),
                frame(golem).stream().filter(draw -> draw.startsWith("item")).toList());
    }

    @Test
    void crackOverlayFollowsHealthAndDebugInfoFollowsTheHitBoxFlag() {
        MetalGolemEntity golem = TestGame.spawn();
        // Just above 15.0, the highest health that shows cracks here, so no crackiness overlay may
        // appear.
        golem.health = 15.1F;
        assertTrue(frame(golem).stream().noneMatch(draw -> draw.contains("crackiness")));
        // Each health gives one overlay on the mg_golem mesh with alpha 0.8: 15.0 low, 10.0
        // medium, 5.0 high.
        for (float health : new float[]{15.0F, 10.0F, 5.0F}) {
            golem.health = health;
            String level = health == 15.0F ? "low" : health == 10.0F ? "medium" : "high";
            assertTrue(frame(golem).contains("mesh super_golem_mg:entity/mg_golem entity_cutout_no_cull minecraft:textures/entity/iron_golem/iron_golem_crackiness_"
                    + level + ".png 240 0.8"), level);
        }
        assertFalse(frame(golem).contains("animation debug info 0 1.0"));
        // The debug-info draw appears only while renderHitBoxes is set. The flag is cleared
        // afterwards so later frames draw without it.
        Minecraft.m_91087_().m_91290_().renderHitBoxes = true;
        assertTrue(frame(golem).contains("animation debug info 0 1.0"));
        Minecraft.m_91087_().m_91290_().renderHitBoxes = false;
    }

    @Test
    void whitelistedArmorDrawsWhenItsModelExistsAndABrokenOneIsDisabledOnce() {
        ResourceLocation plain = ResourceLocation.fromNamespaceAndPath("modulargolems", "plain_helmet");
        // plain_helmet is put into the item registry here, because stack looks items up there.
        ForgeRegistries.ITEMS.entries.put(plain, new GolemModelItem(plain, false));
        MetalGolemEntity golem = TestGame.spawn();
        golem.m_8061_(EquipmentSlot.HEAD, TestGame.stack("wind_spirit_helmet"));
        golem.m_8061_(EquipmentSlot.CHEST, TestGame.stack("barbaric_vanguard_chestplate"));
        golem.m_8061_(EquipmentSlot.FEET, TestGame.stack("plain_helmet"));
        // Of the three pieces worn, only wind_spirit_helmet gives sgmg/ draws: a base pass and an
        // emissive pass. The chestplate and plain_helmet give none.
        String log = TestGame.stderrOf(() -> assertEquals(List.of(
                "mesh modulargolems:sgmg/wind_spirit_helmet armor_cutout_no_cull modulargolems:textures/equipments/wind_spirit_helmet.png 240 1.0",
                "mesh modulargolems:sgmg/wind_spirit_helmet armor_cutout_no_cull modulargolems:textures/equipments/wind_spirit_helmet_emissive.png 15728880 1.0"),
                frame(golem).stream().filter(draw -> draw.contains("sgmg/")).toList()));
        // The pieces that draw nothing must also write nothing to stderr.
        assertEquals("", log);

        golem.m_8061_(EquipmentSlot.HEAD, TestGame.stack("roman_guard_helmet"));
        int[] tries = {0};
        // Buffer that counts and throws on every roman_guard_helmet draw and records all other
        // draws as usual.
        MultiBufferSource failing = new MultiBufferSource() {
            @Override
            public void record(String what, RenderType type, int light, float alpha) {
                if (what.contains("sgmg/roman_guard_helmet")) {
                    tries[0]++;
                    throw new IllegalStateException("broken armor mesh");
                }
                super.record(what, type, light, alpha);
            }
        };
        // Two frames with the failing buffer. The broken mesh must be tried once and then
        // disabled, so the second frame never reaches it and the warning appears once.
        String warnings = TestGame.stderrOf(() -> {
            frame(golem, failing);
            frame(golem, failing);
        });
        assertEquals(1, tries[0]);
        // split with limit -1 keeps trailing empty parts, so the number of parts minus one is
        // exactly how often the message occurs, even when it ends the output.
        assertEquals(1, warnings.split("Disabling golem armor mesh modulargolems:sgmg/roman_guard_helmet", -1).length - 1, warnings);
        assertTrue(warnings.contains("WARN"));
    }
}
