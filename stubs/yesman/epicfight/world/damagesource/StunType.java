// Stand-in for Epic Fight: stun types.
package yesman.epicfight.world.damagesource;

/**
 * Epic Fight has more stun types than these two.
 */
public enum StunType {
    SHORT, LONG
}
