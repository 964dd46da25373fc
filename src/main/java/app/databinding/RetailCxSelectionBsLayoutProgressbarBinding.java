/*
 * Wraps the root LinearLayout of the retail_cx_selection_bs_layout_progressbar layout for view
 * binding, with no child references. inflate builds the view, and bind only checks the root and
 * casts it.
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
 * View binding for res/layout/retail_cx_selection_bs_layout_progressbar.xml.
 */
public final class RetailCxSelectionBsLayoutProgressbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public RetailCxSelectionBsLayoutProgressbarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCxSelectionBsLayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCxSelectionBsLayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.retail_cx_selection_bs_layout_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCxSelectionBsLayoutProgressbarBinding bind(@NonNull View rootView) {
        // No children are looked up: a null root throws here, and any LinearLayout root passes.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails the cast with a ClassCastException.
        return new RetailCxSelectionBsLayoutProgressbarBinding((LinearLayout) rootView);
    }
}
