// Stand-in for Minecraft: an entity with its type, id, vehicle, movement, tracking players and Epic Fight patch.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class Entity {
    private static int lastId;
    public final EntityType<?> type;
    private final int id = ++lastId;
    public Entity vehicle;
    public Vec3 deltaMovement = Vec3.ZERO;
    public boolean glowing;
    public final List<ServerPlayer> trackingPlayers = new ArrayList<>();
    /** Set by Epic Fight's patch registry when the entity is created. */
    public MobPatch<?> patch;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public int m_19879_() {
        return id;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /**
     * Always false here; Minecraft checks invisibility and teams.
     */
    public boolean m_20177_(Player player) {
        return false;
    }

    /** The server starts sending this entity to the player; Epic Fight's patch hears of it. */
    public void startTracking(ServerPlayer player) {
        trackingPlayers.add(player);
        if (patch != null) {
            patch.onStartTracking(player);
        }
    }
}
