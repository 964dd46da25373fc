package androidx.camera.core.processing;

import android.widget.EditText;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.core.widget.NestedScrollView;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;

import checkout.ui.RetailCheckoutFragment;

import app.databinding.EditTextHolder;

/**
 * Runs the action chosen by a; any value above 4 treats b as a NestedScrollView.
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
            case 0:
                SurfaceEdge.b((SurfaceEdge) this.b);
                return;
            case 1:
                EncoderImpl.h((EncoderImpl) this.b);
                return;
            case 2:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.b);
                return;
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
