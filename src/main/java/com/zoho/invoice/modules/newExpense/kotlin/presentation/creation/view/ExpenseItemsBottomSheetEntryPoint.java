/*
 * Declares no members; Hilt_ExpenseItemsBottomSheetFragment only casts its generated component to
 * this type.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

public interface ExpenseItemsBottomSheetEntryPoint {
}
