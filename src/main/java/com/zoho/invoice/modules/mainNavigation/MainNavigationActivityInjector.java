package com.zoho.invoice.modules.mainNavigation;

/**
 * Implemented by the activity component; fills the navigation shell's injected members.
 */
public interface MainNavigationActivityInjector {
    void injectMainNavigationActivity(MainNavigationActivity activity);
}
