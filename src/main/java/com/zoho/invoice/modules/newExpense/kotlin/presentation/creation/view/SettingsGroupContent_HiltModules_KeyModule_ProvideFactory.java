package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

/**
 * Injector the Hilt base of the expense summary fragment casts the generated fragment component to; the
 * component implements it. The fragment has no injected members, so it declares none.
 */
public interface SettingsGroupContent_HiltModules_KeyModule_ProvideFactory {
}
