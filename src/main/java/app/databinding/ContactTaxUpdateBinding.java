package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * View binding for res/layout/contact_tax_update.xml.
 */
public final class ContactTaxUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AvalaraUseCodeBinding avalaraUseCodeBinding;

    @NonNull
    public final ContactFormBinding2 gstInfoLayoutBinding;

    @NonNull
    public final RobotoRegularCheckBox permanentChangesCheckbox;

    @NonNull
    public final TaxSectionBinding taxPreferenceLayoutBinding;

    @NonNull
    public final LinearLayout taxRegNumberLayout;

    @NonNull
    public final RobotoRegularEditText taxRegNumberValue;

    @NonNull
    public final LinearLayout taxTreatmentLayout;

    @NonNull
    public final Spinner taxTreatmentSpinner;

    @NonNull
    public final DialogHeaderBinding titleBinding;

    @NonNull
    public final TrackDigitalServiceBinding trackDigitalServiceBinding;

    @NonNull
    public final Spinner treatmentSpinner;

    @NonNull
    public final LinearLayout taxPreferenceLayout;

    @NonNull
    public final LinearLayout gstInfoLayout;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final AvalaraUseCodeBinding avalaraUseCodeLayout;

    @NonNull
    public final TrackDigitalServiceBinding trackDigitalServiceLayout;

    @NonNull
    public final View taxRegNumberView;

    @NonNull
    public final View taxRateView;

    @NonNull
    public final CheckBox makePermanentCheckBox;

    @NonNull
    public final LinearLayout trnLayout;

    @NonNull
    public final EditText trnInput;

    @NonNull
    public final ContactTaxUpdateEuVatLayoutBinding euVatLayout;

    @NonNull
    public final ContactTaxUpdateAvalaraLayoutBinding avalaraLayout;

    public ContactTaxUpdateBinding(@NonNull LinearLayout rootView, @NonNull AvalaraUseCodeBinding avalaraUseCodeBinding, @NonNull ContactFormBinding2 gstInfoLayoutBinding, @NonNull RobotoRegularCheckBox permanentChangesCheckbox, @NonNull TaxSectionBinding taxPreferenceLayoutBinding, @NonNull LinearLayout taxRegNumberLayout, @NonNull RobotoRegularEditText taxRegNumberValue, @NonNull LinearLayout taxTreatmentLayout, @NonNull Spinner taxTreatmentSpinner, @NonNull DialogHeaderBinding titleBinding, @NonNull TrackDigitalServiceBinding trackDigitalServiceBinding) {
        this.rootView = rootView;
        this.avalaraUseCodeBinding = avalaraUseCodeBinding;
        this.gstInfoLayoutBinding = gstInfoLayoutBinding;
        this.permanentChangesCheckbox = permanentChangesCheckbox;
        this.taxPreferenceLayoutBinding = taxPreferenceLayoutBinding;
        this.taxRegNumberLayout = taxRegNumberLayout;
        this.taxRegNumberValue = taxRegNumberValue;
        this.taxTreatmentLayout = taxTreatmentLayout;
        this.taxTreatmentSpinner = taxTreatmentSpinner;
        this.titleBinding = titleBinding;
        this.trackDigitalServiceBinding = trackDigitalServiceBinding;
        this.treatmentSpinner = rootView.findViewById(R.id.treatment_spinner);
        this.taxPreferenceLayout = rootView.findViewById(R.id.tax_preference_layout);
        this.gstInfoLayout = rootView.findViewById(R.id.gst_info_layout);
        this.titleLayout = TitleLayoutBinding.bind(rootView.findViewById(R.id.title_layout));
        this.avalaraUseCodeLayout = AvalaraUseCodeBinding.bind(rootView.findViewById(R.id.avalara_use_code_layout));
        this.trackDigitalServiceLayout = TrackDigitalServiceBinding.bind(rootView.findViewById(R.id.track_digital_service_layout));
        this.taxRegNumberView = rootView.findViewById(R.id.tax_reg_number_view);
        this.taxRateView = rootView.findViewById(R.id.tax_rate_view);
        this.makePermanentCheckBox = rootView.findViewById(R.id.make_permanent_check_box);
        this.trnLayout = rootView.findViewById(R.id.trn_layout);
        this.trnInput = rootView.findViewById(R.id.trn_input);
        this.euVatLayout = ContactTaxUpdateEuVatLayoutBinding.bind(rootView.findViewById(R.id.eu_vat_layout));
        this.avalaraLayout = ContactTaxUpdateAvalaraLayoutBinding.bind(rootView.findViewById(R.id.avalara_layout));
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
        View root = inflater.inflate(R.layout.contact_tax_update, parent, false);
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
        int id;
        missingId: {
            id = R.id.avalara_use_code_binding;
            View avalaraUseCodeBindingView = ViewBindings.findChildViewById(rootView, id);
            if (avalaraUseCodeBindingView == null) {
                break missingId;
            }
            AvalaraUseCodeBinding avalaraUseCodeBinding = AvalaraUseCodeBinding.bind(avalaraUseCodeBindingView);
            id = R.id.gst_info_layout_binding;
            View gstInfoLayoutBindingView = ViewBindings.findChildViewById(rootView, id);
            if (gstInfoLayoutBindingView == null) {
                break missingId;
            }
            ContactFormBinding2 gstInfoLayoutBinding = ContactFormBinding2.bind(gstInfoLayoutBindingView);
            id = R.id.permanent_changes_checkbox;
            RobotoRegularCheckBox permanentChangesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (permanentChangesCheckbox == null) {
                break missingId;
            }
            id = R.id.tax_preference_layout_binding;
            View taxPreferenceLayoutBindingView = ViewBindings.findChildViewById(rootView, id);
            if (taxPreferenceLayoutBindingView == null) {
                break missingId;
            }
            TaxSectionBinding taxPreferenceLayoutBinding = TaxSectionBinding.bind(taxPreferenceLayoutBindingView);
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
            id = R.id.title_binding;
            View titleBindingView = ViewBindings.findChildViewById(rootView, id);
            if (titleBindingView == null) {
                break missingId;
            }
            DialogHeaderBinding titleBinding = DialogHeaderBinding.bind(titleBindingView);
            id = R.id.track_digital_service_binding;
            View trackDigitalServiceBindingView = ViewBindings.findChildViewById(rootView, id);
            if (trackDigitalServiceBindingView == null) {
                break missingId;
            }
            TrackDigitalServiceBinding trackDigitalServiceBinding = TrackDigitalServiceBinding.bind(trackDigitalServiceBindingView);
            return new ContactTaxUpdateBinding((LinearLayout) rootView, avalaraUseCodeBinding, gstInfoLayoutBinding, permanentChangesCheckbox, taxPreferenceLayoutBinding, taxRegNumberLayout, taxRegNumberValue, taxTreatmentLayout, taxTreatmentSpinner, titleBinding, trackDigitalServiceBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
