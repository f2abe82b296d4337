// Stand-in for Epic Fight: the accessor that its mixin adds to living entity renderers (no members are called).
package yesman.epicfight.mixin.client;

public interface MixinLivingEntityRenderer {
}
