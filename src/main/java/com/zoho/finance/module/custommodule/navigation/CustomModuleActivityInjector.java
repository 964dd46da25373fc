package com.zoho.finance.module.custommodule.navigation;

/**
 * Injector of the custom module activity; the activity component implements it.
 */
public interface CustomModuleActivityInjector {
    void injectCustomModuleActivity(CustomModuleActivity customModuleActivity);
}
