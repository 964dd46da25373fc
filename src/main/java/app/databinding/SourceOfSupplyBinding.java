/*
 * Gives typed access to the supply section's rows: the source-of-supply layout and spinner, the
 * reference invoice layout with its label and number field, the CRM potential row and the CRM
 * section. bind looks the seven children up in a fixed order, leaves the labeled block at the
 * first one missing, and reports that id. The CRM section's view is wrapped in the nested
 * CrmSectionBinding, which exposes only that view as its root.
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
 * View binding for res/layout/source_of_supply_section.xml: the source of supply row, the
 * reference invoice row (CFDI reference type label and reference number), the CRM potential row
 * and the CRM section.
 */
public final class SourceOfSupplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout sourceOfSupplyLayout;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final LinearLayout referenceInvoiceLayout;

    @NonNull
    public final TextView cfdiReferenceTypeLabel;

    @NonNull
    public final EditText referenceNumber;

    @NonNull
    public final LinearLayout crmPotentialView;

    /**
     * Wraps crm_section and carries only the section's root, so any views inside it are reached
     * through that root.
     */
    @NonNull
    public final CrmSectionBinding crmSectionBinding;

    /** The CRM section, bound as its own block. */
    public static final class CrmSectionBinding implements ViewBinding {
        @NonNull
        public final LinearLayout root;

        /**
         * Performs no lookup; bind passes in the crm_section view it found.
         */
        public CrmSectionBinding(@NonNull LinearLayout root) {
            this.root = root;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * Takes the views already found by bind; calling it directly skips every lookup and the
     * missing-view error.
     */
    public SourceOfSupplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sourceOfSupplyLayout, @NonNull Spinner spinner,
            @NonNull LinearLayout referenceInvoiceLayout, @NonNull TextView cfdiReferenceTypeLabel, @NonNull EditText referenceNumber,
            @NonNull LinearLayout crmPotentialView, @NonNull CrmSectionBinding crmSectionBinding) {
        this.rootView = rootView;
        this.sourceOfSupplyLayout = sourceOfSupplyLayout;
        this.spinner = spinner;
        this.referenceInvoiceLayout = referenceInvoiceLayout;
        this.cfdiReferenceTypeLabel = cfdiReferenceTypeLabel;
        this.referenceNumber = referenceNumber;
        this.crmPotentialView = crmPotentialView;
        this.crmSectionBinding = crmSectionBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SourceOfSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SourceOfSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens on the next
        // lines and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.source_of_supply_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SourceOfSupplyBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, and a failed lookup breaks out with id still naming
        // that view. For example, if reference_number were absent, the first four lookups succeed,
        // id is left as R.id.reference_number, and the exception message ends with that view's
        // full resource name.
        missingId: {
            id = R.id.source_of_supply_layout;
            LinearLayout sourceOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (sourceOfSupplyLayout == null) {
                break missingId;
            }
            id = R.id.source_of_supply_spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.reference_invoice_layout;
            LinearLayout referenceInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (referenceInvoiceLayout == null) {
                break missingId;
            }
            id = R.id.cfdi_reference_type_label;
            TextView cfdiReferenceTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (cfdiReferenceTypeLabel == null) {
                break missingId;
            }
            id = R.id.reference_number;
            EditText referenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (referenceNumber == null) {
                break missingId;
            }
            id = R.id.crm_potential_view;
            LinearLayout crmPotentialView = ViewBindings.findChildViewById(rootView, id);
            if (crmPotentialView == null) {
                break missingId;
            }
            // Found as a LinearLayout and then wrapped rather than stored directly, so callers
            // receive it as a ViewBinding.
            id = R.id.crm_section;
            LinearLayout crmSection = ViewBindings.findChildViewById(rootView, id);
            if (crmSection == null) {
                break missingId;
            }
            return new SourceOfSupplyBinding((LinearLayout) rootView, sourceOfSupplyLayout, spinner, referenceInvoiceLayout,
                    cfdiReferenceTypeLabel, referenceNumber, crmPotentialView, new CrmSectionBinding(crmSection));
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
