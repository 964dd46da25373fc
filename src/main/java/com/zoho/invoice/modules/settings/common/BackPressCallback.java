/*
 * Back-press handler that pops the settings fragment's parent back stack instead of letting the
 * activity handle the press.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final SettingsFragment fragment;

    public BackPressCallback(SettingsFragment settingsFragment) {
        // Passing true makes the callback enabled from the start.
        super(true);
        this.fragment = settingsFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.getParentFragmentManager().popBackStack();
    }
}
