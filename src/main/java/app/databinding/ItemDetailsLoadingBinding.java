/*
 * Wraps item_details_loading, whose root LinearLayout is the only view it exposes, both through
 * getRoot and as container. inflate inflates the layout unattached, adds the root to the parent
 * when asked, and calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_details_loading.xml. The container is the layout's root.
 */
public final class ItemDetailsLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    private ItemDetailsLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_details_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailsLoadingBinding bind(@NonNull View rootView) {
        // No child lookup is done, so bind cannot fail on a missing id. It throws
        // ClassCastException only if the root is not a LinearLayout.
        LinearLayout container = (LinearLayout) rootView;
        return new ItemDetailsLoadingBinding((LinearLayout) rootView, container);
    }
}
