/*
 * Binds the dashboard layout: a LinearLayout root, the edit and delete option views, and the
 * fab_menu_layout container. bind looks up edit_option, delete_option and fab_menu_layout in that
 * order and stops at the first absent one, so the binding exists only when all three are found.
 * The inflate overloads reuse bind after inflating.
 */
package databinding;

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
 * View binding for res/layout/dashboard.xml.
 */
public final class DashboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View editOption;

    @NonNull
    public final View deleteOption;

    @NonNull
    public final LinearLayout fabMenuLayout;

    public DashboardBinding(@NonNull LinearLayout rootView, @NonNull View editOption, @NonNull View deleteOption, @NonNull LinearLayout fabMenuLayout) {
        this.rootView = rootView;
        this.editOption = editOption;
        this.deleteOption = deleteOption;
        this.fabMenuLayout = fabMenuLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the dashboard root itself. When attachToParent is
        // true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_option;
            View editOption = ViewBindings.findChildViewById(rootView, id);
            if (editOption == null) {
                break missingId;
            }
            id = R.id.delete_option;
            View deleteOption = ViewBindings.findChildViewById(rootView, id);
            if (deleteOption == null) {
                break missingId;
            }
            // findChildViewById is generic, so fabMenuLayout takes its type from the assignment. A
            // view with this id that is not a LinearLayout throws ClassCastException here instead
            // of being reported as a missing id.
            id = R.id.fab_menu_layout;
            LinearLayout fabMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (fabMenuLayout == null) {
                break missingId;
            }
            // Example: with edit_option and delete_option present but fab_menu_layout absent, the
            // break leaves id as R.id.fab_menu_layout and skips this return.
            return new DashboardBinding((LinearLayout) rootView, editOption, deleteOption, fabMenuLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
