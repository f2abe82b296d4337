// Stand-in for Minecraft: a world that entities join.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;

public class Level {
    public final List<Entity> entities = new ArrayList<>();

    /** The entity joins the world; Epic Fight then sets up its patch's AI. */
    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        if (entity.patch != null) {
            entity.patch.onJoinWorld();
        }
    }
}
