// Stand-in for Mixin: the callback of an injection, which can cancel the target method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    /**
     * This stub always allows a cancel; Mixin throws when the injection is not cancellable.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
