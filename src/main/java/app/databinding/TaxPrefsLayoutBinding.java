/*
 * Binds a preferences layout in two tiers. bind requires six children: a switch, an error info
 * layout, a text link, a preference layout and two included bindings for a progress bar and a
 * toolbar. It throws a NullPointerException naming the first one absent. The constructor then
 * looks up ten more views with findViewById on the root without failing if they are missing. Two
 * of those are wrapped in nested bindings only when their view exists. inflate simply produces the
 * root and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;
import databinding.ToggleLayoutBinding;

/**
 * View binding for res/layout/tax_prefs_layout.xml.
 */
public final class TaxPrefsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumSwitchCompat enablePms;

    @NonNull
    public final LinearLayout enablingErrorInfoLayout;

    @NonNull
    public final RobotoRegularTextView goToPreference;

    @NonNull
    public final LinearLayout preferenceLayout;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout expandableLayout;

    @NonNull
    public final ToggleLayoutBinding toggleLayout;

    @NonNull
    public final EditText description;

    @NonNull
    public final EditText rate;

    @NonNull
    public final LinearLayout taxLayout;

    @NonNull
    public final Spinner taxSpinner;

    @NonNull
    public final TextView dateErrorText;

    @NonNull
    public final EditText reasonEdittext;

    @NonNull
    public final SwitchCompat partialExemptionSwitch;

    @NonNull
    public final TaxPrefsLayoutMobileNumberLayoutBinding mobileNumberLayout;

    /**
     * Takes only the six children that bind checks; the remaining fields are looked up from
     * rootView inside the constructor.
     */
    public TaxPrefsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumSwitchCompat enablePms, @NonNull LinearLayout enablingErrorInfoLayout, @NonNull RobotoRegularTextView goToPreference, @NonNull LinearLayout preferenceLayout, @NonNull ProgressBarBinding progressBar, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.enablePms = enablePms;
        this.enablingErrorInfoLayout = enablingErrorInfoLayout;
        this.goToPreference = goToPreference;
        this.preferenceLayout = preferenceLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        // These lookups are not checked by bind. findViewById searches the root and all its
        // descendants and returns null when the id is absent, so each of these fields holds null
        // for a layout without that view.
        this.expandableLayout = rootView.findViewById(R.id.expandable_layout);
        // findViewById runs twice here, once to test for null and once to pass the view to
        // ToggleLayoutBinding.bind. toggleLayout is therefore null when there is no toggle_layout
        // and a nested binding otherwise.
        this.toggleLayout = rootView.findViewById(R.id.toggle_layout) == null ? null : ToggleLayoutBinding.bind(rootView.findViewById(R.id.toggle_layout));
        this.description = rootView.findViewById(R.id.description);
        this.rate = rootView.findViewById(R.id.rate);
        this.taxLayout = rootView.findViewById(R.id.tax_layout);
        // findViewById is generic, so the result is cast to the field's type on assignment; a view
        // of another type under this id would throw ClassCastException.
        this.taxSpinner = rootView.findViewById(R.id.tax_spinner);
        this.dateErrorText = rootView.findViewById(R.id.date_error_text);
        this.reasonEdittext = rootView.findViewById(R.id.reason_edittext);
        this.partialExemptionSwitch = rootView.findViewById(R.id.partial_exemption_switch);
        // Same guard as toggleLayout: the nested mobile-number binding is built only when
        // mobile_number_layout exists, and the field is null otherwise.
        this.mobileNumberLayout = rootView.findViewById(R.id.mobile_number_layout) == null ? null : TaxPrefsLayoutMobileNumberLayoutBinding.bind(rootView.findViewById(R.id.mobile_number_layout));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxPrefsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root unattached and without layout params from its
        // root attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxPrefsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so this layout's view is what gets bound and returned;
        // addView below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.tax_prefs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxPrefsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the six lookups, so a break leaves the missing child's
        // id for the message after the block.
        missingId: {
            id = R.id.enable_pms;
            RobotoMediumSwitchCompat enablePms = ViewBindings.findChildViewById(rootView, id);
            if (enablePms == null) {
                break missingId;
            }
            id = R.id.enabling_error_info_layout;
            LinearLayout enablingErrorInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (enablingErrorInfoLayout == null) {
                break missingId;
            }
            id = R.id.go_to_preference;
            RobotoRegularTextView goToPreference = ViewBindings.findChildViewById(rootView, id);
            if (goToPreference == null) {
                break missingId;
            }
            id = R.id.preference_layout;
            LinearLayout preferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (preferenceLayout == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // The progress bar is an included layout, so it is bound through its own binding class
            // right after being found and before the toolbar lookup starts.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar is wrapped the same way, so an exception from either nested bind
            // propagates before the root is cast.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            // The cast assumes a LinearLayout root. The constructor then runs its own unchecked
            // lookups on that root.
            return new TaxPrefsLayoutBinding((LinearLayout) rootView, enablePms, enablingErrorInfoLayout, goToPreference, preferenceLayout, progressBar, toolbar);
        }
        // Converts the leftover id into its "package:type/entry" name for the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
