package featureflags

import com.zoho.invoice.util.FeatureGates
import com.zoho.finance.util.DensityUtils
import javax.inject.Inject

/** Plan features the expense screens change with. */
class ExpenseFeatureFlags @Inject constructor() {

    /** With expense categories on, expense accounts are picked and labelled as categories. */
    fun isExpenseCategoryEnabled(): Boolean = FeatureGates.isFeatureEnabled("expense_category")

    /**
     * Whether the expense feature is on for an organisation. The plan's feature keys loaded are the
     * signed-in organisation's, so any other organisation id (or none) has it off.
     */
    fun isEnabled(organizationId: String?): Boolean =
        !organizationId.isNullOrEmpty() && organizationId == DensityUtils.getCompanyId() &&
            FeatureGates.isFeatureEnabled("expenses")
}
