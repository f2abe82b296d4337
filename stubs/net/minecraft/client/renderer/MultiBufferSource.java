// Stand-in for Minecraft: a render buffer that records each draw call of a frame.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public record Draw(String what, RenderType type, int light, float alpha) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public void record(String what, RenderType type, int light, float alpha) {
        draws.add(new Draw(what, type, light, alpha));
    }
}
