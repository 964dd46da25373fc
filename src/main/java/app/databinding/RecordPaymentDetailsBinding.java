/*
 * Gives typed access to the root LinearLayout of the record_payment_details layout and eleven
 * views inside it: two TextViews, three EditTexts, four Spinners and two nested LinearLayouts.
 * inflate loads the layout and hands its root to bind; bind looks the eleven children up one at a
 * time in a fixed order and builds the binding only when all are present. A failed lookup stops
 * the sequence at once and becomes a NullPointerException carrying that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_details.xml: the number, amount, currency, supply and branch fields of the payment form
 */
public final class RecordPaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView paymentNumber;

    @NonNull
    public final EditText amount;

    @NonNull
    public final TextView baseCurrencyAmount;

    @NonNull
    public final EditText bankCharges;

    @NonNull
    public final Spinner currencySpinner;

    /**
     * Found by its own lookup from the root; placeOfSupplySpinner is also searched from rootView,
     * not from inside this layout, and the same holds for the destination pair.
     */
    @NonNull
    public final LinearLayout placeOfSupplyLayout;

    @NonNull
    public final Spinner placeOfSupplySpinner;

    @NonNull
    public final LinearLayout destinationOfSupplyLayout;

    @NonNull
    public final Spinner destinationOfSupplySpinner;

    @NonNull
    public final Spinner branchSpinner;

    @NonNull
    public final EditText productDescription;

    /**
     * Argument order must match the call in bind; several neighbours share a type, such as amount
     * and bankCharges, so a swap would still compile.
     */
    public RecordPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentNumber, @NonNull EditText amount, @NonNull TextView baseCurrencyAmount, @NonNull EditText bankCharges, @NonNull Spinner currencySpinner, @NonNull LinearLayout placeOfSupplyLayout, @NonNull Spinner placeOfSupplySpinner, @NonNull LinearLayout destinationOfSupplyLayout, @NonNull Spinner destinationOfSupplySpinner, @NonNull Spinner branchSpinner, @NonNull EditText productDescription) {
        this.rootView = rootView;
        this.paymentNumber = paymentNumber;
        this.amount = amount;
        this.baseCurrencyAmount = baseCurrencyAmount;
        this.bankCharges = bankCharges;
        this.currencySpinner = currencySpinner;
        this.placeOfSupplyLayout = placeOfSupplyLayout;
        this.placeOfSupplySpinner = placeOfSupplySpinner;
        this.destinationOfSupplyLayout = destinationOfSupplyLayout;
        this.destinationOfSupplySpinner = destinationOfSupplySpinner;
        this.branchSpinner = branchSpinner;
        this.productDescription = productDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so the XML root's layout_* attributes are dropped and nothing
     * is attached.
     */
    @NonNull
    public static RecordPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root; parent, when given, still supplies
        // layout params.
        View root = inflater.inflate(R.layout.record_payment_details, parent, false);
        // Attaching by hand requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentDetailsBinding bind(@NonNull View rootView) {
        // Rewritten before every lookup; its last value is the one reported if a break exits the
        // block.
        int id;
        // A break jumps past the return to the lines after the block; the block cannot fall
        // through because it ends in return.
        missingId: {
            id = R.id.payment_number;
            // findChildViewById returns null rather than throwing for an absent id, and also
            // whenever rootView is not a ViewGroup, in which case payment_number is reported.
            TextView paymentNumber = ViewBindings.findChildViewById(rootView, id);
            if (paymentNumber == null) {
                break missingId;
            }
            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.base_currency_amount;
            TextView baseCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
            if (baseCurrencyAmount == null) {
                break missingId;
            }
            id = R.id.bank_charges;
            EditText bankCharges = ViewBindings.findChildViewById(rootView, id);
            if (bankCharges == null) {
                break missingId;
            }
            id = R.id.currency_spinner;
            Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
            if (currencySpinner == null) {
                break missingId;
            }
            id = R.id.place_of_supply_layout;
            LinearLayout placeOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeOfSupplyLayout == null) {
                break missingId;
            }
            // Order matters for the message: with place_of_supply_spinner and branch_spinner both
            // absent, this check breaks first and branch_spinner is never looked up.
            id = R.id.place_of_supply_spinner;
            Spinner placeOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
            if (placeOfSupplySpinner == null) {
                break missingId;
            }
            id = R.id.destination_of_supply_layout;
            LinearLayout destinationOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (destinationOfSupplyLayout == null) {
                break missingId;
            }
            id = R.id.destination_of_supply_spinner;
            Spinner destinationOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
            if (destinationOfSupplySpinner == null) {
                break missingId;
            }
            id = R.id.branch_spinner;
            Spinner branchSpinner = ViewBindings.findChildViewById(rootView, id);
            if (branchSpinner == null) {
                break missingId;
            }
            id = R.id.product_description;
            EditText productDescription = ViewBindings.findChildViewById(rootView, id);
            if (productDescription == null) {
                break missingId;
            }
            // The cast comes after all eleven lookups, so a root of the wrong type with every
            // child present fails with ClassCastException instead.
            return new RecordPaymentDetailsBinding((LinearLayout) rootView, paymentNumber, amount, baseCurrencyAmount, bankCharges, currencySpinner, placeOfSupplyLayout, placeOfSupplySpinner, destinationOfSupplyLayout, destinationOfSupplySpinner, branchSpinner, productDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
