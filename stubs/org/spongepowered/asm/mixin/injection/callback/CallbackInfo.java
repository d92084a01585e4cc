// Stand-in for Mixin: the callback handed to an injection handler; cancelling returns early.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    public void cancel() {
        // Unlike Mixin, never throws when the injection is not cancellable.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
