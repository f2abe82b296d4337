// Stand-in for Minecraft: an entity's walk animation speed.
package net.minecraft.world.entity;

public class WalkAnimationState {
    public float speed;

    public float m_267731_() {
        return speed;
    }
}
