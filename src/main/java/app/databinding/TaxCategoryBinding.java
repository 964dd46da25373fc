/*
 * Binds the tax category layout: a title, the tax category row with its label and selected value
 * field, and an included tooltip layout. bind looks up five children in a fixed order and stops at
 * the first missing one with a NullPointerException naming it. The tooltip is an include, so its
 * root view is found by id and handed to ItemCreateTaxCategoryTooltipBinding.bind, and the
 * resulting nested binding is kept in the tooltip field. inflate always ends in bind, so every
 * field is set before a binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import databinding.ItemCreateTaxCategoryTooltipBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_category.xml.
 */
public final class TaxCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView titleView;

    /** The tax category row, shown when tax categories are on. */
    @NonNull
    public final LinearLayout taxCategoryLayout;

    @NonNull
    public final TextView taxCategoryLabel;

    /** The chosen tax category. */
    @NonNull
    public final TextView categoryField;

    @NonNull
    public final ItemCreateTaxCategoryTooltipBinding tooltip;

    public TaxCategoryBinding(@NonNull LinearLayout rootView, @NonNull com.zoho.finance.views.RobotoRegularTextView titleView, @NonNull LinearLayout taxCategoryLayout, @NonNull TextView taxCategoryLabel, @NonNull TextView categoryField, @NonNull ItemCreateTaxCategoryTooltipBinding tooltip) {
        // The order of these assignments has no effect, because all six fields are final and each
        // is set once here.
        this.tooltip = tooltip;
        this.categoryField = categoryField;
        this.taxCategoryLabel = taxCategoryLabel;
        this.taxCategoryLayout = taxCategoryLayout;
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. The root is attached by addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tax_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run title_view, tax_category_layout, tax_category_label, category_field,
        // tooltip. If, for example, tax_category_label is missing, category_field and tooltip are
        // never looked up and the message names tax_category_label.
        missingId: {
            id = R.id.title_view;
            com.zoho.finance.views.RobotoRegularTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tax_category_layout;
            LinearLayout taxCategoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryLayout == null) {
                break missingId;
            }
            id = R.id.tax_category_label;
            TextView taxCategoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryLabel == null) {
                break missingId;
            }
            id = R.id.category_field;
            TextView categoryField = ViewBindings.findChildViewById(rootView, id);
            if (categoryField == null) {
                break missingId;
            }
            id = R.id.tooltip;
            View tooltipView = ViewBindings.findChildViewById(rootView, id);
            if (tooltipView == null) {
                break missingId;
            }
            // The include's root must be found before this call, and binding the views inside the
            // tooltip is handed to its own binding class.
            ItemCreateTaxCategoryTooltipBinding tooltip = ItemCreateTaxCategoryTooltipBinding.bind(tooltipView);
            return new TaxCategoryBinding((LinearLayout) rootView, titleView, taxCategoryLayout, taxCategoryLabel, categoryField, tooltip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
