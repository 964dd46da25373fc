/*
 * Binds tax_settings_sales_tax_layout, exposing three CheckBoxes under a LinearLayout root:
 * purchase_reverse_charge, tax_override and purchase_tax_override. Both inflate overloads create
 * the tree and pass it to bind. bind looks the boxes up in that fixed order and builds the binding
 * only once all three are found. Each field name is the camel-case form of its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_sales_tax_layout.xml.
 */
public final class TaxSettingsSalesTaxLayoutBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts it to LinearLayout, which throws ClassCastException for other
     * root types.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox purchaseReverseCharge;

    @NonNull
    public final CheckBox taxOverride;

    @NonNull
    public final CheckBox purchaseTaxOverride;

    public TaxSettingsSalesTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox purchaseReverseCharge, @NonNull CheckBox taxOverride, @NonNull CheckBox purchaseTaxOverride) {
        this.rootView = rootView;
        this.purchaseReverseCharge = purchaseReverseCharge;
        this.taxOverride = taxOverride;
        this.purchaseTaxOverride = purchaseTaxOverride;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsSalesTaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsSalesTaxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the layout root is returned. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tax_settings_sales_tax_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsSalesTaxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order purchase_reverse_charge, tax_override, purchase_tax_override,
        // and each reassigns id first. If the first two are found and the third is not, id equals
        // R.id.purchase_tax_override and the message names it. If two are missing, only the
        // earlier one is reported.
        missingId: {
            id = R.id.purchase_reverse_charge;
            CheckBox purchaseReverseCharge = ViewBindings.findChildViewById(rootView, id);
            if (purchaseReverseCharge == null) {
                break missingId;
            }
            id = R.id.tax_override;
            CheckBox taxOverride = ViewBindings.findChildViewById(rootView, id);
            if (taxOverride == null) {
                break missingId;
            }
            id = R.id.purchase_tax_override;
            CheckBox purchaseTaxOverride = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTaxOverride == null) {
                break missingId;
            }
            return new TaxSettingsSalesTaxLayoutBinding((LinearLayout) rootView, purchaseReverseCharge, taxOverride, purchaseTaxOverride);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
