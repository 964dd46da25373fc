/*
 * Wraps an inflated tracking layout whose only bound child is an included date field. bind finds
 * that child, builds its nested binding and passes both to the constructor. Only the
 * three-argument inflate is offered, so callers must state a parent and whether to attach.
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
 * View binding for res/layout/tax_settings_tracking_layout.xml.
 */
public final class TaxSettingsTrackingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Binding of the included layout found under tracking_start_date, not a view.
     */
    @NonNull
    public final TransactionFormDateBinding trackingStartDate;

    public TaxSettingsTrackingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionFormDateBinding trackingStartDate) {
        this.rootView = rootView;
        this.trackingStartDate = trackingStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTrackingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below, not by the inflater, so it needs a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.tax_settings_tracking_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTrackingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, reaching the code after this block means tracking_start_date was
        // not found.
        missingId: {
            id = R.id.tracking_start_date;
            View trackingStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (trackingStartDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding trackingStartDate = TransactionFormDateBinding.bind(trackingStartDateView);
            // The root is cast to LinearLayout; a root of another type throws ClassCastException.
            return new TaxSettingsTrackingLayoutBinding((LinearLayout) rootView, trackingStartDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
