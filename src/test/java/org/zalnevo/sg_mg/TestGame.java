/*
 * Helpers shared by the test classes to load the game, spawn metal golems, reach their MGPatch,
 * build item stacks, fill both hands and capture what an action writes to stderr.
 */
package org.zalnevo.sg_mg;

import dev.xkmc.modulargolems.content.entity.metalgolem.MetalGolemEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.zalnevo.sg_mg.entity.MGPatch;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/**
 * Starts the stand-in game as the example does. Each test class runs in a JVM of its own, so each
 * class is one game.
 */
public final class TestGame {
    public static final ResourceLocation METAL_GOLEM = ResourceLocation.fromNamespaceAndPath("modulargolems", "metal_golem");

    /**
     * Loads the mod on the client side with gameDir as the game directory and returns the bus that
     * ModLoader.load gives.
     */
    public static EventBus load(Path gameDir) {
        return ModLoader.load(gameDir, Dist.CLIENT);
    }

    /**
     * Creates a golem from the registered metal golem type and adds it to a new Level, so each
     * call gives a golem in its own level.
     */
    public static MetalGolemEntity spawn() {
        MetalGolemEntity golem = (MetalGolemEntity) ForgeRegistries.ENTITY_TYPES.getValue(METAL_GOLEM).create();
        new Level().addFreshEntity(golem);
        return golem;
    }

    /**
     * Gets the golem's MGPatch through Epic Fight's capabilities.
     */
    public static MGPatch patch(MetalGolemEntity golem) {
        return EpicFightCapabilities.getEntityPatch(golem, MGPatch.class);
    }

    /** A stack of the modulargolems item with this path; null gives the empty stack. */
    public static ItemStack stack(String path) {
        return path == null ? ItemStack.EMPTY : new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("modulargolems", path)));
    }

    /**
     * Always sets both hands through m_8061_, so a null argument empties that hand instead of
     * leaving the old item there.
     */
    public static void hold(MetalGolemEntity golem, String mainHand, String offHand) {
        golem.m_8061_(EquipmentSlot.MAINHAND, stack(mainHand));
        golem.m_8061_(EquipmentSlot.OFFHAND, stack(offHand));
    }

    /**
     * Swaps System.err for a UTF-8 buffer while action runs and restores the old stream in
     * finally, even when action throws. The captured text is returned only if action completes.
     */
    public static String stderrOf(Runnable action) {
        PrintStream old = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setErr(old);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
