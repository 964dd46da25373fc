/*
 * Binds a tax row layout made of an anchor view and an included tooltip section. bind finds the
 * anchor, then the tooltip's root, and hands that root to the tooltip binding's own bind. One call
 * therefore yields both bindings or throws.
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
 * View binding for res/layout/line_item_view_binding_helper.xml: a transaction line's tax row, with
 * the view a tax-sync tooltip is anchored to and the line's tax category tooltip.
 */
public final class LineItemViewBindingHelper implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so any widget type with this id is accepted.
     */
    @NonNull
    public final View anchor;

    @NonNull
    public final LineItemTaxCategoryTooltipBinding taxCategoryTooltip;

    public LineItemViewBindingHelper(@NonNull LinearLayout rootView, @NonNull View anchor, @NonNull LineItemTaxCategoryTooltipBinding taxCategoryTooltip) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.taxCategoryTooltip = taxCategoryTooltip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemViewBindingHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_item_view_binding_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LineItemViewBindingHelper bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.anchor;
            // Found first, so if both children are missing the error names anchor.
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }
            id = R.id.tax_category_tooltip;
            // The include's root is found by the include's id in this layout; the nested binding
            // then searches inside it.
            View taxCategoryTooltipView = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryTooltipView == null) {
                break missingId;
            }
            // Can throw on its own: if the tooltip's container is missing, the message names
            // container, not an id of this layout.
            LineItemTaxCategoryTooltipBinding taxCategoryTooltip = LineItemTaxCategoryTooltipBinding.bind(taxCategoryTooltipView);
            // The cast requires this layout's root to be a LinearLayout.
            return new LineItemViewBindingHelper((LinearLayout) rootView, anchor, taxCategoryTooltip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
