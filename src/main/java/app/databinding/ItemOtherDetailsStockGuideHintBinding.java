/*
 * Binds item_other_details_stock_guide_hint, keeping its LinearLayout root and the view with id
 * hint_view. inflate builds the tree and hands it to bind; bind can also wrap a tree built
 * elsewhere, and it throws if hint_view is absent below the root.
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
 * View binding for res/layout/item_other_details_stock_guide_hint.xml.
 */
public final class ItemOtherDetailsStockGuideHintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so a caller that needs a particular widget must cast it.
     */
    @NonNull
    public final View hintView;

    public ItemOtherDetailsStockGuideHintBinding(@NonNull LinearLayout rootView, @NonNull View hintView) {
        this.rootView = rootView;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDetailsStockGuideHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDetailsStockGuideHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_other_details_stock_guide_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOtherDetailsStockGuideHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hint_view;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, so a root that carries hint_view would not match.
            View hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }
            return new ItemOtherDetailsStockGuideHintBinding((LinearLayout) rootView, hintView);
        }
        // Here id can only be R.id.hint_view, the single lookup in the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
