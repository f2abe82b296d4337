// Stand-in for Epic Fight: the packet that sets an entity's living animations on clients.
package yesman.epicfight.network.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/**
 * Holds the packet's entity id and its motion-to-animation entries in insertion order, and it is
 * never serialized.
 */
public class SPChangeLivingMotion {
    public final int entityId;
    public final Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> animations = new LinkedHashMap<>();

    public SPChangeLivingMotion(int entityId) {
        this.entityId = entityId;
    }

    public void putEntries(Set<Map.Entry<LivingMotion, AssetAccessor<? extends StaticAnimation>>> entries) {
        // A motion that is already present keeps its position but takes the later animation.
        entries.forEach(entry -> animations.put(entry.getKey(), entry.getValue()));
    }
}
