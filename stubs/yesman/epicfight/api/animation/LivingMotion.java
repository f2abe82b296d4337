// Stand-in for Epic Fight: a living motion.
package yesman.epicfight.api.animation;

public interface LivingMotion {
}
