// Stand-in for Minecraft: a world that entities join.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Level {
    /** The entity joins the world; Epic Fight then sets up its patch's AI. */
    public void addFreshEntity(Entity entity) {
        if (entity.patch != null) {
            entity.patch.onJoinWorld();
        }
    }
}
