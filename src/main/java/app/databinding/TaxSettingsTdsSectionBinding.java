/*
 * Wraps an inflated TDS settings section: two inner LinearLayouts, a checkbox and two spinners,
 * each stored in a final field. inflate builds the view tree and passes its root to bind. bind
 * finds the five children in a fixed order and constructs the binding only when all are present.
 * There is no nested binding here, so bind does only direct lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_tds_section.xml.
 */
public final class TaxSettingsTdsSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * tdsLayout and tdsRoundingLayout are child containers found by id; getRoot returns rootView,
     * not either of them.
     */
    @NonNull
    public final LinearLayout tdsLayout;

    @NonNull
    public final LinearLayout tdsRoundingLayout;

    @NonNull
    public final CheckBox tdsCheckBox;

    @NonNull
    public final Spinner tdsTypeSpinner;

    @NonNull
    public final Spinner tdsRoundingSpinner;

    public TaxSettingsTdsSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tdsLayout, @NonNull LinearLayout tdsRoundingLayout, @NonNull CheckBox tdsCheckBox, @NonNull Spinner tdsTypeSpinner, @NonNull Spinner tdsRoundingSpinner) {
        this.rootView = rootView;
        this.tdsLayout = tdsLayout;
        this.tdsRoundingLayout = tdsRoundingLayout;
        this.tdsCheckBox = tdsCheckBox;
        this.tdsTypeSpinner = tdsTypeSpinner;
        this.tdsRoundingSpinner = tdsRoundingSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTdsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTdsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_tds_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTdsSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the child just searched, so the message
        // names the first missing one. For example, it names tds_check_box when both containers
        // exist but the checkbox does not.
        missingId: {
            id = R.id.tds_layout;
            LinearLayout tdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tdsLayout == null) {
                break missingId;
            }
            id = R.id.tds_rounding_layout;
            LinearLayout tdsRoundingLayout = ViewBindings.findChildViewById(rootView, id);
            if (tdsRoundingLayout == null) {
                break missingId;
            }
            id = R.id.tds_check_box;
            CheckBox tdsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (tdsCheckBox == null) {
                break missingId;
            }
            id = R.id.tds_type_spinner;
            Spinner tdsTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tdsTypeSpinner == null) {
                break missingId;
            }
            id = R.id.tds_rounding_spinner;
            Spinner tdsRoundingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tdsRoundingSpinner == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a LinearLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new TaxSettingsTdsSectionBinding((LinearLayout) rootView, tdsLayout, tdsRoundingLayout, tdsCheckBox, tdsTypeSpinner, tdsRoundingSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
