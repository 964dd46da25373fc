/*
 * Binds a LinearLayout root to the date-field binding that sits under filing_start_date. inflate
 * inflates the layout detached, adds it to the parent when asked, and calls bind. bind finds the
 * child view and wraps it with TransactionFormDateBinding.bind, or throws with the id's resource
 * name.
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
 * View binding for res/layout/tax_settings_filing_layout.xml.
 */
public final class TaxSettingsFilingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding built from the filing_start_date child view, not a plain view reference.
     */
    @NonNull
    public final TransactionFormDateBinding filingStartDate;

    public TaxSettingsFilingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionFormDateBinding filingStartDate) {
        this.rootView = rootView;
        this.filingStartDate = filingStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsFilingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the root free of the parent until addView, while still
        // sizing it with the parent's layout params.
        View root = inflater.inflate(R.layout.tax_settings_filing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsFilingLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.filing_start_date;
            // Held as a plain View because its typed wrapper comes from the nested bind call
            // below.
            View filingStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (filingStartDateView == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a non-null view.
            TransactionFormDateBinding filingStartDate = TransactionFormDateBinding.bind(filingStartDateView);
            return new TaxSettingsFilingLayoutBinding((LinearLayout) rootView, filingStartDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
