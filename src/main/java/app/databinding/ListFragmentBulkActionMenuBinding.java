/*
 * Binds the bulk action menu: a delete view and an update TextView under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind checks btn_delete and then btn_update, and
 * throws with the first missing id's resource name. ListFragmentBinding runs this bind on its
 * bulk_action_menu view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/list_fragment_bulk_action_menu.xml.
 */
public final class ListFragmentBulkActionMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * btnDelete is a plain View, so any widget type is accepted under btn_delete.
     */
    @NonNull
    public final View btnDelete;

    /**
     * btnUpdate must be a TextView or subclass, or the cast in bind fails.
     */
    @NonNull
    public final TextView btnUpdate;

    /**
     * Public; keeps the references as given, without the checks bind makes.
     */
    public ListFragmentBulkActionMenuBinding(@NonNull LinearLayout rootView, @NonNull View btnDelete, @NonNull TextView btnUpdate) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnUpdate = btnUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentBulkActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentBulkActionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; attaching happens below when asked.
        View root = inflater.inflate(R.layout.list_fragment_bulk_action_menu, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentBulkActionMenuBinding bind(@NonNull View rootView) {
        // id tracks the last id tried so the throw can name it.
        int id;
        missingId: {
            // btn_delete is checked first, so if both views are absent, the message names
            // btn_delete.
            id = R.id.btn_delete;
            View btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btn_update;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }
            // Reached only when both views exist; the root must be a LinearLayout.
            return new ListFragmentBulkActionMenuBinding((LinearLayout) rootView, btnDelete, btnUpdate);
        }
        // For example, a missing update view yields a message ending in id/btn_update.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
