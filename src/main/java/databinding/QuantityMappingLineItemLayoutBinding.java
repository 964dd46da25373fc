/*
 * Binds a line item layout for quantity mapping: item name, SKU, a header with a drop-down arrow,
 * receivable and credit-only quantity texts with their units and return labels, and two
 * LinearLayouts for the item's invoices. bind finds twelve children under the root LinearLayout in
 * the order of the fields and stops at the first absent one with a NullPointerException naming it.
 * inflate only creates the views and delegates to bind. The object keeps no state beyond these
 * references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/quantity_mapping_line_item_layout.xml.
 */
public final class QuantityMappingLineItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView creditOnlyQuantityText;

    @NonNull
    public final RobotoRegularTextView creditOnlyQuantityUnit;

    /**
     * A plain ImageView, unlike the text fields, which use the Roboto view classes.
     */
    @NonNull
    public final ImageView dropDownArrow;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final RobotoMediumTextView itemName;

    /**
     * lineItemInvoices and lineItemInvoicesLayout are two distinct LinearLayouts found by two
     * different ids, and bind needs both.
     */
    @NonNull
    public final LinearLayout lineItemInvoices;

    @NonNull
    public final LinearLayout lineItemInvoicesLayout;

    @NonNull
    public final RobotoRegularTextView receivableQuantityText;

    @NonNull
    public final RobotoRegularTextView receivableQuantityUnit;

    @NonNull
    public final RobotoMediumTextView returnCreditOnlyQuantity;

    @NonNull
    public final RobotoMediumTextView returnReceivableQuantity;

    @NonNull
    public final RobotoRegularTextView sku;

    /**
     * Stores the twelve children as passed, in the order bind finds them; the constructor checks
     * none of them.
     */
    public QuantityMappingLineItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView creditOnlyQuantityText, @NonNull RobotoRegularTextView creditOnlyQuantityUnit, @NonNull ImageView dropDownArrow, @NonNull LinearLayout headerView, @NonNull RobotoMediumTextView itemName, @NonNull LinearLayout lineItemInvoices, @NonNull LinearLayout lineItemInvoicesLayout, @NonNull RobotoRegularTextView receivableQuantityText, @NonNull RobotoRegularTextView receivableQuantityUnit, @NonNull RobotoMediumTextView returnCreditOnlyQuantity, @NonNull RobotoMediumTextView returnReceivableQuantity, @NonNull RobotoRegularTextView sku) {
        this.rootView = rootView;
        this.creditOnlyQuantityText = creditOnlyQuantityText;
        this.creditOnlyQuantityUnit = creditOnlyQuantityUnit;
        this.dropDownArrow = dropDownArrow;
        this.headerView = headerView;
        this.itemName = itemName;
        this.lineItemInvoices = lineItemInvoices;
        this.lineItemInvoicesLayout = lineItemInvoicesLayout;
        this.receivableQuantityText = receivableQuantityText;
        this.receivableQuantityUnit = receivableQuantityUnit;
        this.returnCreditOnlyQuantity = returnCreditOnlyQuantity;
        this.returnReceivableQuantity = returnReceivableQuantity;
        this.sku = sku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuantityMappingLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuantityMappingLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but attaches only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.quantity_mapping_line_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static QuantityMappingLineItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order and each sets id first; a layout missing both
            // credit_only_quantity_text and item_name reports credit_only_quantity_text.
            id = R.id.credit_only_quantity_text;
            RobotoRegularTextView creditOnlyQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (creditOnlyQuantityText == null) {
                break missingId;
            }
            id = R.id.credit_only_quantity_unit;
            RobotoRegularTextView creditOnlyQuantityUnit = ViewBindings.findChildViewById(rootView, id);
            if (creditOnlyQuantityUnit == null) {
                break missingId;
            }
            id = R.id.drop_down_arrow;
            ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrow == null) {
                break missingId;
            }
            // The arrow is found before the header, so with both missing the message names
            // drop_down_arrow, not header_view.
            id = R.id.header_view;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.item_name;
            RobotoMediumTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            // The two invoice layouts are checked one after the other; if only
            // line_item_invoices_layout is absent, line_item_invoices passes and the later id is
            // reported.
            id = R.id.line_item_invoices;
            LinearLayout lineItemInvoices = ViewBindings.findChildViewById(rootView, id);
            if (lineItemInvoices == null) {
                break missingId;
            }
            id = R.id.line_item_invoices_layout;
            LinearLayout lineItemInvoicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineItemInvoicesLayout == null) {
                break missingId;
            }
            id = R.id.receivable_quantity_text;
            RobotoRegularTextView receivableQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (receivableQuantityText == null) {
                break missingId;
            }
            id = R.id.receivable_quantity_unit;
            RobotoRegularTextView receivableQuantityUnit = ViewBindings.findChildViewById(rootView, id);
            if (receivableQuantityUnit == null) {
                break missingId;
            }
            // The two return labels are separate RobotoMediumTextView lookups from the receivable
            // and credit-only quantity texts above.
            id = R.id.return_credit_only_quantity;
            RobotoMediumTextView returnCreditOnlyQuantity = ViewBindings.findChildViewById(rootView, id);
            if (returnCreditOnlyQuantity == null) {
                break missingId;
            }
            id = R.id.return_receivable_quantity;
            RobotoMediumTextView returnReceivableQuantity = ViewBindings.findChildViewById(rootView, id);
            if (returnReceivableQuantity == null) {
                break missingId;
            }
            // Final lookup; a layout lacking only sku passes eleven lookups before failing here.
            id = R.id.sku;
            RobotoRegularTextView sku = ViewBindings.findChildViewById(rootView, id);
            if (sku == null) {
                break missingId;
            }
            // All twelve children were found; the cast throws ClassCastException if the root is
            // not a LinearLayout.
            return new QuantityMappingLineItemLayoutBinding((LinearLayout) rootView, creditOnlyQuantityText, creditOnlyQuantityUnit, dropDownArrow, headerView, itemName, lineItemInvoices, lineItemInvoicesLayout, receivableQuantityText, receivableQuantityUnit, returnCreditOnlyQuantity, returnReceivableQuantity, sku);
        }
        // id still holds the failed lookup, and getResourceName turns it into the full resource
        // name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
