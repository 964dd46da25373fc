/*
 * Binds the add-batches section, whose only required child is the add-batches view under a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up that one
 * child and either returns a new binding or throws a NullPointerException naming the missing id.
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
 * View binding for res/layout/base_tracking_search_layout_add_batches.xml.
 */
public final class BaseTrackingSearchLayoutAddBatchesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View btnAddBatches;

    /**
     * Stores both references without checks; bind is what guarantees they are non-null.
     */
    public BaseTrackingSearchLayoutAddBatchesBinding(@NonNull LinearLayout rootView, @NonNull View btnAddBatches) {
        this.rootView = rootView;
        this.btnAddBatches = btnAddBatches;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTrackingSearchLayoutAddBatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTrackingSearchLayoutAddBatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, with the root added to the parent afterwards, so bind receives
        // the inflated root; a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.base_tracking_search_layout_add_batches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BaseTrackingSearchLayoutAddBatchesBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the break can only carry R.id.btn_add_batches, so that is the only
        // id the message can name.
        missingId: {
            id = R.id.btn_add_batches;
            View btnAddBatches = ViewBindings.findChildViewById(rootView, id);
            if (btnAddBatches == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after its child is found, so a wrong root type
            // surfaces here as ClassCastException.
            return new BaseTrackingSearchLayoutAddBatchesBinding((LinearLayout) rootView, btnAddBatches);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
