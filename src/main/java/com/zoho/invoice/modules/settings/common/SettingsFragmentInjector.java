/*
 * Injection entry point that SettingsFragmentBase.onAttach casts the generated component to.
 */
package com.zoho.invoice.modules.settings.common;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
