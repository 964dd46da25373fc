package app.expense.state

import app.tax.TaxViewsVisibility
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationInput
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseAccount
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseTypeConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag

/**
 * State of the line item screen of an itemized expense. Most of it comes from the launch
 * arguments the expense screen passes (limit, count, supply and tax treatment context); the line
 * item being edited is [expenseLineItemData], and [initialExpenseLineItemData] is what it was on
 * opening, so the screen can tell whether anything changed.
 */
data class ExpenseCreationState(
    val baseState: BaseUiState = BaseUiState(),
    val isEditMode: Boolean = false,
    val maxExpenseLimit: Int = 0,
    val itemizedExpenseCount: Int = 0,
    val isSaveAndNewHidden: Boolean = false,
    val paidThroughAccountId: String = "",
    val isReverseChargeApplied: Boolean = false,
    val calcInput: ExpenseCalculationInput = ExpenseCalculationInput(),
    val calcResult: ExpenseCalculationResult = ExpenseCalculationResult(),
    val currencyId: String = "",
    val customerId: String = "",
    val taxTreatment: String? = null,
    val placeOfSupplyId: String = "",
    val isPlaceOfSupplySupported: Boolean = false,
    val isSupplyStatesSupported: Boolean = false,
    val isTaxTreatmentSupported: Boolean = false,
    val isVendorCreateConsentEnabled: Boolean = false,
    val initialExpenseLineItemData: ExpenseLineItemData = ExpenseLineItemData(),
    val expenseLineItemData: ExpenseLineItemData = ExpenseLineItemData(),
    val expenseDate: String? = null,
    val selectedCountry: String? = null,
    val addressId: String? = null,
    val locationId: String? = null,
    val retailWarehouseId: String? = null,
    val selectedTelriFen: List<SelectedReportingTag> = emptyList(),
    val expenseAccounts: List<ExpenseAccount>? = null,
    val taxesVisibility: TaxViewsVisibility = TaxViewsVisibility(),
    val taxSettings: ExpenseTaxSettings = ExpenseTaxSettings(),
    val isTaxLocked: Boolean = false,
    /** The line item is only shown (the expense can't be edited): the items banner stays hidden. */
    val isReadOnly: Boolean = false,
    /** Receipts of the expense the line item belongs to; null until the expense screen passes them. */
    val attachmentsState: ExpenseAttachmentsState? = null,
    /** Goods/services choice of the line item (its product type), as the expense screen configures it. */
    val expenseTypeConfig: ExpenseTypeConfig? = null,
    /** The amount as typed, parsed, so a half-typed entry can be told from a complete one. */
    val incompleteAmountEntry: Double = 0.0,
    /** Field -> message resource of each failed check; null when the form has no errors. */
    val expenseCreationFormErrors: Map<ExpenseField, Int>? = null,
    /** Flipped to have the form redrawn from the state even when no shown value changed. */
    val updateState: Boolean = false,
    /** The pending one-time message (toast) of the screen. */
    val event: ExpenseCreationEvent = ExpenseCreationEvent(),
) {
    /** How many items the itemized expense holds, shown on the items banner. */
    val itemsTotal: Int get() = itemizedExpenseCount

    /** The line item's amount as entered (the text of its amount field). */
    val value: String get() = expenseLineItemData.amount

    /**
     * Tax preference of the line item's expense account: "non_taxable" when the chosen account is
     * not among the organisation's taxable expense accounts (the fetched list), else "taxable".
     */
    val taxPreference: String
        get() {
            val accountId = expenseLineItemData.expenseAccountId
            val accounts = expenseAccounts.orEmpty()
            return if (accountId.isNotBlank() && accounts.isNotEmpty() && accounts.none { it.accountId == accountId }) "non_taxable" else "taxable"
        }
}
