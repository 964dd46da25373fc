/*
 * Binds a row layout showing an invoice number, a rate, a previously credited quantity with its
 * label, unit and container, and two RobotoRegularEditText fields for receivable and credit-only
 * quantities. All eight children hang under a root LinearLayout. bind checks them in the order of
 * the fields and throws a NullPointerException naming the first it cannot find; inflate creates
 * the view tree and hands it to bind. The object keeps no state beyond these references.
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
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/quantity_mapping_drop_down_layout.xml.
 */
public final class QuantityMappingDropDownLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Credit-only and receivable quantities share a type but come from different ids,
     * credit_only_quantity and receivable_quantity.
     */
    @NonNull
    public final RobotoRegularEditText creditOnlyQuantity;

    @NonNull
    public final RobotoRegularTextView invoiceNumber;

    @NonNull
    public final RobotoRegularTextView previouslyCreditedLabel;

    @NonNull
    public final RobotoRegularTextView previouslyCreditedQuantity;

    @NonNull
    public final LinearLayout previouslyCreditedQuantityLayout;

    @NonNull
    public final RobotoRegularTextView previouslyCreditedQuantityUnit;

    @NonNull
    public final RobotoRegularTextView rate;

    @NonNull
    public final RobotoRegularEditText receivableQuantity;

    /**
     * Takes the eight children in the same order bind finds them; nothing is checked here.
     */
    public QuantityMappingDropDownLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText creditOnlyQuantity, @NonNull RobotoRegularTextView invoiceNumber, @NonNull RobotoRegularTextView previouslyCreditedLabel, @NonNull RobotoRegularTextView previouslyCreditedQuantity, @NonNull LinearLayout previouslyCreditedQuantityLayout, @NonNull RobotoRegularTextView previouslyCreditedQuantityUnit, @NonNull RobotoRegularTextView rate, @NonNull RobotoRegularEditText receivableQuantity) {
        this.rootView = rootView;
        this.creditOnlyQuantity = creditOnlyQuantity;
        this.invoiceNumber = invoiceNumber;
        this.previouslyCreditedLabel = previouslyCreditedLabel;
        this.previouslyCreditedQuantity = previouslyCreditedQuantity;
        this.previouslyCreditedQuantityLayout = previouslyCreditedQuantityLayout;
        this.previouslyCreditedQuantityUnit = previouslyCreditedQuantityUnit;
        this.rate = rate;
        this.receivableQuantity = receivableQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuantityMappingDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuantityMappingDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for the root's layout params; the root is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.quantity_mapping_drop_down_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static QuantityMappingDropDownLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first sets id, so the failing one is reported; if credit_only_quantity
            // and rate are both absent, only credit_only_quantity is named because it comes first.
            id = R.id.credit_only_quantity;
            RobotoRegularEditText creditOnlyQuantity = ViewBindings.findChildViewById(rootView, id);
            if (creditOnlyQuantity == null) {
                break missingId;
            }
            id = R.id.invoice_number;
            RobotoRegularTextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (invoiceNumber == null) {
                break missingId;
            }
            id = R.id.previously_credited_label;
            RobotoRegularTextView previouslyCreditedLabel = ViewBindings.findChildViewById(rootView, id);
            if (previouslyCreditedLabel == null) {
                break missingId;
            }
            id = R.id.previously_credited_quantity;
            RobotoRegularTextView previouslyCreditedQuantity = ViewBindings.findChildViewById(rootView, id);
            if (previouslyCreditedQuantity == null) {
                break missingId;
            }
            // The container is looked up after the label and the quantity text, so a missing
            // container is reported only when both of those were found.
            id = R.id.previously_credited_quantity_layout;
            LinearLayout previouslyCreditedQuantityLayout = ViewBindings.findChildViewById(rootView, id);
            if (previouslyCreditedQuantityLayout == null) {
                break missingId;
            }
            id = R.id.previously_credited_quantity_unit;
            RobotoRegularTextView previouslyCreditedQuantityUnit = ViewBindings.findChildViewById(rootView, id);
            if (previouslyCreditedQuantityUnit == null) {
                break missingId;
            }
            id = R.id.rate;
            RobotoRegularTextView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }
            // Last lookup; if only receivable_quantity is absent, all seven earlier lookups pass
            // and the message names receivable_quantity.
            id = R.id.receivable_quantity;
            RobotoRegularEditText receivableQuantity = ViewBindings.findChildViewById(rootView, id);
            if (receivableQuantity == null) {
                break missingId;
            }
            // Every lookup succeeded; the root is cast to LinearLayout here and throws
            // ClassCastException if it is another type.
            return new QuantityMappingDropDownLayoutBinding((LinearLayout) rootView, creditOnlyQuantity, invoiceNumber, previouslyCreditedLabel, previouslyCreditedQuantity, previouslyCreditedQuantityLayout, previouslyCreditedQuantityUnit, rate, receivableQuantity);
        }
        // getResourceName turns the id left by the failed lookup into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
