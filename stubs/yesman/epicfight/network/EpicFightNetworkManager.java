// Stand-in for Epic Fight's network: delivers a message to each player tracking an entity.
package yesman.epicfight.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EpicFightNetworkManager {
    /**
     * Nothing is encoded or sent; the message object itself lands in each tracking player's list.
     */
    public static void sendToAllPlayerTrackingThisEntity(Object message, Entity entity) {
        for (ServerPlayer player : entity.trackingPlayers) {
            player.received.add(message);
        }
    }
}
