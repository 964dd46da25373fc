/*
 * Adapts a CameraFutureResult, a scheduled executor and a long into a CallbackToFutureAdapter
 * resolver; once a completer is attached, all four go to Futures.d, and its return value becomes
 * the resolver's result.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import async.CameraFutureResult;

import java.util.concurrent.ScheduledExecutorService;

public final class a_2 implements CallbackToFutureAdapter.Resolver {
    public final CameraFutureResult a;
    public final ScheduledExecutorService b;
    public final long c;

    /**
     * The long comes first here but is stored last, as c.
     */
    public a_2(long j, ScheduledExecutorService scheduledExecutorService, CameraFutureResult cameraFutureResult) {
        this.a = cameraFutureResult;
        this.b = scheduledExecutorService;
        this.c = j;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.d(this.a, this.b, this.c, completer);
    }
}
