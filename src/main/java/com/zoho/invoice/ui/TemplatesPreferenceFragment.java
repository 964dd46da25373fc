/*
 * Settings screen listing template entries for each document type, keeping only those the user has
 * permission for. onCreatePreferences loads the XML, fills activity and resources, then keeps or
 * removes each entry. One shared click listener maps the tapped preference key back to a module
 * name and opens the templates module for it. The listener reads resources, so it relies on
 * onCreatePreferences having run first.
 */
package com.zoho.invoice.ui;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.util.PreferenceUtil;

import analytics.ModuleNavigator;

import util.InvoiceFeatureAccess;

public class TemplatesPreferenceFragment extends BasePreferenceFragment {
    
    public FragmentActivity activity;
    public Resources resources;
	/**
	 * One listener instance serves every kept preference and tells them apart only by key.
	 */
	public final TemplateClickListener clickListener = new TemplateClickListener();

        /**
         * Keeps the preference and attaches the shared listener when the user has delete
         * permission for the module; otherwise removes it from the screen.
         */
        public final void configureEntityPreference(String module, String preferenceKey) {
            Preference preference = findPreference(preferenceKey);
	    if (InvoiceFeatureAccess.INSTANCE.hasDeletePermission(getActivity(), module)) {
                preference.setOnPreferenceClickListener(clickListener);
            } else {
                getPreferenceScreen().removePreference(preference);
            }
        }

	@Override
	public final void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
		activity = getActivity();
		resources = activity.getResources();
        setPreferencesFromResource(R.xml.templates, rootKey);
        configureEntityPreference("invoices", resources.getString(R.string.constant_entity_invoice));
		// Estimates get the same permission check inline, but their title is also replaced with
		// underlined text from PreferenceUtil.
		if (InvoiceFeatureAccess.INSTANCE.hasDeletePermission(getActivity(), "estimates")) {
            findPreference(resources.getString(R.string.constant_entity_estimate)).setTitle(PreferenceUtil.underlineText(activity));
            findPreference(resources.getString(R.string.constant_entity_estimate)).setOnPreferenceClickListener(clickListener);
        } else {
            getPreferenceScreen().removePreference(findPreference(resources.getString(R.string.constant_entity_estimate)));
        }

		configureEntityPreference("credit_notes", resources.getString(R.string.constant_entity_creditnote_key));
		configureEntityPreference("delivery_challan", resources.getString(R.string.constant_entity_raltatra_key));
		configureEntityPreference("salesorder", resources.getString(R.string.constant_entity_salesorder));
		configureEntityPreference("purchase_order", resources.getString(R.string.constant_entity_purchaseorder));
		configureEntityPreference("payments_received", resources.getString(R.string.constant_entity_paymentsreceived));
	}

	private final class TemplateClickListener implements Preference.OnPreferenceClickListener {
		@Override
		public final boolean onPreferenceClick(Preference preference) {
			TrackingUtils.trackEvent("settings_page", "change_template");
			// Keys are compared in order, and the invoice key, like any unmatched key, falls
			// through to "invoices". For example, the sales-order key yields "salesorder".
			String entity = preference.getKey().equals(resources.getString(R.string.constant_entity_estimate))
					? "estimates"
					: preference.getKey().equals(resources.getString(R.string.constant_entity_salesorder))
					? "salesorder"
					: preference.getKey().equals(resources.getString(R.string.constant_entity_purchaseorder))
					? "purchase_order"
					: preference.getKey().equals(resources.getString(R.string.constant_entity_creditnote_key))
					? "credit_notes"
					: preference.getKey().equals(resources.getString(R.string.constant_entity_raltatra_key))
					? "delivery_challan"
					: preference.getKey().equals(resources.getString(R.string.constant_entity_paymentsreceived))
					? "payments_received"
					: "invoices";

			Bundle extras = new Bundle();
			extras.putString("entity", entity);
			// From this screen, is_from_transaction is always false.
			extras.putBoolean("is_from_transaction", false);
			ModuleNavigator.launchModuleActivity(getActivity(), "templates", extras,null,null);
			// Returning true reports the click as handled.
			return true;
		}
	}
}
