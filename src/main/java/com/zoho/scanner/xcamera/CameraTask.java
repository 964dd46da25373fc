/*
 * A Runnable whose mode picks its behavior. Mode 0 calls onTick on every registered ScanCallback
 * and reposts itself on the CameraXManager background handler every 200 ms, so it keeps repeating
 * until it is removed from that handler. Any other mode runs a wrapped Runnable on a fresh
 * per-thread task queue.
 */
package com.zoho.scanner.xcamera;

import java.util.ArrayDeque;
import java.util.ArrayList;

import scancallback.ScanCallback;
import scanevents.ScanListeners;
import taskqueue.TaskQueue;

public final class CameraTask implements Runnable {
    public final int mode;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Notifies every registered listener, then runs again after 200 ms.
                CameraXManager cameraXManager = (CameraXManager) this.target;
                for (ScanCallback next : (ArrayList<ScanCallback>) ScanListeners.getInstance().listeners) {
                    // Null entries in the listener list are skipped instead of failing the tick.
                    if (next != null) {
                        next.onTick();
                    }
                }
                // Reposting this same instance is what keeps the loop going.
                cameraXManager.getMBackgroundHandler().postDelayed(this, 200L);
                return;
            default:
                // Gives the current thread a fresh task queue before running the wrapped task.
                Runnable runnable = (Runnable) this.target;
                TaskQueue.threadQueue.set(new ArrayDeque<>());
                runnable.run();
                return;
        }
    }

    /**
     * target must be a CameraXManager for mode 0 and a Runnable for any other mode; a mismatch
     * throws ClassCastException in run.
     */
    public CameraTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
