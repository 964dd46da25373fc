/*
 * Holds two integer defaults, DEFAULT_MODE and DEFAULT_TYPE, both zero.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

public final class ExpenseCreationConstants {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_TYPE = 0;
}
