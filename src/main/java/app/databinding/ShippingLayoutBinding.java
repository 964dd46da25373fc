/*
 * Binds the shipping-charge section of a form: the charge input, the shipping-tax selection with
 * its checkbox, loading indicator and value, the SAC code and tax-category rows, and the exemption
 * row with its edit icon. bind resolves eighteen required children in a fixed order and throws
 * naming the first one absent, then passes them to the constructor together with the root. The
 * constructor also resolves an error label and icon itself, so those two are not part of bind's
 * required set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/shipping_layout.xml.
 */
public final class ShippingLayoutBinding implements ViewBinding {
    /**
     * The root passed to bind; shippingChargesRoot is looked up by its own id rather than taken
     * from this view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView applyShippingCharge;

    @NonNull
    public final LinearLayout applyShippingChargeTaxLayout;

    @NonNull
    public final RobotoRegularTextView sacCode;

    @NonNull
    public final LinearLayout sacCodeLayout;

    @NonNull
    public final RobotoRegularTextView selectShippingChargeTax;

    @NonNull
    public final AppCompatImageView shippingChargeExemptEdit;

    @NonNull
    public final LinearLayout shippingChargeNewFlow;

    /**
     * One of three similarly named shipping-tax text views; this one is bound from
     * shipping_charge_tax, while the value and select texts come from their own ids.
     */
    @NonNull
    public final RobotoRegularTextView shippingChargeTax;

    @NonNull
    public final LinearLayout shippingChargeTaxApplyLayout;

    @NonNull
    public final CheckBox shippingChargeTaxCheckbox;

    /**
     * shippingChargeTaxLayout, shippingChargeTaxApplyLayout and applyShippingChargeTaxLayout are
     * three distinct containers bound from three distinct ids; keep them apart when editing.
     */
    @NonNull
    public final LinearLayout shippingChargeTaxLayout;

    @NonNull
    public final ProgressBar shippingChargeTaxLoading;

    @NonNull
    public final RobotoRegularTextView shippingChargeTaxValue;

    /**
     * Bound from the id shipping_charges, so the field name and the id differ; search for
     * shipping_charges in the layout to find it.
     */
    @NonNull
    public final RobotoRegularEditText shippingChargesInput;

    @NonNull
    public final RobotoRegularTextView shippingExempt;

    /**
     * Container of the exemption row, bound from shipping_exemption_layout; shippingExempt and
     * shippingChargeExemptEdit are resolved separately, so bind does not check that they sit
     * inside it.
     */
    @NonNull
    public final LinearLayout shippingExemptionLayout;

    @NonNull
    public final RobotoRegularTextView taxCategory;

    /**
     * Found by the id shipping_charges_root among the root's children, so it is a view inside
     * rootView rather than rootView itself.
     */
    @NonNull
    public final LinearLayout shippingChargesRoot;

    /**
     * Not a constructor parameter and not checked by bind; the constructor resolves it with
     * rootView.findViewById.
     */
    @NonNull
    public final TextView errorLabel;

    /**
     * Resolved like errorLabel, outside bind's checks, so binding does not enforce that it is
     * present.
     */
    @NonNull
    public final ImageView errorIcon;

