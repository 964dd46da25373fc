/*
 * Binds the GST details form: a LinearLayout root with three checkboxes, a GSTIN input, a
 * composition-rate radio group and an overseas-trading spinner. inflate builds the root detached,
 * attaches it when asked, and hands it to bind. bind looks up the six children in a set order and
 * builds the binding only when all of them exist. The first missing child is reported by resource
 * name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_gst_details.xml.
 */
public final class TaxSettingsGstDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox gstRegistered;

    /**
     * EditText found under gstin_input, which sits between the two checkboxes in the lookup order.
     */
    @NonNull
    public final EditText gstinInput;

    @NonNull
    public final CheckBox compositionScheme;

    /**
     * RadioGroup under composition_scheme_rates; its selected button is read from the group
     * itself, as no button is bound individually.
     */
    @NonNull
    public final RadioGroup compositionSchemeRates;

    @NonNull
    public final CheckBox overseasTrading;

    /**
     * Spinner under overseas_trading_spinner, held separately from the overseasTrading checkbox.
     */
    @NonNull
    public final Spinner overseasTradingSpinner;

    public TaxSettingsGstDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox gstRegistered, @NonNull EditText gstinInput, @NonNull CheckBox compositionScheme, @NonNull RadioGroup compositionSchemeRates, @NonNull CheckBox overseasTrading, @NonNull Spinner overseasTradingSpinner) {
        this.rootView = rootView;
        this.gstRegistered = gstRegistered;
        this.gstinInput = gstinInput;
        this.compositionScheme = compositionScheme;
        this.compositionSchemeRates = compositionSchemeRates;
        this.overseasTrading = overseasTrading;
        this.overseasTradingSpinner = overseasTradingSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsGstDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsGstDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False defers attachment to addView below; the parent, if given, is used only for layout
        // params.
        View root = inflater.inflate(R.layout.tax_settings_gst_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsGstDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is gst_registered, gstin_input, composition_scheme, composition_scheme_rates,
            // overseas_trading, overseas_trading_spinner. For example, if the first three are
            // found but composition_scheme_rates is missing, id holds that value at the break, so
            // it is named and the last two are never looked up.
            id = R.id.gst_registered;
            CheckBox gstRegistered = ViewBindings.findChildViewById(rootView, id);
            if (gstRegistered == null) {
                break missingId;
            }
            id = R.id.gstin_input;
            EditText gstinInput = ViewBindings.findChildViewById(rootView, id);
            if (gstinInput == null) {
                break missingId;
            }
            id = R.id.composition_scheme;
            CheckBox compositionScheme = ViewBindings.findChildViewById(rootView, id);
            if (compositionScheme == null) {
                break missingId;
            }
            id = R.id.composition_scheme_rates;
            // Assigning to RadioGroup casts the generic result, so another view type under this id
            // throws ClassCastException instead of breaking out.
            RadioGroup compositionSchemeRates = ViewBindings.findChildViewById(rootView, id);
            if (compositionSchemeRates == null) {
                break missingId;
            }
            id = R.id.overseas_trading;
            CheckBox overseasTrading = ViewBindings.findChildViewById(rootView, id);
            if (overseasTrading == null) {
                break missingId;
            }
            id = R.id.overseas_trading_spinner;
            Spinner overseasTradingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (overseasTradingSpinner == null) {
                break missingId;
            }
            // All six references are non-null here, and the LinearLayout cast on the root throws
            // ClassCastException for any other root type.
            return new TaxSettingsGstDetailsBinding((LinearLayout) rootView, gstRegistered, gstinInput, compositionScheme, compositionSchemeRates, overseasTrading, overseasTradingSpinner);
        }
        // Reached only through a break, so id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
