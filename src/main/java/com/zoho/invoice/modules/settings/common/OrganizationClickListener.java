/*
 * Click listener shared by settings rows, where kind picks the behaviour. Kind 0 opens the
 * organization profile module. Any other value hands a d action, built from the fragment, to
 * runOrShowDemoSignup.
 */
package com.zoho.invoice.modules.settings.common;

import android.view.View;

import androidx.sqlite.db.framework.d;

import analytics.ModuleNavigator;

import com.zoho.invoice.base.BaseFragment;

public final class OrganizationClickListener implements View.OnClickListener {

    public final int kind;

    public final SettingsFragment fragment;

    public OrganizationClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ModuleNavigator.navigateToModule(null, "organization_profile", this.fragment.getMActivity());
                break;
            // Every kind other than 0 lands here, so all non-zero kinds behave the same.
            default:
                SettingsFragment settingsFragment = this.fragment;
                // The d instance takes the fragment and 4.
                BaseFragment.runOrShowDemoSignup(settingsFragment, new d(settingsFragment, 4));
                break;
        }
    }
}
