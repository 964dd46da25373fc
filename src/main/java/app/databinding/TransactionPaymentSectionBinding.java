/*
 * Binds the payment received part of the transaction form. bind first locates the section root by
 * id at or anywhere under the given view, then resolves every other view only inside that section,
 * so the same code works on the section's own inflated root or on an enclosing form. The split
 * payment group is wrapped in a SplitPaymentInfo holder, and getRoot returns the located section
 * rather than the view passed to bind. The first id not found ends binding with a
 * NullPointerException naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * View binding for res/layout/transaction_payment_section.xml: the "payment received" part of the
 * transaction form (mode, deposit account, reference number and split payment).
 */
public final class TransactionPaymentSectionBinding implements ViewBinding {
    /**
     * Doubles as the binding's root; when bind is given the whole form, this is the nested
     * section, not the form.
     */
    @NonNull
    public final LinearLayout paymentDetailsLayout;

    @NonNull
    public final CheckBox paymentReceivedCheckbox;

    @NonNull
    public final LinearLayout paymentLayout;

    @NonNull
    public final LinearLayout paymentModeLayout;

    @NonNull
    public final Spinner paymentModeSpinner;

    /**
     * Holder around the split_payment_info row; it carries only that container.
     */
    @NonNull
    public final SplitPaymentInfo splitPaymentInfo;

    @NonNull
    public final TextView editSplitPayment;

    @NonNull
    public final TextView splitPaymentButton;

    @NonNull
    public final LinearLayout depositToLayout;

    @NonNull
    public final Spinner depositToSpinner;

    @NonNull
    public final EditText referenceNumber;

    /**
     * Typed as plain View, so any view with the payment_divider id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Private; bind is the only caller and passes every view already checked for null.
     */
    private TransactionPaymentSectionBinding(@NonNull LinearLayout paymentDetailsLayout, @NonNull CheckBox paymentReceivedCheckbox, @NonNull LinearLayout paymentLayout, @NonNull LinearLayout paymentModeLayout, @NonNull Spinner paymentModeSpinner, @NonNull SplitPaymentInfo splitPaymentInfo, @NonNull TextView editSplitPayment, @NonNull TextView splitPaymentButton, @NonNull LinearLayout depositToLayout, @NonNull Spinner depositToSpinner, @NonNull EditText referenceNumber, @NonNull View divider) {
        this.paymentDetailsLayout = paymentDetailsLayout;
        this.paymentReceivedCheckbox = paymentReceivedCheckbox;
        this.paymentLayout = paymentLayout;
        this.paymentModeLayout = paymentModeLayout;
        this.paymentModeSpinner = paymentModeSpinner;
        this.splitPaymentInfo = splitPaymentInfo;
        this.editSplitPayment = editSplitPayment;
        this.splitPaymentButton = splitPaymentButton;
        this.depositToLayout = depositToLayout;
        this.depositToSpinner = depositToSpinner;
        this.referenceNumber = referenceNumber;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the section root found in bind, which may differ from the view bind received.
        return paymentDetailsLayout;
    }

    @NonNull
    public static TransactionPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so the parent supplies layout params only; attachToParent true
        // requires a non-null parent. bind then finds payment_details_layout on this root or below
        // it.
        View root = inflater.inflate(R.layout.transaction_payment_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the section found at or under rootView (the section's own root or the whole form);
     * the first missing view is reported by its resource name.
     */
    @NonNull
    public static TransactionPaymentSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.payment_details_layout;
            // Plain findViewById also matches rootView itself, unlike findChildViewById, which is
            // what lets bind accept the section root directly; a match that is not a LinearLayout
            // fails with ClassCastException.
            LinearLayout paymentDetailsLayout = rootView.findViewById(id);
            if (paymentDetailsLayout == null) break missingId;
            id = R.id.payment_received_checkbox;
            // All later lookups are scoped to paymentDetailsLayout, so views with the same ids
            // elsewhere in the form are ignored.
            CheckBox paymentReceivedCheckbox = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (paymentReceivedCheckbox == null) break missingId;
            id = R.id.payment_layout;
            LinearLayout paymentLayout = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (paymentLayout == null) break missingId;
            id = R.id.payment_mode_layout;
            LinearLayout paymentModeLayout = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (paymentModeLayout == null) break missingId;
            id = R.id.payment_mode_spinner;
            Spinner paymentModeSpinner = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (paymentModeSpinner == null) break missingId;
            id = R.id.split_payment_info;
            // Kept as a bare LinearLayout until the end; the holder is created only once every
            // check has passed.
            LinearLayout splitPaymentInfoRoot = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (splitPaymentInfoRoot == null) break missingId;
            id = R.id.edit_split_payment;
            TextView editSplitPayment = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (editSplitPayment == null) break missingId;
            id = R.id.split_payment_button;
            TextView splitPaymentButton = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (splitPaymentButton == null) break missingId;
            id = R.id.deposit_to_layout;
            LinearLayout depositToLayout = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (depositToLayout == null) break missingId;
            id = R.id.deposit_to_spinner;
            Spinner depositToSpinner = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (depositToSpinner == null) break missingId;
            id = R.id.payment_reference_number;
            // Looked up by payment_reference_number but exposed as referenceNumber.
            EditText referenceNumber = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (referenceNumber == null) break missingId;
            id = R.id.payment_divider;
            View divider = ViewBindings.findChildViewById(paymentDetailsLayout, id);
            if (divider == null) break missingId;
            return new TransactionPaymentSectionBinding(paymentDetailsLayout, paymentReceivedCheckbox, paymentLayout, paymentModeLayout, paymentModeSpinner, new SplitPaymentInfo(splitPaymentInfoRoot), editSplitPayment, splitPaymentButton, depositToLayout, depositToSpinner, referenceNumber, divider);
        }
        // id names the failed lookup; for example, it is payment_divider if every other view was
        // found and only the divider is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The split_payment_info group: shown in place of the mode spinner when a split is set. */
    public static final class SplitPaymentInfo {
        @NonNull
        public final LinearLayout container;

        /**
         * Package-private, so only code in this package builds the holder.
         */
        SplitPaymentInfo(@NonNull LinearLayout container) {
            this.container = container;
        }
    }
}
