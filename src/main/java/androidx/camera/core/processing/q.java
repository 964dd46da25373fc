package androidx.camera.core.processing;

import android.widget.AdapterView;

import androidx.camera.video.internal.encoder.EncoderImpl;

import com.google.firebase.messaging.FirebaseMessaging;
import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.stripeterminal.io.sentry.android.core.ActivityFramesTracker;
import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler2;

import app.databinding.LineItemLayout;

/**
 * Runs the action chosen by a; any value above 5 treats b as FirebaseMessaging.
 */
public final class q implements Runnable {
    public final int a;
    public final Object b;

    public q(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceEdge.a((SurfaceEdge) this.b);
                return;
            case 1:
                EncoderImpl.p((EncoderImpl) this.b);
                return;
            case 2:
                BBDeviceController.I0((BBDeviceController) this.b);
                return;
            case 3:
                ActivityFramesTracker.b((ActivityFramesTracker) this.b);
                return;
            case 4:
                LineItemHandler2 lineItemHandler2 = (LineItemHandler2) this.b;
                LineItemLayout lineItemLayout = lineItemHandler2.binding;
                // The listener is attached only when both the binding and its spinner exist;
                // otherwise this does nothing.
                if (lineItemLayout != null) {
                    AdapterView itemSpinner = lineItemLayout.viewTypeSpinner;
                    if (itemSpinner != null) {
                        itemSpinner.setOnItemSelectedListener(lineItemHandler2.itemSelectedListener);
                    }
                }
                return;
            case 5:
                ((com.google.firebase.installations.a_2) this.b).a();
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
                if (firebaseMessaging.f.a()) {
                    firebaseMessaging.f();
                }
                return;
        }
    }
}
