/*
 * Binds the tax preference section, combining its own widgets with two nested bindings: the
 * section heading and the exemption block. bind walks the ids in declaration order. For the two
 * included views it first finds the view here, then hands it to that layout's own bind, which can
 * throw for a child missing inside it. The radio buttons use a library RadioButton subclass. The
 * finished holder gives callers the spinner, both options and both nested bindings with no further
 * lookups.
 */
package databinding;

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
import com.zoho.finance.views.RobotoRegularRadioButton;

/**
 * View binding for res/layout/item_create_tax_preference.xml: the tax preference section (taxable or not, taxability type, exemption).
 */
public final class ItemCreateTaxPreferenceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The section heading (Tax or VAT by region). */
    @NonNull
    public final ItemCreateSectionHeaderBinding taxHeader;

    /**
     * Outer container of the preference controls, found by id and separate from rootView.
     */
    @NonNull
    public final LinearLayout taxPreferenceLayout;

    @NonNull
    public final Spinner taxabilityTypeSpinner;

    /** The taxable / non-taxable choice. */
    @NonNull
    public final LinearLayout taxableOptionsLayout;

    @NonNull
    public final RobotoRegularRadioButton taxable;

    @NonNull
    public final RobotoRegularRadioButton nonTaxable;

    @NonNull
    public final ItemCreateExemptionBinding exemption;

    public ItemCreateTaxPreferenceBinding(@NonNull LinearLayout rootView, @NonNull ItemCreateSectionHeaderBinding taxHeader, @NonNull LinearLayout taxPreferenceLayout, @NonNull Spinner taxabilityTypeSpinner, @NonNull LinearLayout taxableOptionsLayout, @NonNull RobotoRegularRadioButton taxable, @NonNull RobotoRegularRadioButton nonTaxable, @NonNull ItemCreateExemptionBinding exemption) {
        this.rootView = rootView;
        this.taxHeader = taxHeader;
        this.taxPreferenceLayout = taxPreferenceLayout;
        this.taxabilityTypeSpinner = taxabilityTypeSpinner;
        this.taxableOptionsLayout = taxableOptionsLayout;
        this.taxable = taxable;
        this.nonTaxable = nonTaxable;
        this.exemption = exemption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTaxPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateTaxPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind sees the new root before it joins parent. addView
        // below attaches it when requested and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_create_tax_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateTaxPreferenceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tax_header;
            View taxHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (taxHeaderView == null) {
                break missingId;
            }
            // The nested bind runs before tax_preference_layout is looked up, so a heading without
            // its title throws a message naming title even if later ids here are also missing.
            ItemCreateSectionHeaderBinding taxHeader = ItemCreateSectionHeaderBinding.bind(taxHeaderView);
            id = R.id.tax_preference_layout;
            LinearLayout taxPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxPreferenceLayout == null) {
                break missingId;
            }
            id = R.id.taxability_type_spinner;
            Spinner taxabilityTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxabilityTypeSpinner == null) {
                break missingId;
            }
            id = R.id.taxable_options_layout;
            LinearLayout taxableOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxableOptionsLayout == null) {
                break missingId;
            }
            id = R.id.taxable;
            // A view with this id that is not a RobotoRegularRadioButton fails with
            // ClassCastException on assignment instead of reaching the null check.
            RobotoRegularRadioButton taxable = ViewBindings.findChildViewById(rootView, id);
            if (taxable == null) {
                break missingId;
            }
            id = R.id.non_taxable;
            RobotoRegularRadioButton nonTaxable = ViewBindings.findChildViewById(rootView, id);
            if (nonTaxable == null) {
                break missingId;
            }
            // The exemption block is found last, so its absence is reported only after every
            // earlier id in this section has been found.
            id = R.id.exemption;
            View exemptionView = ViewBindings.findChildViewById(rootView, id);
            if (exemptionView == null) {
                break missingId;
            }
            // ItemCreateExemptionBinding.bind checks the block's own children, so a broken
            // exemption layout throws from inside that call.
            ItemCreateExemptionBinding exemption = ItemCreateExemptionBinding.bind(exemptionView);
            // Requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemCreateTaxPreferenceBinding((LinearLayout) rootView, taxHeader, taxPreferenceLayout, taxabilityTypeSpinner, taxableOptionsLayout, taxable, nonTaxable, exemption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
