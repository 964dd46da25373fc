/*
 * Wraps the business registration sub-layout: a switch, two text fields and an included date
 * section, all inside a LinearLayout root. A binding comes either from inflate or from an
 * enclosing binding passing the matching child view to bind. bind looks up the four ids in order
 * and throws a NullPointerException naming the first one that is absent. The date section is
 * wrapped by TransactionFormDateBinding, so its own id checks run as part of this bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_business_registration_layout.xml.
 */
public final class TaxSettingsBusinessRegistrationLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat taxRegisteredSwitch;

    @NonNull
    public final EditText taxRegNoEditText;

    @NonNull
    public final EditText legalNameEditText;

    /**
     * Nested binding whose views live inside this layout's tax_registered_date_layout child.
     */
    @NonNull
    public final TransactionFormDateBinding taxRegisteredDateLayout;

    /**
     * Does no validation. bind is the path that guarantees every argument was found.
     */
    public TaxSettingsBusinessRegistrationLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat taxRegisteredSwitch, @NonNull EditText taxRegNoEditText, @NonNull EditText legalNameEditText, @NonNull TransactionFormDateBinding taxRegisteredDateLayout) {
        this.rootView = rootView;
        this.taxRegisteredSwitch = taxRegisteredSwitch;
        this.taxRegNoEditText = taxRegNoEditText;
        this.legalNameEditText = legalNameEditText;
        this.taxRegisteredDateLayout = taxRegisteredDateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsBusinessRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it without
     * a check.
     */
    @NonNull
    public static TaxSettingsBusinessRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_settings_business_registration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsBusinessRegistrationLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tax_registered_switch;
            // Cast to SwitchCompat on assignment. A view of another type under this id raises
            // ClassCastException instead of the missing-view error.
            SwitchCompat taxRegisteredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (taxRegisteredSwitch == null) {
                break missingId;
            }
            id = R.id.tax_reg_no_edit_text;
            EditText taxRegNoEditText = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNoEditText == null) {
                break missingId;
            }
            id = R.id.legal_name_edit_text;
            EditText legalNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (legalNameEditText == null) {
                break missingId;
            }
            id = R.id.tax_registered_date_layout;
            View taxRegisteredDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxRegisteredDateLayoutView == null) {
                break missingId;
            }
            // Can throw for an id inside the date section even though all four ids here were
            // found.
            TransactionFormDateBinding taxRegisteredDateLayout = TransactionFormDateBinding.bind(taxRegisteredDateLayoutView);
            // rootView is cast to LinearLayout, so binding a root of another type fails with
            // ClassCastException.
            return new TaxSettingsBusinessRegistrationLayoutBinding((LinearLayout) rootView, taxRegisteredSwitch, taxRegNoEditText, legalNameEditText, taxRegisteredDateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
