/*
 * Holds a LinearLayout root and the TextView that shows the effective date. inflate produces the
 * detached root, adds it to the parent only when attachToParent is true, and relies on bind to
 * find the date view or fail with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_effective_date_layout.xml.
 */
public final class TaxSettingsEffectiveDateLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dateView;

    public TaxSettingsEffectiveDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dateView) {
        this.rootView = rootView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsEffectiveDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False here means the parent only lends layout params; the root joins the parent through
        // addView and nowhere else.
        View root = inflater.inflate(R.layout.tax_settings_effective_date_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsEffectiveDateLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id first is what lets the code after the labeled block report date_view by
            // name when the lookup returns null.
            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }
            // Reached only when date_view was found; the cast to LinearLayout fails with
            // ClassCastException for any other root type.
            return new TaxSettingsEffectiveDateLayoutBinding((LinearLayout) rootView, dateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
