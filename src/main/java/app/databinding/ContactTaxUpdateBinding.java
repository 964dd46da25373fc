/*
 * Collects a tax treatment spinner row, a registration number row and a permanent changes
 * checkbox, plus six included sections, among them the header and the tax rate view, each wrapped
 * in its own nested binding. bind finds every child by id in a fixed order and binds each include
 * as soon as it is found. It then either builds the binding or throws naming the first missing id.
 * Of the two constructors, the full one takes every part, while the shorter one omits the tax rate
 * view and looks it up itself before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for res/layout/contact_tax_update_layout.xml.
 */
public final class ContactTaxUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AvalaraUseCodeBinding avalaraUseCodeLayout;

    @NonNull
    public final ContactFormBinding2 gstInfoLayout;

    @NonNull
    public final RobotoRegularCheckBox permanentChangesCheckbox;

    @NonNull
    public final TaxSectionBinding taxPreferenceLayout;

    @NonNull
    public final LinearLayout taxRegNumberLayout;

    @NonNull
    public final RobotoRegularEditText taxRegNumberValue;

    @NonNull
    public final LinearLayout taxTreatmentLayout;

    @NonNull
    public final Spinner taxTreatmentSpinner;

    /**
     * Filled from the tax_rate_view include in both construction paths: bind passes it in, and the
     * shorter constructor finds it itself.
     */
    @NonNull
    public final GstSpinnerViews taxRateView;

    @NonNull
    public final DialogHeaderBinding titleLayout;

    @NonNull
    public final TrackDigitalServiceBinding trackDigitalServiceLayout;

    /**
     * Takes every part except the tax rate view.
     */
    public ContactTaxUpdateBinding(@NonNull LinearLayout rootView, @NonNull AvalaraUseCodeBinding avalaraUseCodeLayout, @NonNull ContactFormBinding2 gstInfoLayout, @NonNull RobotoRegularCheckBox permanentChangesCheckbox, @NonNull TaxSectionBinding taxPreferenceLayout, @NonNull LinearLayout taxRegNumberLayout, @NonNull RobotoRegularEditText taxRegNumberValue, @NonNull LinearLayout taxTreatmentLayout, @NonNull Spinner taxTreatmentSpinner, @NonNull DialogHeaderBinding titleLayout, @NonNull TrackDigitalServiceBinding trackDigitalServiceLayout) {
        // findViewById on rootView also checks rootView itself, unlike findChildViewById in bind.
        // The found view goes straight to GstSpinnerViews.bind, then every part goes to the full
        // constructor.
        this(rootView, avalaraUseCodeLayout, gstInfoLayout, permanentChangesCheckbox, taxPreferenceLayout, taxRegNumberLayout, taxRegNumberValue, GstSpinnerViews.bind(rootView.findViewById(R.id.tax_rate_view)), taxTreatmentLayout, taxTreatmentSpinner, titleLayout, trackDigitalServiceLayout);
    }

    /**
     * The parameter order differs from the shorter constructor: taxRateView sits between
     * taxRegNumberValue and taxTreatmentLayout, so positional calls must use that slot.
     */
    public ContactTaxUpdateBinding(@NonNull LinearLayout rootView, @NonNull AvalaraUseCodeBinding avalaraUseCodeLayout, @NonNull ContactFormBinding2 gstInfoLayout, @NonNull RobotoRegularCheckBox permanentChangesCheckbox, @NonNull TaxSectionBinding taxPreferenceLayout, @NonNull LinearLayout taxRegNumberLayout, @NonNull RobotoRegularEditText taxRegNumberValue, @NonNull GstSpinnerViews taxRateView, @NonNull LinearLayout taxTreatmentLayout, @NonNull Spinner taxTreatmentSpinner, @NonNull DialogHeaderBinding titleLayout, @NonNull TrackDigitalServiceBinding trackDigitalServiceLayout) {
        this.rootView = rootView;
        this.avalaraUseCodeLayout = avalaraUseCodeLayout;
        this.gstInfoLayout = gstInfoLayout;
        this.permanentChangesCheckbox = permanentChangesCheckbox;
        this.taxPreferenceLayout = taxPreferenceLayout;
        this.taxRegNumberLayout = taxRegNumberLayout;
        this.taxRegNumberValue = taxRegNumberValue;
        this.taxRateView = taxRateView;
        this.taxTreatmentLayout = taxTreatmentLayout;
        this.taxTreatmentSpinner = taxTreatmentSpinner;
        this.titleLayout = titleLayout;
        this.trackDigitalServiceLayout = trackDigitalServiceLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactTaxUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactTaxUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout's own root; a given parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.contact_tax_update_layout, parent, false);
        // Needs a non-null parent when true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactTaxUpdateBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so a break reports that view.
        int id;
        missingId: {
            id = R.id.avalara_use_code_layout;
            // The id on the include tag lands on the included root, so the include is found as a
            // plain View.
            View avalaraUseCodeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (avalaraUseCodeLayoutView == null) {
                break missingId;
            }
            // Bound right after it is found and before the next lookup. If this nested bind
            // throws, later ids are never checked and the error comes from the nested binding, not
            // this block.
            AvalaraUseCodeBinding avalaraUseCodeLayout = AvalaraUseCodeBinding.bind(avalaraUseCodeLayoutView);
            id = R.id.gst_info_layout;
            View gstInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (gstInfoLayoutView == null) {
                break missingId;
            }
            ContactFormBinding2 gstInfoLayout = ContactFormBinding2.bind(gstInfoLayoutView);
            id = R.id.permanent_changes_checkbox;
            RobotoRegularCheckBox permanentChangesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (permanentChangesCheckbox == null) {
                break missingId;
            }
            id = R.id.tax_preference_layout;
            View taxPreferenceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxPreferenceLayoutView == null) {
                break missingId;
            }
            TaxSectionBinding taxPreferenceLayout = TaxSectionBinding.bind(taxPreferenceLayoutView);
            id = R.id.tax_reg_number_layout;
            LinearLayout taxRegNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumberLayout == null) {
                break missingId;
            }
            id = R.id.tax_reg_number_value;
            RobotoRegularEditText taxRegNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumberValue == null) {
                break missingId;
            }
            // The same id the shorter constructor finds by itself; here it must be a descendant of
            // rootView.
            id = R.id.tax_rate_view;
            View taxRateViewView = ViewBindings.findChildViewById(rootView, id);
            if (taxRateViewView == null) {
                break missingId;
            }
            GstSpinnerViews taxRateView = GstSpinnerViews.bind(taxRateViewView);
            id = R.id.tax_treatment_layout;
            LinearLayout taxTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxTreatmentLayout == null) {
                break missingId;
            }
            id = R.id.tax_treatment_spinner;
            Spinner taxTreatmentSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxTreatmentSpinner == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            DialogHeaderBinding titleLayout = DialogHeaderBinding.bind(titleLayoutView);
            id = R.id.track_digital_service_layout;
            View trackDigitalServiceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (trackDigitalServiceLayoutView == null) {
                break missingId;
            }
            TrackDigitalServiceBinding trackDigitalServiceLayout = TrackDigitalServiceBinding.bind(trackDigitalServiceLayoutView);
            // Every lookup succeeded and all six nested bindings exist; the full constructor
            // receives the tax rate binding in its own slot.
            return new ContactTaxUpdateBinding((LinearLayout) rootView, avalaraUseCodeLayout, gstInfoLayout, permanentChangesCheckbox, taxPreferenceLayout, taxRegNumberLayout, taxRegNumberValue, taxRateView, taxTreatmentLayout, taxTreatmentSpinner, titleLayout, trackDigitalServiceLayout);
        }
        // Names the first missing view; for example, a layout lacking only title_layout fails with
        // the full resource name of title_layout, since every earlier lookup passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
