/*
 * Captures five values at construction; when CallbackToFutureAdapter attaches a completer, it
 * forwards them with that completer to Futures.a and returns that call's result.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import async.CameraFutureResult;

import java.util.concurrent.ScheduledExecutorService;

public final class d implements CallbackToFutureAdapter.Resolver {
    public final CameraFutureResult a;
    public final ScheduledExecutorService b;
    public final Object c;
    public final boolean d;
    public final long e;

    /**
     * The arguments arrive as (long, executor, object, flag, result), but Futures.a receives them
     * as (result, executor, object, flag, long); keep that mapping if parameters change.
     */
    public d(long j, ScheduledExecutorService scheduledExecutorService, Object obj, boolean z, CameraFutureResult cameraFutureResult) {
        this.a = cameraFutureResult;
        this.b = scheduledExecutorService;
        this.c = obj;
        this.d = z;
        this.e = j;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(this.a, this.b, this.c, this.d, this.e, completer);
    }
}
