/*
 * Binds the fourth form layout: a reference-invoice row, a payment method spinner, and six more
 * children typed only as plain Views. bind looks up all eight in a fixed order and passes them
 * with the LinearLayout root to the constructor. If any is missing, it throws a
 * NullPointerException naming the first absent id. Every field is final and non-null once built,
 * so no caller has to null-check a child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/form4.xml.
 */
public final class FormBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout referenceInvoiceLayout;

    @NonNull
    public final Spinner paymentMethodSpinner;

    /**
     * This and the five fields below are typed as plain View, so callers must cast them before
     * using anything beyond the View API.
     */
    @NonNull
    public final View transaction;

    @NonNull
    public final View details;

    @NonNull
    public final View attachmentField;

    @NonNull
    public final View customerSelector;

    @NonNull
    public final View noteField;

    @NonNull
    public final View dateField;

    /**
     * Takes every child already resolved, and bind is the only place shown that supplies them
     * after checking each one.
     */
    public FormBinding4(@NonNull LinearLayout rootView, @NonNull LinearLayout referenceInvoiceLayout, @NonNull Spinner paymentMethodSpinner, @NonNull View transaction, @NonNull View details, @NonNull View attachmentField, @NonNull View customerSelector, @NonNull View noteField, @NonNull View dateField) {
        this.rootView = rootView;
        this.referenceInvoiceLayout = referenceInvoiceLayout;
        this.paymentMethodSpinner = paymentMethodSpinner;
        this.transaction = transaction;
        this.details = details;
        this.attachmentField = attachmentField;
        this.customerSelector = customerSelector;
        this.noteField = noteField;
        this.dateField = dateField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and leaves attaching to the explicit addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.form4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FormBinding4 bind(@NonNull View rootView) {
        // Unlike the root-only bindings, rootView is not null-checked here, so a null argument
        // fails at the first lookup or at getResources.
        int id;
        missingId: {
            // The lookup order sets which id gets reported. For example, if both note_field and
            // date_field are absent, note_field is named, because its lookup comes first and
            // breaks out.
            id = R.id.reference_invoice_layout;
            LinearLayout referenceInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (referenceInvoiceLayout == null) {
                break missingId;
            }
            id = R.id.payment_method_spinner;
            Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodSpinner == null) {
                break missingId;
            }
            id = R.id.transaction;
            View transaction = ViewBindings.findChildViewById(rootView, id);
            if (transaction == null) {
                break missingId;
            }
            id = R.id.details;
            View details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }
            id = R.id.attachment_field;
            View attachmentField = ViewBindings.findChildViewById(rootView, id);
            if (attachmentField == null) {
                break missingId;
            }
            id = R.id.customer_selector;
            View customerSelector = ViewBindings.findChildViewById(rootView, id);
            if (customerSelector == null) {
                break missingId;
            }
            id = R.id.note_field;
            View noteField = ViewBindings.findChildViewById(rootView, id);
            if (noteField == null) {
                break missingId;
            }
            id = R.id.date_field;
            View dateField = ViewBindings.findChildViewById(rootView, id);
            if (dateField == null) {
                break missingId;
            }
            // Reached only after all eight lookups returned views. The root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new FormBinding4((LinearLayout) rootView, referenceInvoiceLayout, paymentMethodSpinner, transaction, details, attachmentField, customerSelector, noteField, dateField);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the readable
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
