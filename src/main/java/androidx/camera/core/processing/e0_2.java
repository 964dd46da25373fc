/*
 * Kind 0 hands a SurfaceProcessorWithExecutor and a SurfaceOutput to
 * SurfaceProcessorWithExecutor.a; every other kind calls BBDeviceController.g1 with a controller
 * and a String.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

import com.stripe.bbpos.bbdevice.BBDeviceController;

public final class e0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * b and c must fit the kind's casts, or run throws ClassCastException.
     */
    public e0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.b, (SurfaceOutput) this.c);
                return;
            default:
                BBDeviceController.g1((BBDeviceController) this.b, (String) this.c);
                return;
        }
    }
}
