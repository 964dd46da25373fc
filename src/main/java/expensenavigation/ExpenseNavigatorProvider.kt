package expensenavigation

import androidx.fragment.app.Fragment
import expense.navigation.ExpenseNavigator
import expense.navigation.getExpenseNavigator

/** Hands a fragment of the expense flow the navigator of its host ExpenseActivity. */
object ExpenseNavigatorProvider {

    /** Throws, like [getExpenseNavigator], when the fragment is not hosted by ExpenseActivity. */
    fun getNavigator(fragment: Fragment): ExpenseNavigator = fragment.getExpenseNavigator()
}
