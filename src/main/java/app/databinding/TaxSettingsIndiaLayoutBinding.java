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
 * View binding for res/layout/tax_settings_india_layout.xml.
 */
public final class TaxSettingsIndiaLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TransactionFormDateBinding registrationDate;

    @NonNull
    public final SwitchCompat registeredSwitch;

    @NonNull
    public final SwitchCompat digitalServicesSwitch;

    @NonNull
    public final SwitchCompat tradeSwitch;

    @NonNull
    public final SwitchCompat schemeSwitch;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout serviceLayout;

    @NonNull
    public final LinearLayout infoLayout;

    public TaxSettingsIndiaLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TransactionFormDateBinding registrationDate, @NonNull SwitchCompat registeredSwitch, @NonNull SwitchCompat digitalServicesSwitch, @NonNull SwitchCompat tradeSwitch, @NonNull SwitchCompat schemeSwitch, @NonNull LinearLayout accountLayout, @NonNull LinearLayout serviceLayout, @NonNull LinearLayout infoLayout) {
        this.infoLayout = infoLayout;
        this.serviceLayout = serviceLayout;
        this.accountLayout = accountLayout;
        this.schemeSwitch = schemeSwitch;
        this.tradeSwitch = tradeSwitch;
        this.digitalServicesSwitch = digitalServicesSwitch;
        this.registeredSwitch = registeredSwitch;
        this.rootView = rootView;
        this.container = container;
        this.registrationDate = registrationDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsIndiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsIndiaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_settings_india_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsIndiaLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.registration_date;
            View registrationDateView = ViewBindings.findChildViewById(rootView, id);
            if (registrationDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding registrationDate = TransactionFormDateBinding.bind(registrationDateView);
            id = R.id.registered_switch;
            SwitchCompat registeredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (registeredSwitch == null) {
                break missingId;
            }
            id = R.id.digital_services_switch;
            SwitchCompat digitalServicesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (digitalServicesSwitch == null) {
                break missingId;
            }
            id = R.id.trade_switch;
            SwitchCompat tradeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tradeSwitch == null) {
                break missingId;
            }
            id = R.id.scheme_switch;
            SwitchCompat schemeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (schemeSwitch == null) {
                break missingId;
            }
            id = R.id.account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.service_layout;
            LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            return new TaxSettingsIndiaLayoutBinding((LinearLayout) rootView, container, registrationDate, registeredSwitch, digitalServicesSwitch, tradeSwitch, schemeSwitch, accountLayout, serviceLayout, infoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
