// Stand-in for Epic Fight: a hit collider.
package yesman.epicfight.api.collider;

public abstract class Collider {
}
