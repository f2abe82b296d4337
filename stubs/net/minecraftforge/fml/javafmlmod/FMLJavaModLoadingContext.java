// Stand-in for Forge: what the loader hands a mod's constructor (its event bus, its configs).
package net.minecraftforge.fml.javafmlmod;

import java.util.EnumMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    public final String modId;
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    private final EventBus modEventBus;

    public FMLJavaModLoadingContext(String modId, EventBus modEventBus) {
        this.modId = modId;
        this.modEventBus = modEventBus;
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Keeps only the spec by type, while Forge wraps it in a ModConfig with its own file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }
}
