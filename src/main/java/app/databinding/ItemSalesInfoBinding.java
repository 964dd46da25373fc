/*
 * Binds the views of the item_sales_info layout to final fields. inflate builds the tree detached
 * and passes its root to bind, which finds fifteen required children in a fixed order and throws
 * NullPointerException naming the first missing id. The constructor then looks up four optional
 * parts on its own: three icons by plain id lookup, and the tax_code row, which it wraps in a
 * nested binding only when present. Each of the four may be null, so callers must check them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_sales_info.xml. The item's sales information: selling price, MRP, label rate, sales account, description and tax.
 */
public final class ItemSalesInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** Info icons of the MRP, sales tax rule and sin goods tax rows; the tax code row. */
    @Nullable
    public final ImageView mrp;

    /**
     * Wraps the tax_code view when the layout contains one and is null otherwise; unlike bind's
     * children, its absence is not an error.
     */
    @Nullable
    public final ItemTaxCodeRowBinding taxCode;

    @Nullable
    public final ImageView salesTaxRule;

    /**
     * Looked up by sin_goods_tax_on_mrp in the constructor; null when the layout lacks that view.
     */
    @Nullable
    public final ImageView sinGoodsTaxOnMrp;

    @NonNull
    public final TextView salesTitle;

    @NonNull
    public final CheckBox salesCheckbox;

    @NonNull
    public final LinearLayout rateLayout;

    @NonNull
    public final TextView sellingPriceLabel;

    @NonNull
    public final TextView sellingPriceField;

    @NonNull
    public final LinearLayout mrpLayout;

    @NonNull
    public final TextView mrpLabel;

    @NonNull
    public final TextView mrpField;

    @NonNull
    public final TextView labelRate;

    @NonNull
    public final CheckBox taxOnLabelPriceCheckbox;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final Spinner salesAccountSpinner;

    @NonNull
    public final TextView salesDescription;

    @NonNull
    public final TextView taxLabel;

    @NonNull
    public final LinearLayout otherTaxLayout;

    /**
     * Receives the fifteen required views from bind and then resolves the optional ones itself, so
     * the optional lookups always search the tree under rootView.
     */
    public ItemSalesInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView salesTitle, @NonNull CheckBox salesCheckbox, @NonNull LinearLayout rateLayout, @NonNull TextView sellingPriceLabel, @NonNull TextView sellingPriceField, @NonNull LinearLayout mrpLayout, @NonNull TextView mrpLabel, @NonNull TextView mrpField, @NonNull TextView labelRate, @NonNull CheckBox taxOnLabelPriceCheckbox, @NonNull LinearLayout accountLayout, @NonNull Spinner salesAccountSpinner, @NonNull TextView salesDescription, @NonNull TextView taxLabel, @NonNull LinearLayout otherTaxLayout) {
        this.rootView = rootView;
        this.salesTitle = salesTitle;
        this.salesCheckbox = salesCheckbox;
        this.rateLayout = rateLayout;
        this.sellingPriceLabel = sellingPriceLabel;
        this.sellingPriceField = sellingPriceField;
        this.mrpLayout = mrpLayout;
        this.mrpLabel = mrpLabel;
        this.mrpField = mrpField;
        this.labelRate = labelRate;
        this.taxOnLabelPriceCheckbox = taxOnLabelPriceCheckbox;
        this.accountLayout = accountLayout;
        this.salesAccountSpinner = salesAccountSpinner;
        this.salesDescription = salesDescription;
        this.taxLabel = taxLabel;
        this.otherTaxLayout = otherTaxLayout;
        // The ImageView with id mrp is a separate view from mrpLayout, mrpLabel and mrpField;
        // findViewById keeps the first match in the subtree, or null when there is none.
        this.mrp = rootView.findViewById(R.id.mrp);
        // The null check keeps ItemTaxCodeRowBinding.bind from being called when the layout has no
        // tax_code view, leaving taxCode null instead.
        View taxCodeView = rootView.findViewById(R.id.tax_code);
        this.taxCode = taxCodeView != null ? ItemTaxCodeRowBinding.bind(taxCodeView) : null;
        this.salesTaxRule = rootView.findViewById(R.id.sales_tax_rule);
        this.sinGoodsTaxOnMrp = rootView.findViewById(R.id.sin_goods_tax_on_mrp);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSalesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSalesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating with false, so bind gets the layout root;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sales_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemSalesInfoBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so on a break the message names that view.
        int id;
        // Lookups run in the order below and the first null jumps to the throw. If both mrp_label
        // and label_rate are missing, only mrp_label is reported, because it is looked up first.
        missingId: {
            id = R.id.sales_title;
            TextView salesTitle = ViewBindings.findChildViewById(rootView, id);
            if (salesTitle == null) {
                break missingId;
            }
            id = R.id.sales_checkbox;
            CheckBox salesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (salesCheckbox == null) {
                break missingId;
            }
            id = R.id.rate_layout;
            LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }
            id = R.id.selling_price_label;
            TextView sellingPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sellingPriceLabel == null) {
                break missingId;
            }
            id = R.id.selling_price_field;
            TextView sellingPriceField = ViewBindings.findChildViewById(rootView, id);
            if (sellingPriceField == null) {
                break missingId;
            }
            id = R.id.mrp_layout;
            LinearLayout mrpLayout = ViewBindings.findChildViewById(rootView, id);
            if (mrpLayout == null) {
                break missingId;
            }
            id = R.id.mrp_label;
            TextView mrpLabel = ViewBindings.findChildViewById(rootView, id);
            if (mrpLabel == null) {
                break missingId;
            }
            id = R.id.mrp_field;
            TextView mrpField = ViewBindings.findChildViewById(rootView, id);
            if (mrpField == null) {
                break missingId;
            }
            id = R.id.label_rate;
            TextView labelRate = ViewBindings.findChildViewById(rootView, id);
            if (labelRate == null) {
                break missingId;
            }
            id = R.id.tax_on_label_price_checkbox;
            CheckBox taxOnLabelPriceCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (taxOnLabelPriceCheckbox == null) {
                break missingId;
            }
            // accountLayout is bound from sales_account_layout, and taxLabel and otherTaxLayout
            // below from sales_tax_label and sales_other_tax_layout; errors show those ids.
            id = R.id.sales_account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.sales_account_spinner;
            Spinner salesAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (salesAccountSpinner == null) {
                break missingId;
            }
            id = R.id.sales_description;
            TextView salesDescription = ViewBindings.findChildViewById(rootView, id);
            if (salesDescription == null) {
                break missingId;
            }
            id = R.id.sales_tax_label;
            TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }
            id = R.id.sales_other_tax_layout;
            LinearLayout otherTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherTaxLayout == null) {
                break missingId;
            }
            // The root cast to LinearLayout fails with ClassCastException if the layout root is
            // another type; the optional parts are resolved inside the constructor this calls.
            return new ItemSalesInfoBinding((LinearLayout) rootView, salesTitle, salesCheckbox, rateLayout, sellingPriceLabel, sellingPriceField, mrpLayout, mrpLabel, mrpField, labelRate, taxOnLabelPriceCheckbox, accountLayout, salesAccountSpinner, salesDescription, taxLabel, otherTaxLayout);
        }
        // Reached only through a break; getResourceName gives package:type/entry text, and an id
        // with no entry throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
