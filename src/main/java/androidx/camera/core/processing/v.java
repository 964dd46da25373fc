package androidx.camera.core.processing;

import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.window.area.WindowAreaPresentationSessionCallback;

import checkout.ui.RetailCheckoutFragment;

import app.databinding.EditTextHolder;

/**
 * Runs the action chosen by a; any value above 4 treats b as a NestedScrollView. Kinds 0-2 were
 * the libraries' own lambdas (CameraX's SurfaceEdge and EncoderImpl, Room's tracking LiveData) and
 * are left to them; nothing in the app builds those kinds.
 */
public final class v implements Runnable {
    public final int a;
    public final Object b;

    public v(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 3:
                ((WindowAreaPresentationSessionCallback) this.b).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
            case 4:
                EditTextHolder editTextHolder = ((RetailCheckoutFragment) this.b).binding;
                // Does nothing when the fragment has no binding or no input field.
                if (editTextHolder != null) {
                    EditText editText = editTextHolder.inputField;
                    if (editText != null) {
                        // With all text selected, the next typed character replaces the whole
                        // field.
                        editText.selectAll();
                    }
                }
                return;
            default:
                NestedScrollView nestedScrollView = (NestedScrollView) this.b;
                nestedScrollView.smoothScrollTo(0, nestedScrollView.getBottom());
                return;
        }
    }
}
