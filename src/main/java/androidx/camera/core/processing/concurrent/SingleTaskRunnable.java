/*
 * Calls one of two static methods and needs no target: taskId 0 calls DualSurfaceProcessor.b(),
 * and every other value calls BBDeviceController.b0().
 */
package androidx.camera.core.processing.concurrent;

import com.stripe.bbpos.bbdevice.BBDeviceController;

public final class SingleTaskRunnable implements Runnable {
    public final int taskId;

    public SingleTaskRunnable(int i) {
        this.taskId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                DualSurfaceProcessor.b();
                return;
            default:
                BBDeviceController.b0();
                return;
        }
    }
}
