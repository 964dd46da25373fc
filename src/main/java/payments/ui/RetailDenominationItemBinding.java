/*
 * Holds references to one denomination row's views, including a nested binding for the quantity
 * controls. inflate creates the row unattached, adds it to the parent on request, and passes the
 * root to bind. bind checks amount_text, cash_label, cash_value, quantity_layout and count_input
 * in that order. It throws naming the first one that is absent.
 */
package payments.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.QuantityLayoutBinding;

/**
 * View binding for res/layout/retail_denomination_item.xml.
 */
public final class RetailDenominationItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView cashLabel;

    @NonNull
    public final TextView cashValue;

    /**
     * A binding of its own over the quantity_layout child, built by bind from that view.
     */
    @NonNull
    public final QuantityLayoutBinding quantityLayout;

    @NonNull
    public final EditText countInput;

    public RetailDenominationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView cashLabel, @NonNull TextView cashValue, @NonNull QuantityLayoutBinding quantityLayout, @NonNull EditText countInput) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.cashLabel = cashLabel;
        this.cashValue = cashValue;
        this.quantityLayout = quantityLayout;
        this.countInput = countInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailDenominationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailDenominationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the row's own root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.retail_denomination_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailDenominationItemBinding bind(@NonNull View rootView) {
        // Keeps the last id tried so the message after a break names it. For example, it names
        // cash_value when amount_text and cash_label were found but cash_value was not.
        int id;
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.cash_label;
            TextView cashLabel = ViewBindings.findChildViewById(rootView, id);
            if (cashLabel == null) {
                break missingId;
            }
            id = R.id.cash_value;
            TextView cashValue = ViewBindings.findChildViewById(rootView, id);
            if (cashValue == null) {
                break missingId;
            }
            // quantity_layout is first checked only as a plain View, so its presence decides
            // whether this id is reported.
            id = R.id.quantity_layout;
            View quantityLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayoutView == null) {
                break missingId;
            }
            // The children inside the quantity layout are then resolved by
            // QuantityLayoutBinding.bind from that view.
            QuantityLayoutBinding quantityLayout = QuantityLayoutBinding.bind(quantityLayoutView);
            // count_input is looked up under this row's root, after the quantity layout is bound.
            id = R.id.count_input;
            EditText countInput = ViewBindings.findChildViewById(rootView, id);
            if (countInput == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the row layout's root must be one.
            return new RetailDenominationItemBinding((LinearLayout) rootView, amountText, cashLabel, cashValue, quantityLayout, countInput);
        }
        // The name is turned into the exception message, so the first missing child of the row is
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
