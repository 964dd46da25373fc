package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

/**
 * Injector the Hilt base of the expense line item fragment casts the generated fragment component to; the
 * component implements it. The fragment has no injected members, so it declares none.
 */
public interface ExpenseLineItemFragment_HiltModules_KeyModule_ProvideFactory {
}
