/*
 * Forwards system back presses to the preference fragment's own onBackPressed. The callback is
 * created enabled by super(true), so it takes over back handling as soon as it is registered.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.activity.OnBackPressedCallback;

public final class FragmentBackPressCallback extends OnBackPressedCallback {
    public final GeneralPreferenceFragment fragment;

    public FragmentBackPressCallback(GeneralPreferenceFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.onBackPressed();
    }
}
