package androidx.camera.core.processing;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zoho.erp.retail.R;
import com.zoho.invoice.base.BaseActivity;

import aldavik.ui.SerialNumberAdapter;

/**
 * Runs the action chosen by a. Any value above 3 treats b as a SerialNumberAdapter and c as a
 * TextView. Kinds 0-3 were the libraries' own lambdas (CameraX's surface processor,
 * constraintlayout's ViewTransition, the BBPOS device controller) and are left to them; nothing in
 * the app builds those kinds.
 */
public final class d0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public d0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            default:
                SerialNumberAdapter serialNumberAdapter = (SerialNumberAdapter) this.b;
                TextView textView = (TextView) this.c;
                BaseActivity baseActivity = serialNumberAdapter.getActivity();
                // A null textView gets neither the selection background nor the tick. Both
                // drawables are loaded from the adapter's activity.
                if (textView != null) {
                    textView.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.zb_serial_number_selection_bg));
                }
                if (textView != null) {
                    // The tick goes in the end slot, so it sits on the right in left-to-right
                    // layouts and on the left in right-to-left ones.
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(baseActivity, R.drawable.ic_zb_selected_tick), null);
                    return;
                }
                return;
        }
    }
}
