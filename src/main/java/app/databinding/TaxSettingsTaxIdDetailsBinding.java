/*
 * Wraps an inflated tax ID details layout and holds its checkbox, its text input and a nested
 * date-field binding in final fields. inflate builds the view tree and hands it to bind, and bind
 * can also be given an existing root. Both paths end in the constructor. bind fails on the first
 * required child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_tax_id_details.xml.
 */
public final class TaxSettingsTaxIdDetailsBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox taxIdRegistered;

    @NonNull
    public final EditText taxIdInput;

    /**
     * This is the binding of an included layout, not a view. TransactionFormDateBinding.bind
     * builds it from the child found under tax_return_start_date.
     */
    @NonNull
    public final TransactionFormDateBinding taxReturnStartDate;

    public TaxSettingsTaxIdDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox taxIdRegistered, @NonNull EditText taxIdInput, @NonNull TransactionFormDateBinding taxReturnStartDate) {
        this.rootView = rootView;
        this.taxIdRegistered = taxIdRegistered;
        this.taxIdInput = taxIdInput;
        this.taxReturnStartDate = taxReturnStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxIdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTaxIdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_tax_id_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxIdDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the missing child's id.
        // The return inside is reached only when all three children were found.
        missingId: {
            id = R.id.tax_id_registered;
            CheckBox taxIdRegistered = ViewBindings.findChildViewById(rootView, id);
            if (taxIdRegistered == null) {
                break missingId;
            }
            id = R.id.tax_id_input;
            EditText taxIdInput = ViewBindings.findChildViewById(rootView, id);
            if (taxIdInput == null) {
                break missingId;
            }
            id = R.id.tax_return_start_date;
            View taxReturnStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnStartDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding taxReturnStartDate = TransactionFormDateBinding.bind(taxReturnStartDateView);
            return new TaxSettingsTaxIdDetailsBinding((LinearLayout) rootView, taxIdRegistered, taxIdInput, taxReturnStartDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
