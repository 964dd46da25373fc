/*
 * Binds tax_settings_option_layout, a LinearLayout root holding one SwitchCompat with id
 * option_switch. inflate builds the tree under an optional parent and forwards it to bind, which
 * throws if the switch is absent, so every instance carries the switch. Only the three-argument
 * inflate is offered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_option_layout.xml.
 */
public final class TaxSettingsOptionLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat optionSwitch;

    public TaxSettingsOptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat optionSwitch) {
        this.rootView = rootView;
        this.optionSwitch = optionSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens in the next step.
        // Requesting attachment with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.tax_settings_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsOptionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single required child, a break here always leaves id equal to R.id.option_switch,
        // so the error text names that entry.
        missingId: {
            id = R.id.option_switch;
            SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (optionSwitch == null) {
                break missingId;
            }
            // rootView must be a LinearLayout; any other type throws ClassCastException at this
            // cast.
            return new TaxSettingsOptionLayoutBinding((LinearLayout) rootView, optionSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
