/*
 * Runs one of two actions from two payload slots whose meaning depends on kind. Kind 0 hands extra
 * as a Runnable and target as an Executor to Recorder.c. Any other kind evaluates target as a
 * Callable and resolves the future held by extra with the value the Callable returns.
 */
package androidx.camera.video;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import futures.CallableFuture;

public final class CallbackRunnable implements Runnable {

    public final Object extra;
    public final int kind;
    public final Object target;

    public CallbackRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                // The arguments are passed in reverse of the field order: extra first, then
                // target.
                Recorder.c((Runnable) this.extra, (Executor) obj);
                return;
            default:
                Callable callable = (Callable) this.target;
                AbstractResolvableFuture abstractResolvableFuture = ((CallableFuture.Holder) this.extra).this$0;
                try {
                    abstractResolvableFuture.set(callable.call());
                    return;
                } catch (Exception e2) {
                    abstractResolvableFuture.setException(e2);
                    return;
                }
        }
    }
}
