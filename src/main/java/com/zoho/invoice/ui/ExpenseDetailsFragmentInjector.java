package com.zoho.invoice.ui;

/**
 * Injector of the expense details fragment; the fragment component implements it.
 */
public interface ExpenseDetailsFragmentInjector {
    void injectExpenseDetailsFragment(ExpenseDetailsFragment expenseDetailsFragment);
}