    /**
     * Takes the eighteen views bind resolved, in bind's lookup order, plus the root. The argument
     * order must match bind's call exactly, since many parameters share a type and a swapped pair
     * would still compile.
     */
    public ShippingLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView applyShippingCharge, @NonNull LinearLayout applyShippingChargeTaxLayout, @NonNull RobotoRegularTextView sacCode, @NonNull LinearLayout sacCodeLayout, @NonNull RobotoRegularTextView selectShippingChargeTax, @NonNull AppCompatImageView shippingChargeExemptEdit, @NonNull LinearLayout shippingChargeNewFlow, @NonNull RobotoRegularTextView shippingChargeTax, @NonNull LinearLayout shippingChargeTaxApplyLayout, @NonNull CheckBox shippingChargeTaxCheckbox, @NonNull LinearLayout shippingChargeTaxLayout, @NonNull ProgressBar shippingChargeTaxLoading, @NonNull RobotoRegularTextView shippingChargeTaxValue, @NonNull RobotoRegularEditText shippingChargesInput, @NonNull RobotoRegularTextView shippingExempt, @NonNull LinearLayout shippingExemptionLayout, @NonNull RobotoRegularTextView taxCategory, @NonNull LinearLayout shippingChargesRoot) {
        this.rootView = rootView;
        this.applyShippingCharge = applyShippingCharge;
        this.applyShippingChargeTaxLayout = applyShippingChargeTaxLayout;
        this.sacCode = sacCode;
        this.sacCodeLayout = sacCodeLayout;
        this.selectShippingChargeTax = selectShippingChargeTax;
        this.shippingChargeExemptEdit = shippingChargeExemptEdit;
        this.shippingChargeNewFlow = shippingChargeNewFlow;
        this.shippingChargeTax = shippingChargeTax;
        this.shippingChargeTaxApplyLayout = shippingChargeTaxApplyLayout;
        this.shippingChargeTaxCheckbox = shippingChargeTaxCheckbox;
        this.shippingChargeTaxLayout = shippingChargeTaxLayout;
        this.shippingChargeTaxLoading = shippingChargeTaxLoading;
        this.shippingChargeTaxValue = shippingChargeTaxValue;
        this.shippingChargesInput = shippingChargesInput;
        this.shippingExempt = shippingExempt;
        this.shippingExemptionLayout = shippingExemptionLayout;
        this.taxCategory = taxCategory;
        this.shippingChargesRoot = shippingChargesRoot;
        // Looked up here rather than in bind, so even a directly constructed binding fills these
        // two fields from the tree under rootView.
        this.errorLabel = rootView.findViewById(R.id.error_label);
        this.errorIcon = rootView.findViewById(R.id.error_icon);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached: parent only supplies layout params, and the view is added below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.shipping_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ShippingLayoutBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the eighteen lookups so the failure path reports the
        // one that broke. For example, if only shipping_charge_tax_loading is absent, the eleven
        // earlier lookups succeed and the message names that id.
        int id;
        missingId: {
            id = R.id.apply_shipping_charge;
            RobotoRegularTextView applyShippingCharge = ViewBindings.findChildViewById(rootView, id);
            if (applyShippingCharge == null) {
                break missingId;
            }
            id = R.id.apply_shipping_charge_tax_layout;
            LinearLayout applyShippingChargeTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (applyShippingChargeTaxLayout == null) {
                break missingId;
            }
            id = R.id.sac_code;
            RobotoRegularTextView sacCode = ViewBindings.findChildViewById(rootView, id);
            if (sacCode == null) {
                break missingId;
            }
            id = R.id.sac_code_layout;
            LinearLayout sacCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sacCodeLayout == null) {
                break missingId;
            }
            // Lookups run in a fixed order and only the first absent view is reported, so
            // restoring one missing id can expose the next on a later bind.
            id = R.id.select_shipping_charge_tax;
            RobotoRegularTextView selectShippingChargeTax = ViewBindings.findChildViewById(rootView, id);
            if (selectShippingChargeTax == null) {
                break missingId;
            }
            id = R.id.shipping_charge_exempt_edit;
            AppCompatImageView shippingChargeExemptEdit = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeExemptEdit == null) {
                break missingId;
            }
            id = R.id.shipping_charge_new_flow;
            LinearLayout shippingChargeNewFlow = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeNewFlow == null) {
                break missingId;
            }
            id = R.id.shipping_charge_tax;
            RobotoRegularTextView shippingChargeTax = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeTax == null) {
                break missingId;
            }
            id = R.id.shipping_charge_tax_apply_layout;
            LinearLayout shippingChargeTaxApplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeTaxApplyLayout == null) {
                break missingId;
            }
            id = R.id.shipping_charge_tax_checkbox;
            CheckBox shippingChargeTaxCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeTaxCheckbox == null) {
                break missingId;
            }
            id = R.id.shipping_charge_tax_layout;
            LinearLayout shippingChargeTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeTaxLayout == null) {
                break missingId;
            }
            id = R.id.shipping_charge_tax_loading;
            ProgressBar shippingChargeTaxLoading = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeTaxLoading == null) {
                break missingId;
            }
            id = R.id.shipping_charge_tax_value;
            RobotoRegularTextView shippingChargeTaxValue = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargeTaxValue == null) {
                break missingId;
            }
            id = R.id.shipping_charges;
            RobotoRegularEditText shippingChargesInput = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargesInput == null) {
                break missingId;
            }
            id = R.id.shipping_exempt;
            RobotoRegularTextView shippingExempt = ViewBindings.findChildViewById(rootView, id);
            if (shippingExempt == null) {
                break missingId;
            }
            id = R.id.shipping_exemption_layout;
            LinearLayout shippingExemptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (shippingExemptionLayout == null) {
                break missingId;
            }
            id = R.id.tax_category;
            RobotoRegularTextView taxCategory = ViewBindings.findChildViewById(rootView, id);
            if (taxCategory == null) {
                break missingId;
            }
            // The last required lookup; failing here means all seventeen earlier children were
            // present.
            id = R.id.shipping_charges_root;
            LinearLayout shippingChargesRoot = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargesRoot == null) {
                break missingId;
            }
            // Every required view resolved; the root must be a LinearLayout for this cast, and the
            // constructor then adds the two error views.
            return new ShippingLayoutBinding((LinearLayout) rootView, applyShippingCharge, applyShippingChargeTaxLayout, sacCode, sacCodeLayout, selectShippingChargeTax, shippingChargeExemptEdit, shippingChargeNewFlow, shippingChargeTax, shippingChargeTaxApplyLayout, shippingChargeTaxCheckbox, shippingChargeTaxLayout, shippingChargeTaxLoading, shippingChargeTaxValue, shippingChargesInput, shippingExempt, shippingExemptionLayout, taxCategory, shippingChargesRoot);
        }
        // Reached only through a break, with id naming the absent child, which getResourceName
        // turns into its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
