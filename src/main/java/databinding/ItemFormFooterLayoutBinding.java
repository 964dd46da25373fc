/*
 * Gives typed access to the footer layout's single footer_view container, built through bind from
 * a freshly inflated or an existing view, and fails fast if that child is absent.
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
 * View binding for res/layout/item_form_footer_layout.xml: the item form's footer, shown or hidden
 * as a whole through [footerView].
 */
public final class ItemFormFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found below the root by id footer_view, so it is a separate view from rootView even though
     * both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout footerView;

    public ItemFormFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerView) {
        this.rootView = rootView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so this returns the footer root even when
        // attachToParent is true; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_form_footer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemFormFooterLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so the error path below can name footer_view if it is
            // absent.
            id = R.id.footer_view;
            LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if item_form_footer_layout's root is not a
            // LinearLayout.
            return new ItemFormFooterLayoutBinding((LinearLayout) rootView, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
