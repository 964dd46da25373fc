/*
 * Binds a layout whose root LinearLayout contains one included date section, exposed as a nested
 * TransactionFormDateBinding. Only the three-argument inflate exists, so callers must pass a
 * parent, or null, and an attach flag. inflate delegates to bind, which finds the included view
 * and binds it. If the included view is absent, bind throws a NullPointerException naming its id.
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
 * View binding for res/layout/tax_settings_additional_tax_layout.xml.
 */
public final class TaxSettingsAdditionalTaxLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TransactionFormDateBinding additionalTaxDate;

    public TaxSettingsAdditionalTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionFormDateBinding additionalTaxDate) {
        this.rootView = rootView;
        this.additionalTaxDate = additionalTaxDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsAdditionalTaxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind receives this layout's own view; when
        // attachToParent is true the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.tax_settings_additional_tax_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsAdditionalTaxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id holds the one id checked, so a break leaves R.id.additional_tax_date for the error
        // message.
        missingId: {
            id = R.id.additional_tax_date;
            View additionalTaxDateView = ViewBindings.findChildViewById(rootView, id);
            if (additionalTaxDateView == null) {
                break missingId;
            }
            // The included date layout is bound through its own binding class before the root is
            // cast, so any exception from that nested bind propagates unchanged.
            TransactionFormDateBinding additionalTaxDate = TransactionFormDateBinding.bind(additionalTaxDateView);
            // The cast assumes the root is a LinearLayout; any other type throws
            // ClassCastException.
            return new TaxSettingsAdditionalTaxLayoutBinding((LinearLayout) rootView, additionalTaxDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
