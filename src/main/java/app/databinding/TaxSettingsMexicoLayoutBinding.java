/*
 * Binds the tax_settings_mexico_layout resource to typed fields: a switch, a text input, four
 * LinearLayout sections including container, and a nested TransactionFormDateBinding for
 * registration_date. inflate produces the tree and hands its root to bind. bind looks up the seven
 * child ids in order and constructs the instance only if every one is present; otherwise it
 * throws, naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_mexico_layout.xml.
 */
public final class TaxSettingsMexicoLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * Nested binding built from the view with id registration_date, not a widget itself.
     */
    @NonNull
    public final TransactionFormDateBinding registrationDate;

    @NonNull
    public final SwitchCompat registeredSwitch;

    @NonNull
    public final EditText bankCodeInput;

    @NonNull
    public final LinearLayout registrationNumberLayout;

    @NonNull
    public final LinearLayout bankCodeLayout;

    @NonNull
    public final LinearLayout taxRegimeLayout;

    /**
     * The references are stored unchecked; constructing through bind is what guarantees that none
     * is missing.
     */
    public TaxSettingsMexicoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TransactionFormDateBinding registrationDate, @NonNull SwitchCompat registeredSwitch, @NonNull EditText bankCodeInput, @NonNull LinearLayout registrationNumberLayout, @NonNull LinearLayout bankCodeLayout, @NonNull LinearLayout taxRegimeLayout) {
        this.taxRegimeLayout = taxRegimeLayout;
        this.bankCodeLayout = bankCodeLayout;
        this.registrationNumberLayout = registrationNumberLayout;
        this.bankCodeInput = bankCodeInput;
        this.registeredSwitch = registeredSwitch;
        this.rootView = rootView;
        this.container = container;
        this.registrationDate = registrationDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsMexicoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent makes the addView call throw.
     */
    @NonNull
    public static TaxSettingsMexicoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached separately, so bind always
        // receives the inflated root.
        View root = inflater.inflate(R.layout.tax_settings_mexico_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsMexicoLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the failure path can report which view was missing.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.registration_date;
            View registrationDateView = ViewBindings.findChildViewById(rootView, id);
            if (registrationDateView == null) {
                break missingId;
            }
            // This runs right after registration_date is found, and any exception it raises skips
            // the remaining lookups.
            TransactionFormDateBinding registrationDate = TransactionFormDateBinding.bind(registrationDateView);
            id = R.id.registered_switch;
            SwitchCompat registeredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (registeredSwitch == null) {
                break missingId;
            }
            id = R.id.bank_code_input;
            EditText bankCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (bankCodeInput == null) {
                break missingId;
            }
            id = R.id.registration_number_layout;
            LinearLayout registrationNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLayout == null) {
                break missingId;
            }
            id = R.id.bank_code_layout;
            LinearLayout bankCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankCodeLayout == null) {
                break missingId;
            }
            // tax_regime_layout is checked last, so it is reported only when all the other
            // children were found.
            id = R.id.tax_regime_layout;
            LinearLayout taxRegimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRegimeLayout == null) {
                break missingId;
            }
            // The cast to LinearLayout throws if the root is of another type.
            return new TaxSettingsMexicoLayoutBinding((LinearLayout) rootView, container, registrationDate, registeredSwitch, bankCodeInput, registrationNumberLayout, bankCodeLayout, taxRegimeLayout);
        }
        // Converts the saved id into a readable name of the form "<package>:id/<entry>", so the
        // error identifies the layout element rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
