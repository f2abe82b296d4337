// Stand-in for Minecraft's PoseStack: counts pushes and pops, holds no matrices.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public int depth;

    public void m_85836_() {
        depth++;
    }

    public void m_85849_() {
        // Unlike Minecraft, popping below zero does not throw.
        depth--;
    }
}
