/*
 * Binds the item form's tax section, which is mostly assembled from other bindings: the
 * default-tax spinner row, the sales tax block and two tax rule blocks, plus two plain
 * LinearLayouts and the taxable switch. bind finds each included view under this root and passes
 * it to the matching nested bind before moving on. The tree is therefore checked top-down in
 * declaration order. The result gives one entry point through which callers reach the spinner,
 * each rule block's rows and the toggle.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_tax_section.xml: the item form's tax section (default tax, taxability, exemption, sales and purchase tax rules).
 */
public final class ItemCreateTaxSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ItemCreateTaxSpinnerBinding taxSpinnerLayout;

    @NonNull
    public final ItemCreateSalesTaxBinding salesTax;

    @NonNull
    public final LinearLayout taxabilityLayout;

    @NonNull
    public final LinearLayout taxExemptionLayout;

    /**
     * primaryTax and purchaseTax share ItemCreateTaxRuleBinding but wrap different views, found
     * under the primary_tax and purchase_tax ids.
     */
    @NonNull
    public final ItemCreateTaxRuleBinding primaryTax;

    @NonNull
    public final ItemCreateTaxRuleBinding purchaseTax;

    /** Taxable or not (US and Canada). */
    @NonNull
    public final SwitchCompat taxableToggle;

    public ItemCreateTaxSectionBinding(@NonNull LinearLayout rootView, @NonNull ItemCreateTaxSpinnerBinding taxSpinnerLayout, @NonNull ItemCreateSalesTaxBinding salesTax, @NonNull LinearLayout taxabilityLayout, @NonNull LinearLayout taxExemptionLayout, @NonNull ItemCreateTaxRuleBinding primaryTax, @NonNull ItemCreateTaxRuleBinding purchaseTax, @NonNull SwitchCompat taxableToggle) {
        this.rootView = rootView;
        this.taxSpinnerLayout = taxSpinnerLayout;
        this.salesTax = salesTax;
        this.taxabilityLayout = taxabilityLayout;
        this.taxExemptionLayout = taxExemptionLayout;
        this.primaryTax = primaryTax;
        this.purchaseTax = purchaseTax;
        this.taxableToggle = taxableToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTaxSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateTaxSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below, which calls addView on parent and so needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_create_tax_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateTaxSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tax_spinner_layout;
            View taxSpinnerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinnerLayoutView == null) {
                break missingId;
            }
            // ItemCreateTaxSpinnerBinding.bind requires a spinner inside this view and throws
            // naming spinner if it is absent, before sales_tax is checked.
            ItemCreateTaxSpinnerBinding taxSpinnerLayout = ItemCreateTaxSpinnerBinding.bind(taxSpinnerLayoutView);
            id = R.id.sales_tax;
            View salesTaxView = ViewBindings.findChildViewById(rootView, id);
            if (salesTaxView == null) {
                break missingId;
            }
            ItemCreateSalesTaxBinding salesTax = ItemCreateSalesTaxBinding.bind(salesTaxView);
            id = R.id.taxability_layout;
            LinearLayout taxabilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxabilityLayout == null) {
                break missingId;
            }
            id = R.id.tax_exemption_layout;
            LinearLayout taxExemptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptionLayout == null) {
                break missingId;
            }
            id = R.id.primary_tax;
            View primaryTaxView = ViewBindings.findChildViewById(rootView, id);
            if (primaryTaxView == null) {
                break missingId;
            }
            // ItemCreateTaxRuleBinding.bind searches within primaryTaxView, so ids such as
            // rate_row resolve to this block's copy and not to the purchase block's.
            ItemCreateTaxRuleBinding primaryTax = ItemCreateTaxRuleBinding.bind(primaryTaxView);
            id = R.id.purchase_tax;
            View purchaseTaxView = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTaxView == null) {
                break missingId;
            }
            // Both rule blocks bind through the same inner ids, so an error raised inside either
            // names an id like info_icon without saying whether the primary or the purchase block
            // lacks it. The primary block is always checked first.
            ItemCreateTaxRuleBinding purchaseTax = ItemCreateTaxRuleBinding.bind(purchaseTaxView);
            id = R.id.taxable_toggle;
            // A view with this id that is not a SwitchCompat throws ClassCastException on
            // assignment rather than failing the null check.
            SwitchCompat taxableToggle = ViewBindings.findChildViewById(rootView, id);
            if (taxableToggle == null) {
                break missingId;
            }
            // The cast needs a LinearLayout root; any other root type throws ClassCastException.
            return new ItemCreateTaxSectionBinding((LinearLayout) rootView, taxSpinnerLayout, salesTax, taxabilityLayout, taxExemptionLayout, primaryTax, purchaseTax, taxableToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
