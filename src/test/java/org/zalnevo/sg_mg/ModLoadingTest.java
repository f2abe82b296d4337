/*
 * Checks what loading the mod sets up: the common config file, an MGPatch on each metal golem, the
 * MGArmature bound to the metal golem type, the registered animation clips with their attack
 * phases, and the Epic Fight attributes a golem carries. start writes a config file before the
 * game loads, and the tests then read the loaded state.
 */
package org.zalnevo.sg_mg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.merlin204.avalon.epicfight.animations.AvalonAttackAnimation;
import com.merlin204.avalon.epicfight.animations.AvalonMovementAnimation;

import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zalnevo.sg_mg.entity.MGArmature;
import org.zalnevo.sg_mg.entity.MGPatch;
import org.zalnevo.sg_mg.epicfight.gameassets.SGMGArmatures;
import org.zalnevo.sg_mg.epicfight.gameassets.animation.ModularGolemAnimation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/** J1, J3, J4, J5, J10: what loading the mod sets up. */
class ModLoadingTest {
    @TempDir
    static Path gameDir;
    static Path config;

    @BeforeAll
    static void start() throws Exception {
        // Written before TestGame.load so the load reads it. It lists one registered axe, one item
        // from another namespace and one path with upper-case letters.
        config = gameDir.resolve("config/super_golem_mg-common.toml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "[\"Golem Item Properties 傀儡武器类型设置\"]\n"
                + "\"Golem Axe Items\" = [\"modulargolems:golem_slicing_axe\", \"nomod:ghost_axe\", \"modulargolems:Iron_Golem_Axe\"]\n");
        TestGame.load(gameDir);
    }

    @Test
    void configDropsUnknownItemsAndWritesMissingListsWithDefaults() throws Exception {
        // Only the registered axe survives. The spear list, absent from the file, takes its three
        // defaults.
        assertEquals(List.of("modulargolems:golem_slicing_axe"), SGMGConfig.GOLEM_AXE.get());
        assertEquals(List.of("modulargolems:netherite_golem_spear", "modulargolems:iron_golem_spear", "modulargolems:diamond_golem_spear"),
                SGMGConfig.GOLEM_SPEAR.get());
        // The file is saved again without the dropped entries and with the default lists and their
        // comment text, read back as UTF-8.
        String saved = Files.readString(config);
        assertFalse(saved.contains("ghost_axe") || saved.contains("Iron_Golem_Axe"));
        assertTrue(saved.contains("modulargolems:iron_golem_sword"));
        assertTrue(saved.contains("被傀儡视作剑的物品"));
    }

    @Test
    void patchIsAttachedToEveryMetalGolem() {
        MetalGolemEntity golem = TestGame.spawn();
        MGPatch patch = TestGame.patch(golem);
        assertSame(golem, patch.getOriginal());
        // Each golem gets its own patch object.
        assertTrue(patch != TestGame.patch(TestGame.spawn()));
    }

    @Test
    void mgArmatureIsBoundToTheMetalGolemType() {
        // The armature is looked up by the metal golem's entity type, and its Tool_R and Tool_L
        // must be joints with those names.
        var armature = (MGArmature) Armatures.ENTITY_TYPE_ARMATURES.get(ForgeRegistries.ENTITY_TYPES.getValue(TestGame.METAL_GOLEM)).get();
        assertEquals("Tool_R", armature.Tool_R.name());
        assertEquals("Tool_L", armature.Tool_L.name());
    }

    @Test
    void clipsAreRegisteredWithPhasesOnToolAndArmJoints() {
        // Exactly 36 clips are registered under the mod id, so adding or removing a clip changes
        // this count.
        assertEquals(36, AnimationManager.REGISTRY.keySet().stream().filter(id -> id.m_135827_().equals(SGMGMod.MOD_ID)).count());
        assertEquals("super_golem_mg:spear/skill_1", ModularGolemAnimation.SPEAR_SKILL_1.registryName().toString());
        assertTrue(ModularGolemAnimation.AXE_IDLE.get().repeat);
        assertFalse(ModularGolemAnimation.AXE_DEATH.get().repeat);
        assertTrue(ModularGolemAnimation.SWORD_WALK.get() instanceof AvalonMovementAnimation);
        assertSame(SGMGArmatures.MG_ARMATURE, ModularGolemAnimation.DUAL_AXE_IDLE.get().armature);

        MGArmature mg = SGMGArmatures.MG_ARMATURE.get();
        // In the first dual axe attack, the main-hand phase hits from Tool_R and the off-hand
        // phase from Tool_L.
        List<AvalonAttackAnimation.AvalonPhase> dualAxe = ModularGolemAnimation.DUAL_AXE_ATK_1_1.get().phases;
        assertEquals(InteractionHand.MAIN_HAND, dualAxe.get(0).hand());
        assertSame(mg.Tool_R, dualAxe.get(0).colliders()[0].joint());
        assertEquals(InteractionHand.OFF_HAND, dualAxe.get(1).hand());
        assertSame(mg.Tool_L, dualAxe.get(1).colliders()[0].joint());

        // The single axe's first phase is an off-hand phase on four left-arm joints, the first of
        // them with the GOLEM_HAND collider.
        AvalonAttackAnimation.AvalonPhase leftArm = ModularGolemAnimation.AXE_ATK_1_1.get().phases.get(0);
        assertEquals(InteractionHand.OFF_HAND, leftArm.hand());
        assertEquals(List.of("arm_1_L", "arm_3_L", "arm_5_L", "arm_7_L"), Arrays.stream(leftArm.colliders()).map(pair -> pair.joint().name()).toList());
        assertSame(ModularGolemAnimation.GOLEM_HAND, leftArm.colliders()[0].collider());
        assertEquals(2, ModularGolemAnimation.DUAL_AXE_SKILL_1.get().events.size());
    }

    @Test
    void metalGolemCarriesEpicFightAttributes() {
        MetalGolemEntity golem = TestGame.spawn();
        // The values a metal golem must carry for three Epic Fight attributes.
        assertEquals(10.0, golem.attributes.get(EpicFightAttributes.MAX_STRIKES.get()));
        assertEquals(30.0, golem.attributes.get(EpicFightAttributes.IMPACT.get()));
        assertEquals(200.0, golem.attributes.get(EpicFightAttributes.WEIGHT.get()));
    }
}
