// Stand-in for Minecraft's client: the player, a classpath resource manager and the hit-box flag.
package net.minecraft.client;

import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_ = new Player();
    private final ResourceManager resourceManager = new ResourceManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Reads only the glowing flag; Minecraft also outlines players for a spectator holding the
     * outline key.
     */
    public boolean m_91314_(Entity entity) {
        return entity.glowing;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** Finds {@code assets/<namespace>/<path>} on the classpath. */
    public static class ResourceManager {
        public Optional<URL> m_213713_(ResourceLocation id) {
            return Optional.ofNullable(Minecraft.class.getClassLoader().getResource("assets/" + id.m_135827_() + "/" + id.m_135815_()));
        }
    }

    public static class EntityRenderDispatcher {
        public boolean renderHitBoxes;

        public boolean m_114377_() {
            return renderHitBoxes;
        }
    }
}
