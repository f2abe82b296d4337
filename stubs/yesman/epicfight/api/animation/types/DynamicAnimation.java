// Stand-in for Epic Fight: base of animations.
package yesman.epicfight.api.animation.types;

public abstract class DynamicAnimation {
}
