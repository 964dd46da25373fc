package androidx.camera.core.processing.concurrent;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable shared by several call sites: taskId picks the action, and target must be the type
 * that case casts to, or run throws ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int taskId;

    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                DualSurfaceProcessor.d((DualSurfaceProcessor) this.target);
                return;
            case 1:
                ((ContentLoadingProgressBar) this.target).show();
                return;
            case 2:
                View view = (View) this.target;
                view.requestFocus();
                // Focus is requested first and the follow-up is posted, so it runs on a later pass
                // of the view's message queue, after the focus change.
                view.post(new androidx.compose.material.ripple.a_2(view, 1));
                return;
            case 3:
                BBDeviceController.M0((BBDeviceController) this.target);
                return;
            case 4:
                ((AppCompatSpinner) this.target).setSelection(0);
                return;
            case 5:
                ((Function0) this.target).invoke();
                return;
            // Every taskId outside 0–5 lands here, so target must then be a CarouselLayoutManager.
            default:
                ((CarouselLayoutManager) this.target).B();
                return;
        }
    }
}
