// Stand-in for Forge's mod loader: finds the @Mod classes and mod-bus subscribers (ClassGraph) and runs the loading stages.
package net.minecraftforge.fml;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class ModLoader {
    /** Loads every mod on the classpath into a game whose folder is {@code gameDir}; returns the mod event bus. */
    public static EventBus load(Path gameDir, Dist dist) {
        EventBus modBus = new EventBus();
        List<FMLJavaModLoadingContext> contexts = new ArrayList<>();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Class<?> modClass : scan.getClassesWithAnnotation(Mod.class.getName()).loadClasses()) {
                FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modClass.getAnnotation(Mod.class).value(), modBus);
                construct(modClass, context);
                contexts.add(context);
            }
            for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName()).loadClasses()) {
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // Forge-bus subscribers are skipped, where Forge puts them on its game event bus,
                // and the modid attribute is never read.
                if (info.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(info.value()).contains(dist)) {
                    modBus.register(subscriber);
                }
            }
        }
        for (FMLJavaModLoadingContext context : contexts) {
            // Only COMMON specs are loaded here, while Forge also loads CLIENT configs on the
            // client and SERVER configs for each world.
            ForgeConfigSpec common = context.configs.get(ModConfig.Type.COMMON);
            if (common != null) {
                common.load(gameDir.resolve("config").resolve(context.modId + "-common.toml"));
            }
        }
        modBus.post(new AnimationManager.AnimationRegistryEvent());
        AnimationManager.buildAll();
        modBus.post(new EntityPatchRegistryEvent(EpicFightCapabilities.ENTITY_PATCH_PROVIDERS));
        modBus.post(new EntityAttributeModificationEvent());
        // Queued work runs at once, on the calling thread.
        modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new PatchedRenderersEvent.Add(new EntityRendererProvider.Context()));
        }
        return modBus;
    }

    private static void construct(Class<?> modClass, FMLJavaModLoadingContext context) {
        try {
            try {
                modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                modClass.getConstructor().newInstance();
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot construct mod " + modClass.getName(), e);
        }
    }
}
