/*
 * Wraps a layout whose only bound view is its LinearLayout root, which getRoot returns as is.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public RootLinearBinding(@NonNull LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
