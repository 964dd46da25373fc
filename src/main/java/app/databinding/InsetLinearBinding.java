/*
 * Wraps an inset-aware LinearLayout root together with a divider view and an inner LinearLayout
 * for content, so both can be reached without lookups. getRoot returns the inset-aware root, which
 * is the view to attach to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class InsetLinearBinding implements ViewBinding {
    @NonNull
    public final InsetAwareLinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout content;

    public InsetLinearBinding(@NonNull InsetAwareLinearLayout rootView, @NonNull View divider,
                               @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.divider = divider;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
