/*
 * Kind 0 sends an InternalImageProcessor, an ImageProcessor.Request and a completer to
 * InternalImageProcessor.b; every other kind sends a BBDeviceController, a PinEntryResult and a
 * Hashtable to BBDeviceController.X1.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import java.util.Hashtable;

public final class o implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind is the third constructor argument, and the payloads around it are kept in order as
     * b, c and d; they must match the kind's casts or run fails.
     */
    public o(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                InternalImageProcessor.b((InternalImageProcessor) this.b, (ImageProcessor.Request) this.c, (CallbackToFutureAdapter.Completer) this.d);
                return;
            default:
                BBDeviceController.X1((BBDeviceController) this.b, (BBDeviceController.PinEntryResult) this.c, (Hashtable) this.d);
                return;
        }
    }
}
