package androidx.camera.core.processing.concurrent;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;

import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable shared by several call sites: taskId picks the action, and target must be the type
 * that case casts to, or run throws ClassCastException. Kinds 0, 3 and the catch-all were the
 * libraries' own lambdas (CameraX's DualSurfaceProcessor, the BBPOS device controller, material's
 * CarouselLayoutManager) and are left to them; nothing in the app builds those kinds, and they do
 * nothing here.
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
            case 4:
                ((AppCompatSpinner) this.target).setSelection(0);
                return;
            case 5:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
