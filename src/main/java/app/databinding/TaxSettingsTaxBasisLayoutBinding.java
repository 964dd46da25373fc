/*
 * Binds tax_settings_tax_basis_layout, exposing an included date form (tax_registered_date_layout)
 * and two RadioButtons, accrual_basis_radio and cash_basis_radio, under a LinearLayout root. bind
 * resolves the include first, wraps it with TransactionFormDateBinding.bind, then finds the two
 * radios. It constructs the binding only when all three are found. inflate exists only in its
 * three-argument form and ends in the same bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_tax_basis_layout.xml.
 */
public final class TaxSettingsTaxBasisLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the date include. It is built inside bind before the radio buttons are
     * looked up.
     */
    @NonNull
    public final TransactionFormDateBinding taxRegisteredDateLayout;

    /**
     * accrualBasisRadio and cashBasisRadio are held as separate references, and bind does not link
     * the two to each other.
     */
    @NonNull
    public final RadioButton accrualBasisRadio;

    @NonNull
    public final RadioButton cashBasisRadio;

    public TaxSettingsTaxBasisLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionFormDateBinding taxRegisteredDateLayout, @NonNull RadioButton accrualBasisRadio, @NonNull RadioButton cashBasisRadio) {
        this.rootView = rootView;
        this.taxRegisteredDateLayout = taxRegisteredDateLayout;
        this.accrualBasisRadio = accrualBasisRadio;
        this.cashBasisRadio = cashBasisRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxBasisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned because attach is false. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tax_settings_tax_basis_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxBasisLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If the include is missing, id is R.id.tax_registered_date_layout and neither radio is
        // searched. If only cash_basis_radio is missing, the message names that id, after the
        // nested bind has already run.
        missingId: {
            id = R.id.tax_registered_date_layout;
            View taxRegisteredDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxRegisteredDateLayoutView == null) {
                break missingId;
            }
            // An exception from the nested bind propagates here, before either radio is looked up.
            TransactionFormDateBinding taxRegisteredDateLayout = TransactionFormDateBinding.bind(taxRegisteredDateLayoutView);
            id = R.id.accrual_basis_radio;
            RadioButton accrualBasisRadio = ViewBindings.findChildViewById(rootView, id);
            if (accrualBasisRadio == null) {
                break missingId;
            }
            id = R.id.cash_basis_radio;
            RadioButton cashBasisRadio = ViewBindings.findChildViewById(rootView, id);
            if (cashBasisRadio == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new TaxSettingsTaxBasisLayoutBinding((LinearLayout) rootView, taxRegisteredDateLayout, accrualBasisRadio, cashBasisRadio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
