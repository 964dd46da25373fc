/*
 * Groups a LinearLayout root with an inset-aware scroll view and three nested bindings: a toolbar,
 * a list and a progress-bar footer. Each nested binding exposes its own views; getRoot returns the
 * outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class InsetScrollBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding actionBar;

    @NonNull
    public final ProgressBarBinding footer;

    @NonNull
    public final ListBinding list;

    @NonNull
    public final InsetAwareScrollView scrollView;

    /**
     * Arguments come as scrollView, footer, list, actionBar, unlike the field order; each has a
     * distinct type.
     */
    public InsetScrollBinding(@NonNull LinearLayout rootView, @NonNull InsetAwareScrollView scrollView,
                               @NonNull ProgressBarBinding footer, @NonNull ListBinding list, @NonNull ToolbarBinding actionBar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.footer = footer;
        this.list = list;
        this.actionBar = actionBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
