/*
 * Wraps one untyped value that serves two interfaces: as a resolver it must hold a
 * CameraFutureResult, and as a DoubleFunction it must hold TransferParameters; calling the method
 * whose cast does not match throws ClassCastException.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import async.CameraFutureResult;

public final class c_2 implements CallbackToFutureAdapter.Resolver, DoubleFunction {
    public final Object a;

    public c_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.c((CameraFutureResult) this.a, completer);
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        // Each call passes the stored parameters and the input unchanged to Rgb.Companion.g.
        return Rgb.Companion.g((TransferParameters) this.a, d);
    }
}
