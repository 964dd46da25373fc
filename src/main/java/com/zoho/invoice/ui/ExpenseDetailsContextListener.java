/*
 * One-time setup hook for ExpenseDetailsComponentActivity, fired when its context becomes
 * available.
 */
package com.zoho.invoice.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExpenseDetailsContextListener implements OnContextAvailableListener {
    public final ExpenseDetailsComponentActivity owner;

    public ExpenseDetailsContextListener(ExpenseDetailsComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        ExpenseDetailsComponentActivity expenseDetailsComponentActivity = this.owner;
        if (expenseDetailsComponentActivity.injected) {
            return;
        }
        // The flag is raised before the component is fetched, so later callbacks return early even
        // if this one throws.
        expenseDetailsComponentActivity.injected = true;
        // The generated component must implement ExpenseDetailsCallback and the owner must be an
        // ExpenseDetailsActivity, or these casts throw ClassCastException.
        ExpenseDetailsCallback injector = (ExpenseDetailsCallback) expenseDetailsComponentActivity.generatedComponent();
        ExpenseDetailsActivity activity = (ExpenseDetailsActivity) expenseDetailsComponentActivity;
        injector.getClass();
    }
}
