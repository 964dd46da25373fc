/*
 * Pairs a LinearLayout root with a ComposeView and a nested ListToolbarBinding, so Compose content
 * and a toolbar section can be reached from one object; getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    /**
     * The section is a whole binding rather than a view; its views are reached through its own
     * fields and its root through its getRoot.
     */
    @NonNull
    public final ListToolbarBinding section;

    public ComposeHostBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
                               @NonNull ListToolbarBinding section) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.section = section;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
