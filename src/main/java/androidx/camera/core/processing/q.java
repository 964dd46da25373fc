package androidx.camera.core.processing;

import android.widget.AdapterView;

import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler2;

import app.databinding.LineItemLayout;

/**
 * Runs the action chosen by a (4: the line item's type spinner gets its listener). The other
 * kinds were the libraries' own lambdas (CameraX's SurfaceEdge and EncoderImpl, the BBPOS device
 * controller, Sentry's frames tracker, Firebase installations and messaging) and are left to them;
 * nothing in the app builds those kinds, and they do nothing here.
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
            case 4:
                LineItemHandler2 lineItemHandler2 = (LineItemHandler2) this.b;
                LineItemLayout lineItemLayout = lineItemHandler2.getBinding();
                // The listener is attached only when both the binding and its spinner exist;
                // otherwise this does nothing.
                if (lineItemLayout != null) {
                    AdapterView itemSpinner = lineItemLayout.viewTypeSpinner;
                    if (itemSpinner != null) {
                        itemSpinner.setOnItemSelectedListener(lineItemHandler2.getItemSelectedListener());
                    }
                }
                return;
        }
    }
}
