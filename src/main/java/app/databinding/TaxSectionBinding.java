/*
 * Binds a tax section layout. bind looks up each required child of the root by id in a fixed
 * order, turns four included layouts into their own bindings, and passes the views and nested
 * bindings to the constructor, which only stores them. The first lookup that returns null ends the
 * search and produces a NullPointerException naming that id's resource. The root is cast to
 * LinearLayout and stored as both rootLayout and containerLayout, and getRoot and getRootLayout
 * return that same object, one typed as View and one as LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;
import app.databinding.AutocompleteBinding;

public final class TaxSectionBinding implements ViewBinding {
    /**
     * Nested binding for the included autocomplete layout, found under customer_tax_autocomplete.
     */
    @NonNull
    public final AutocompleteBinding customerTaxAutocomplete;

    @NonNull
    public final ExemptionReasonBinding exemptionReasonLayout;

    @NonNull
    public final RobotoRegularRadioButton nonTaxable;

    /**
     * Bound from the child view with id tax_authority_layout.
     */
    @NonNull
    public final CylaRelBinding cylaRelLayout;

    @NonNull
    public final LinearLayout taxAutocompleteLayout;

    /**
     * A nested GstSpinnerViews built by GstSpinnerViews.bind from the tax_layout child.
     */
    @NonNull
    public final GstSpinnerViews taxLayout;

    @NonNull
    public final RadioGroup taxPreferenceGroup;

    @NonNull
    public final LinearLayout taxPreferenceTypeLayout;

    @NonNull
    public final RobotoRegularTextView taxRateLabel;

    @NonNull
    public final RobotoRegularRadioButton taxable;

    // The root view again, as exposed by the layout's own id
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public final LinearLayout getRootLayout() { return rootLayout; }

    /**
     * In bind, rootView and containerLayout are given the same root view, so both fields refer to
     * one object.
     */
    public TaxSectionBinding(@NonNull LinearLayout rootView,
                              @NonNull AutocompleteBinding customerTaxAutocomplete,
                              @NonNull ExemptionReasonBinding exemptionReasonLayout,
                              @NonNull RobotoRegularRadioButton nonTaxable,
                              @NonNull CylaRelBinding cylaRelLayout,
                              @NonNull LinearLayout taxAutocompleteLayout, @NonNull GstSpinnerViews taxLayout,
                              @NonNull RadioGroup taxPreferenceGroup,
                              @NonNull LinearLayout taxPreferenceTypeLayout,
                              @NonNull RobotoRegularTextView taxRateLabel,
                              @NonNull RobotoRegularRadioButton taxable,
                              @NonNull LinearLayout containerLayout) {
        this.rootLayout = rootView;
        this.customerTaxAutocomplete = customerTaxAutocomplete;
        this.exemptionReasonLayout = exemptionReasonLayout;
        this.nonTaxable = nonTaxable;
        this.cylaRelLayout = cylaRelLayout;
        this.taxAutocompleteLayout = taxAutocompleteLayout;
        this.taxLayout = taxLayout;
        this.taxPreferenceGroup = taxPreferenceGroup;
        this.taxPreferenceTypeLayout = taxPreferenceTypeLayout;
        this.taxRateLabel = taxRateLabel;
        this.taxable = taxable;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaxSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before it searches, so when the chain stops, id names the view that
        // was not found.
        missingId: {
            id = R.id.customer_tax_autocomplete;
            View customerTaxAutocomplete = ViewBindings.findChildViewById(rootView, id);
            if (customerTaxAutocomplete != null) {
                // Four children (autocomplete, exemption reason, tax authority and tax layout) are
                // included layouts; each found view is passed to its binding's bind, and only the
                // resulting binding is kept.
                AutocompleteBinding binding_customerTaxAutocomplete = AutocompleteBinding.bind(customerTaxAutocomplete);
                id = R.id.exemption_reason_layout;
                View exemptionReasonLayout = ViewBindings.findChildViewById(rootView, id);
                if (exemptionReasonLayout != null) {
                    ExemptionReasonBinding binding_exemptionReasonLayout = ExemptionReasonBinding.bind(exemptionReasonLayout);
                    id = R.id.non_taxable;
                    RobotoRegularRadioButton nonTaxable = ViewBindings.findChildViewById(rootView, id);
                    if (nonTaxable != null) {
                        id = R.id.tax_authority_layout;
                        View cylaRelLayout = ViewBindings.findChildViewById(rootView, id);
                        if (cylaRelLayout != null) {
                            CylaRelBinding binding_cylaRelLayout = CylaRelBinding.bind(cylaRelLayout);
                            id = R.id.tax_autocomplete_layout;
                            LinearLayout taxAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
                            if (taxAutocompleteLayout != null) {
                                id = R.id.tax_layout;
                                View taxLayout = ViewBindings.findChildViewById(rootView, id);
                                if (taxLayout != null) {
                                    GstSpinnerViews binding_taxLayout = GstSpinnerViews.bind(taxLayout);
                                    id = R.id.tax_preference_group;
                                    RadioGroup taxPreferenceGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (taxPreferenceGroup != null) {
                                        id = R.id.tax_preference_text;
                                        // This view must exist for bind to succeed, yet the
                                        // constructor has no parameter for it, so it is checked
                                        // and then dropped.
                                        MandatoryRegularTextView taxPreferenceText = ViewBindings.findChildViewById(rootView, id);
                                        if (taxPreferenceText != null) {
                                            id = R.id.tax_preference_type_layout;
                                            LinearLayout taxPreferenceTypeLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (taxPreferenceTypeLayout != null) {
                                                id = R.id.tax_rate_label;
                                                RobotoRegularTextView taxRateLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (taxRateLabel != null) {
                                                    id = R.id.taxable;
                                                    RobotoRegularRadioButton taxable = ViewBindings.findChildViewById(rootView, id);
                                                    if (taxable != null) {
                                                        // The root is passed twice: once as the root and
                                                        // once as containerLayout.
                                                        return new TaxSectionBinding((LinearLayout) rootView, binding_customerTaxAutocomplete, binding_exemptionReasonLayout, nonTaxable, binding_cylaRelLayout, taxAutocompleteLayout, binding_taxLayout, taxPreferenceGroup, taxPreferenceTypeLayout, taxRateLabel, taxable, (LinearLayout) rootView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup; a complete chain returns from inside the block.
            break missingId;
        }
        // Example: if tax_rate_label is missing and every earlier id is present, id is
        // R.id.tax_rate_label and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
