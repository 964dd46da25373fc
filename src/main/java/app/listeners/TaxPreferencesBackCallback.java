/*
 * Sends Back presses to the tax preferences module through the module navigator. The callback is
 * enabled at construction, so it intercepts Back for as long as it stays registered.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

import analytics.ModuleNavigator;

public final class TaxPreferencesBackCallback extends OnBackPressedCallback {
    public final TaxPreferencesFragment fragment;

    public TaxPreferencesBackCallback(TaxPreferencesFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        ModuleNavigator.INSTANCE.navigateToModule(null, "tax_preferences", this.fragment.requireActivity());
    }
}
