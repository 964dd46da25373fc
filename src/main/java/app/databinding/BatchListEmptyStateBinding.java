/*
 * Binds the batch list's empty-state layout. bind finds its single child with id empty_state_view,
 * wraps it together with the LinearLayout root, and throws naming that id when the child is
 * absent, so each instance holds a non-null emptyView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/batch_list_empty_state.xml, the batch list's empty state (included
 * as batch_list's empty_state).
 */
public final class BatchListEmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The message shown while no batch matches. */
    @NonNull
    public final View emptyView;

    /**
     * Private, so instances come only from bind or inflate, and both check the child before
     * calling it.
     */
    private BatchListEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull View emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchListEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.batch_list_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatchListEmptyStateBinding bind(@NonNull View rootView) {
        int id = R.id.empty_state_view;
        View emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or the cast throws a ClassCastException instead of
        // building the binding.
        return new BatchListEmptyStateBinding((LinearLayout) rootView, emptyView);
    }
}
