/*
 * Gives any fragment the navigator of its hosting ExpenseActivity, throwing IllegalStateException
 * when it is hosted elsewhere or detached.
 */
package expense.navigation

import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity

fun Fragment.getExpenseNavigator(): ExpenseNavigator {
    return (activity as? ExpenseActivity)?.navController
        ?: throw IllegalStateException("Host activity for Expense navigation must be ExpenseActivity")
}
