/*
 * Binds the header part of the transaction form. bind walks a fixed list of ids, mostly below the
 * root, and gathers three nested groups (reference invoice, partial exemption, early payment
 * discount) into small holder objects before building the binding. Several lookups are scoped to a
 * parent row or group rather than the root, so ids such as container resolve inside the group that
 * owns them. inflate creates the layout detached, optionally adds it to the parent, then delegates
 * to bind. The first id not found aborts binding with a NullPointerException naming that resource.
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
 * View binding for res/layout/transaction_form_details.xml: the header fields of the transaction form
 * (customer, currency, location, reference numbers and the country specific reasons and links).
 */
public final class TransactionFormDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout customerLayout;

    @NonNull
    public final TextView contactField;

    @NonNull
    public final LinearLayout currencyLayout;

    @NonNull
    public final Spinner currencySpinner;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final LinearLayout referenceNumberLayout;

    @NonNull
    public final TextView referenceNumberLabel;

    @NonNull
    public final EditText referenceNumber;

    @NonNull
    public final Spinner reasonSpinner;

    @NonNull
    public final TextView referenceInvoiceLabel;

    @NonNull
    public final Spinner referenceInvoiceTypeSpinner;

    @NonNull
    public final Spinner relationTypeSpinner;

    @NonNull
    public final Spinner cfdiUsageSpinner;

    @NonNull
    public final LinearLayout subjectLayout;

    @NonNull
    public final EditText subjectField;

    @NonNull
    public final LinearLayout placeOfSupplyLayout;

    @NonNull
    public final Spinner placeOfSupplySpinner;

    /**
     * Holder for the reference invoice group; its root and autocomplete row were found under that
     * group, not searched across the whole form.
     */
    @NonNull
    public final ReferenceInvoiceLayout referenceInvoiceLayout;

    /**
     * Holder for the partial exemption group with its container and checkbox.
     */
    @NonNull
    public final PartialExemptionLayout partialExemptionLayout;

    /**
     * Holder for the early payment discount group; its container, due-days and percentage fields
     * are resolved only inside that group.
     */
    @NonNull
    public final EarlyPaymentDiscountLayout earlyPaymentDiscountLayout;

    /**
     * Private: bind is its only caller and passes views it has already checked for null.
     */
    private TransactionFormDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customerLayout, @NonNull TextView contactField, @NonNull LinearLayout currencyLayout, @NonNull Spinner currencySpinner, @NonNull LinearLayout locationLayout, @NonNull LinearLayout referenceNumberLayout, @NonNull TextView referenceNumberLabel, @NonNull EditText referenceNumber, @NonNull Spinner reasonSpinner, @NonNull TextView referenceInvoiceLabel, @NonNull Spinner referenceInvoiceTypeSpinner, @NonNull Spinner relationTypeSpinner, @NonNull Spinner cfdiUsageSpinner, @NonNull LinearLayout subjectLayout, @NonNull EditText subjectField, @NonNull LinearLayout placeOfSupplyLayout, @NonNull Spinner placeOfSupplySpinner, @NonNull ReferenceInvoiceLayout referenceInvoiceLayout, @NonNull PartialExemptionLayout partialExemptionLayout, @NonNull EarlyPaymentDiscountLayout earlyPaymentDiscountLayout) {
        this.rootView = rootView;
        this.customerLayout = customerLayout;
        this.contactField = contactField;
        this.currencyLayout = currencyLayout;
        this.currencySpinner = currencySpinner;
        this.locationLayout = locationLayout;
        this.referenceNumberLayout = referenceNumberLayout;
        this.referenceNumberLabel = referenceNumberLabel;
        this.referenceNumber = referenceNumber;
        this.reasonSpinner = reasonSpinner;
        this.referenceInvoiceLabel = referenceInvoiceLabel;
        this.referenceInvoiceTypeSpinner = referenceInvoiceTypeSpinner;
        this.relationTypeSpinner = relationTypeSpinner;
        this.cfdiUsageSpinner = cfdiUsageSpinner;
        this.subjectLayout = subjectLayout;
        this.subjectField = subjectField;
        this.placeOfSupplyLayout = placeOfSupplyLayout;
        this.placeOfSupplySpinner = placeOfSupplySpinner;
        this.referenceInvoiceLayout = referenceInvoiceLayout;
        this.partialExemptionLayout = partialExemptionLayout;
        this.earlyPaymentDiscountLayout = earlyPaymentDiscountLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionFormDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params while the
        // returned view stays the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.transaction_form_details, parent, false);
        // Attaching is done by hand, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionFormDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when the labelled block is left early, it still names
        // the view that was missing.
        int id;
        // A labelled block lets every failed check jump to the one shared error path with a plain
        // break.
        missingId: {
            id = R.id.customer_layout;
            // findChildViewById searches the views below the given root, not the root itself, and
            // returns null when nothing matches.
            LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerLayout == null) break missingId;
            id = R.id.contact_field;
            TextView contactField = ViewBindings.findChildViewById(rootView, id);
            if (contactField == null) break missingId;
            id = R.id.currency_layout;
            LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (currencyLayout == null) break missingId;
            id = R.id.currency_spinner;
            Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
            if (currencySpinner == null) break missingId;
            id = R.id.location_layout;
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) break missingId;
            id = R.id.reference_number_layout;
            LinearLayout referenceNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (referenceNumberLayout == null) break missingId;
            id = R.id.reference_number_label;
            TextView referenceNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (referenceNumberLabel == null) break missingId;
            id = R.id.reference_number;
            EditText referenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (referenceNumber == null) break missingId;
            id = R.id.reason_spinner;
            Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reasonSpinner == null) break missingId;
            id = R.id.reference_invoice_label;
            TextView referenceInvoiceLabel = ViewBindings.findChildViewById(rootView, id);
            if (referenceInvoiceLabel == null) break missingId;
            id = R.id.reference_invoice_type_spinner;
            Spinner referenceInvoiceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (referenceInvoiceTypeSpinner == null) break missingId;
            id = R.id.relation_type_spinner;
            Spinner relationTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (relationTypeSpinner == null) break missingId;
            id = R.id.cfdi_usage_spinner;
            Spinner cfdiUsageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (cfdiUsageSpinner == null) break missingId;
            id = R.id.subject_layout;
            LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
            if (subjectLayout == null) break missingId;
            id = R.id.subject_field;
            // Searched under subjectLayout rather than the root, so only a subject_field inside
            // that row is accepted.
            EditText subjectField = ViewBindings.findChildViewById(subjectLayout, id);
            if (subjectField == null) break missingId;
            id = R.id.place_of_supply_layout;
            LinearLayout placeOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeOfSupplyLayout == null) break missingId;
            id = R.id.place_of_supply_spinner;
            // Likewise scoped to placeOfSupplyLayout.
            Spinner placeOfSupplySpinner = ViewBindings.findChildViewById(placeOfSupplyLayout, id);
            if (placeOfSupplySpinner == null) break missingId;
            id = R.id.reference_invoice_layout;
            // Group root of the reference invoice section; its child is looked up beneath it next.
            LinearLayout referenceInvoiceLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (referenceInvoiceLayoutRoot == null) break missingId;
            id = R.id.autocomplete;
            // The id autocomplete is resolved inside the group, so a view with the same id
            // elsewhere in the form is not picked up.
            LinearLayout autocomplete = ViewBindings.findChildViewById(referenceInvoiceLayoutRoot, id);
            if (autocomplete == null) break missingId;
            // Built as soon as its parts exist; if a later lookup fails, the holder is simply
            // dropped along with everything else.
            ReferenceInvoiceLayout referenceInvoiceLayout = new ReferenceInvoiceLayout(referenceInvoiceLayoutRoot, autocomplete);
            id = R.id.partial_exemption_layout;
            LinearLayout partialExemptionLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (partialExemptionLayoutRoot == null) break missingId;
            id = R.id.partial_exemption_container;
            // Container and checkbox are both searched under the partial exemption root, in that
            // order, so a missing container is the one reported even if the checkbox is missing
            // too.
            LinearLayout partialExemptionContainer = ViewBindings.findChildViewById(partialExemptionLayoutRoot, id);
            if (partialExemptionContainer == null) break missingId;
            id = R.id.partial_exemption_checkbox;
            CheckBox partialExemptionCheckbox = ViewBindings.findChildViewById(partialExemptionLayoutRoot, id);
            if (partialExemptionCheckbox == null) break missingId;
            PartialExemptionLayout partialExemptionLayout = new PartialExemptionLayout(partialExemptionLayoutRoot, partialExemptionContainer, partialExemptionCheckbox);
            id = R.id.early_payment_discount_layout;
            LinearLayout earlyPaymentDiscountLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (earlyPaymentDiscountLayoutRoot == null) break missingId;
            // The generic id container is searched only inside the early payment discount group,
            // which keeps it from matching a container view from another part of the form.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(earlyPaymentDiscountLayoutRoot, id);
            if (container == null) break missingId;
            id = R.id.due_days;
            // Due days and percentage are both required; either one being absent stops binding.
            EditText dueDays = ViewBindings.findChildViewById(earlyPaymentDiscountLayoutRoot, id);
            if (dueDays == null) break missingId;
            id = R.id.percentage;
            EditText percentage = ViewBindings.findChildViewById(earlyPaymentDiscountLayoutRoot, id);
            if (percentage == null) break missingId;
            EarlyPaymentDiscountLayout earlyPaymentDiscountLayout = new EarlyPaymentDiscountLayout(earlyPaymentDiscountLayoutRoot, container, dueDays, percentage);
            // Reached only when all 26 lookups succeed; the root cast throws ClassCastException if
            // the bound view is not a LinearLayout.
            return new TransactionFormDetailsBinding((LinearLayout) rootView, customerLayout, contactField, currencyLayout, currencySpinner, locationLayout, referenceNumberLayout, referenceNumberLabel, referenceNumber, reasonSpinner, referenceInvoiceLabel, referenceInvoiceTypeSpinner, relationTypeSpinner, cfdiUsageSpinner, subjectLayout, subjectField, placeOfSupplyLayout, placeOfSupplySpinner, referenceInvoiceLayout, partialExemptionLayout, earlyPaymentDiscountLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // due_days is reported under that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The reference_invoice_layout group of the layout. */
    public static final class ReferenceInvoiceLayout {
        /**
         * The group's root, found under the form root by reference_invoice_layout.
         */
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final LinearLayout autocomplete;

        /**
         * Package-private: only code in this package, such as bind, can build a holder.
         */
        ReferenceInvoiceLayout(@NonNull LinearLayout root, @NonNull LinearLayout autocomplete) {
            this.root = root;
            this.autocomplete = autocomplete;
        }
    }

    /** The partial_exemption_layout group of the layout. */
    public static final class PartialExemptionLayout {
        /**
         * The group's root, found under the form root by partial_exemption_layout.
         */
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final LinearLayout partialExemptionContainer;

        @NonNull
        public final CheckBox partialExemptionCheckbox;

        /**
         * Takes the group root plus the two children bind found beneath it.
         */
        PartialExemptionLayout(@NonNull LinearLayout root, @NonNull LinearLayout partialExemptionContainer, @NonNull CheckBox partialExemptionCheckbox) {
            this.root = root;
            this.partialExemptionContainer = partialExemptionContainer;
            this.partialExemptionCheckbox = partialExemptionCheckbox;
        }
    }

    /** The early_payment_discount_layout group of the layout. */
    public static final class EarlyPaymentDiscountLayout {
        /**
         * Root of the early payment discount group, found under the form root.
         */
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final LinearLayout container;

        @NonNull
        public final EditText dueDays;

        @NonNull
        public final EditText percentage;

        /**
         * Stores the group root and the three views bind found beneath it; container here is the
         * child found inside this group.
         */
        EarlyPaymentDiscountLayout(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull EditText dueDays, @NonNull EditText percentage) {
            this.root = root;
            this.container = container;
            this.dueDays = dueDays;
            this.percentage = percentage;
        }
    }
}
