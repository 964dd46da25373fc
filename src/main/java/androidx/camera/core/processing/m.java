/*
 * Runs one static call chosen by the kind: 0 calls DefaultSurfaceProcessor.j, 1 calls
 * BBDeviceController.W, and any other value calls AndroidThreadChecker.a.
 */
package androidx.camera.core.processing;

import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.stripeterminal.io.sentry.android.core.internal.util.AndroidThreadChecker;

public final class m implements Runnable {
    public final int a;

    public m(int i) {
        this.a = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        // No payload is captured, so the kind alone selects the call.
        if (i == 0) {
            DefaultSurfaceProcessor.j();
        } else if (i != 1) {
            AndroidThreadChecker.a();
        } else {
            BBDeviceController.W();
        }
    }
}
