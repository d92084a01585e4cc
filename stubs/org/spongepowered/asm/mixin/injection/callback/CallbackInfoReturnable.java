// Stand-in for Mixin: the callback of a method with a result; setting the result cancels.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R value;

    public CallbackInfoReturnable(R value) {
        this.value = value;
    }

    public R getReturnValue() {
        return value;
    }

    public void setReturnValue(R value) {
        this.value = value;
        // No cancellable check here, unlike Mixin, which throws.
        cancel();
    }
}
