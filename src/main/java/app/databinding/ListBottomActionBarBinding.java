/*
 * Binds the bottom bar layout by finding its single required child, the action buttons row, under
 * a LinearLayout root. There is no inflate, so the caller must pass an already inflated view to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/list_bottom_action_bar.xml (the list's multi-selection bottom bar).
 */
public final class ListBottomActionBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionButtonsLayout;

    /**
     * Private, so instances come only from bind, after the child has been found.
     */
    private ListBottomActionBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionButtonsLayout) {
        this.rootView = rootView;
        this.actionButtonsLayout = actionButtonsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBottomActionBarBinding bind(@NonNull View rootView) {
        // findChildViewById searches rootView's descendants, and a null result means no view in
        // that tree has the id.
        LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, R.id.action_buttons_layout);
        if (actionButtonsLayout == null) {
            // getResourceName turns the int id into a readable name ending in
            // id/action_buttons_layout, so the message names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_buttons_layout)));
        }
        return new ListBottomActionBarBinding((LinearLayout) rootView, actionButtonsLayout);
    }
}
