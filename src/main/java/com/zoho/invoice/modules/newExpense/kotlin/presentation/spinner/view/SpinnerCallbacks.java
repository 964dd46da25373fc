/*
 * An empty interface; HiltExpenseSpinnerFragmentBase casts its component to it.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view;

public interface SpinnerCallbacks {
}
