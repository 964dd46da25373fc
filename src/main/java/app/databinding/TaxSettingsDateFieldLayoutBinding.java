/*
 * Gives typed access to a LinearLayout root and the date-field binding nested inside it. inflate
 * builds the view tree, attaches it to the parent only on request, and then hands it to bind,
 * which resolves the child by id or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_date_field_layout.xml.
 */
public final class TaxSettingsDateFieldLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Built by TransactionFormDateBinding.bind from the child view with R.id.date_field, so the
     * date widgets are reached through this nested binding.
     */
    @NonNull
    public final TransactionFormDateBinding dateField;

    public TaxSettingsDateFieldLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionFormDateBinding dateField) {
        this.rootView = rootView;
        this.dateField = dateField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsDateFieldLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, though parent still supplies
        // layout params; attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.tax_settings_date_field_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsDateFieldLayoutBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.date_field;
            View dateFieldView = ViewBindings.findChildViewById(rootView, id);
            if (dateFieldView == null) {
                break missingId;
            }
            // The nested binding is built only once the child exists, so a missing date_field
            // never reaches TransactionFormDateBinding.bind.
            TransactionFormDateBinding dateField = TransactionFormDateBinding.bind(dateFieldView);
            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new TaxSettingsDateFieldLayoutBinding((LinearLayout) rootView, dateField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
