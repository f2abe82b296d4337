// Stand-in for Epic Fight: the living motions that the mod uses.
package yesman.epicfight.api.animation;

public enum LivingMotions implements LivingMotion {
    IDLE, WALK, DEATH, FALL, INACTION, MOUNT
}
