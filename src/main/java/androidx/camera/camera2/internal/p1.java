package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.zoho.erp.retail.R;

import payments.ui.RetailManualPaymentConfirmationFragment;

/**
 * Runnables posted on a view, picked by kind. Kind 7 is the manual payment confirmation sheet's:
 * posted on its close icon so it runs after the first layout.
 */
public final class p1 implements Runnable {
    public final Object a;
    public final int b;

    public p1(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        switch (this.b) {
            case 7: {
                // The small close icon is given a larger touch area (12dp on each side) within its
                // parent, once the layout has given it its bounds. A destroyed view does nothing.
                View root = ((RetailManualPaymentConfirmationFragment) this.a).getView();
                if (root == null) {
                    return;
                }
                View close = root.findViewById(R.id.close);
                if (close == null || !(close.getParent() instanceof View)) {
                    return;
                }
                Rect bounds = new Rect();
                close.getHitRect(bounds);
                int extra = root.getResources().getDimensionPixelSize(R.dimen.zf_size_12dp);
                bounds.inset(-extra, -extra);
                ((View) close.getParent()).setTouchDelegate(new TouchDelegate(bounds, close));
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.b);
        }
    }
}
