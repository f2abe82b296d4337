// Stand-in for Avalon: animation events, held as their kind and frame.
package com.merlin204.avalon.util;

public class AvalonEventUtils {
    public record Event(String kind, int frame) {
    }

    public static Event simpleGroundSplit(int frame, double distance, double x, double y, double z, double radius, boolean onGround) {
        return new Event("ground_split", frame);
    }

    public static Event chaseToTarget(int startFrame, int endFrame, float speed, float distance) {
        return new Event("chase", startFrame);
    }
}
