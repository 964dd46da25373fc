/*
 * Holds a RelativeLayout root and a FrameLayout child, contentFrame, and returns the
 * RelativeLayout from getRoot so the caller can attach the whole layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OverlayFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RelativeLayout rootLayout;

    public OverlayFrameBinding(@NonNull RelativeLayout rootView,
                                @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
