/*
 * Binds tax_settings_registration_layout, whose LinearLayout root contains a single included date
 * form under id registered_date. bind finds that include and hands it to
 * TransactionFormDateBinding.bind, exposing the date widgets through registeredDate. Both inflate
 * overloads build the tree and then go through bind, so callers get the same checks either way.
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
 * View binding for res/layout/tax_settings_registration_layout.xml.
 */
public final class TaxSettingsRegistrationLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the registered_date include. Callers reach its widgets through this field
     * rather than through separate view fields.
     */
    @NonNull
    public final TransactionFormDateBinding registeredDate;

    public TaxSettingsRegistrationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionFormDateBinding registeredDate) {
        this.rootView = rootView;
        this.registeredDate = registeredDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root view gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout root. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.tax_settings_registration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsRegistrationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break always reports registered_date.
        missingId: {
            id = R.id.registered_date;
            View registeredDateView = ViewBindings.findChildViewById(rootView, id);
            if (registeredDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding registeredDate = TransactionFormDateBinding.bind(registeredDateView);
            // The root must be a LinearLayout for this cast to succeed.
            return new TaxSettingsRegistrationLayoutBinding((LinearLayout) rootView, registeredDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
