package featureflags

import com.zoho.invoice.util.FeatureGates
import javax.inject.Inject

/** Plan features the expense screens change with. */
class ExpenseFeatureFlags @Inject constructor() {

    /** With expense categories on, expense accounts are picked and labelled as categories. */
    fun isExpenseCategoryEnabled(): Boolean = FeatureGates.isFeatureEnabled("expense_category")
}
