/*
 * Runs a one-time step for the expense activity once its context becomes available. The first call
 * marks the activity injected, fetches its generated component, and casts the component and the
 * activity to their expected types.
 */
package app.ui.expense;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.Hilt_ExpenseActivity;

public final class ExpenseActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ExpenseActivity activity;

    public ExpenseActivityContextListener(Hilt_ExpenseActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_ExpenseActivity hiltActivity = this.activity;
        // The flag is set before any work, so later context callbacks on the same activity do
        // nothing; a failing cast on the next lines throws ClassCastException.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ExpenseActivityComponent component = (ExpenseActivityComponent) hiltActivity.generatedComponent();
            ExpenseActivity expenseActivity = (ExpenseActivity) hiltActivity;
            // Nothing to inject; only the component and the activity type are checked
            component.getClass();
        }
    }
}
