// Stand-in for Epic Fight: an animation pose (no data).
package yesman.epicfight.api.animation;

public class Pose {
}
