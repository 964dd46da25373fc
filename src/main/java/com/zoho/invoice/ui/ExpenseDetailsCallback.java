package com.zoho.invoice.ui;

/**
 * Injector of the expense details activity, implemented by the activity component. The activity
 * has no injected members, so its context listener only checks the component's type.
 */
public interface ExpenseDetailsCallback {
}
