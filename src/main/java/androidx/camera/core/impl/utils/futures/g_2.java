package androidx.camera.core.impl.utils.futures;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.search.SearchView;
import com.s.ht.TaskExecutor;
import com.stripe.android.stripe3ds2.views.InformationZoneView;
import com.stripe.bbpos.bbdevice.BBDeviceController;

import java.io.ByteArrayInputStream;
import java.util.concurrent.ScheduledFuture;

import stream.StreamHelper;

/**
 * Runs the action chosen by the int given at construction. b must have the type that case casts
 * to, or run throws ClassCastException.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final Object b;

    public g_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                Futures.b((ScheduledFuture) this.b);
                return;
            case 1:
                StreamHelper.closeStream((ByteArrayInputStream) this.b);
                return;
            case 2:
                SearchView searchView = (SearchView) this.b;
                View editText = searchView.k;
                // The focus accessibility event (8 is TYPE_VIEW_FOCUSED) is sent only when the
                // focus request succeeds.
                if (editText.requestFocus()) {
                    editText.sendAccessibilityEvent(8);
                }
                // When A is set and an insets controller exists, the keyboard is shown through it
                // and the InputMethodManager path below is skipped.
                if (searchView.A) {
                    WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(editText);
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(editText.getContext(), InputMethodManager.class);
                // Flag 1 is SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(editText, 1);
                return;
            case 3:
                TaskExecutor.runTask((Runnable) this.b);
                return;
            case 4:
                InformationZoneView.c((View) this.b);
                return;
            // Every value other than 0 to 4 ends up here.
            default:
                BBDeviceController.g((BBDeviceController) this.b);
                return;
        }
    }
}
