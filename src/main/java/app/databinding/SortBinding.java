/*
 * Binds the sort screen: a list container plus an included save/close bar. inflate builds the tree
 * and calls bind. bind finds sort_item_layout and then close_save, stopping at the first one
 * missing, and wraps the second in its own CloseSaveBinding.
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
 * View binding for res/layout/sort.xml.
 */
public final class SortBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout sortItem;

    @NonNull
    public final CloseSaveBinding closeSave;

    public SortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sortItem, @NonNull CloseSaveBinding closeSave) {
        this.rootView = rootView;
        this.sortItem = sortItem;
        this.closeSave = closeSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SortBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, and id still holds the id last searched,
        // which the message below reports.
        missingId: {
            id = R.id.sort_item_layout;
            LinearLayout sortItem = ViewBindings.findChildViewById(rootView, id);
            if (sortItem == null) {
                break missingId;
            }
            id = R.id.close_save;
            // Fetched as a plain View because it is handed to CloseSaveBinding.bind below rather
            // than stored as is.
            View closeSaveView = ViewBindings.findChildViewById(rootView, id);
            if (closeSaveView == null) {
                break missingId;
            }
            CloseSaveBinding closeSave = CloseSaveBinding.bind(closeSaveView);
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new SortBinding((LinearLayout) rootView, sortItem, closeSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
