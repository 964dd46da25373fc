package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state

import app.expense.state.ExpenseTaxSettings
import app.tax.TaxViewsVisibility
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpensePreferenceData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PaidThroughAccountData
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationInput
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpensePopUpData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseTypeConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag

/**
 * State of the expense creation screen. [expenseData] is the expense as being edited and
 * [initialExpenseData] what it was when loaded, so leaving the screen can ask before discarding
 * changes. The lists feed the pickers; [calculationResult] holds the totals shown.
 */
data class ExpenseUIState(
    val expenseAction: ExpenseAction = ExpenseAction.CREATE,
    /** Where the screen was opened from ("from_startup", "from_widget", "from_shortcut", ...). */
    val source: String? = null,
    /** The request a failed load came from, so Retry repeats it. */
    val networkSource: NetworkSource? = null,
    val expenseData: ExpenseData = ExpenseData(),
    val initialExpenseData: ExpenseData = ExpenseData(),
    val maxExpenseLimit: Int = 0,
    val organizationAddress: Address? = null,
    val organizationSettings: ExpensePreferenceData = ExpensePreferenceData(),
    val taxSettings: ExpenseTaxSettings = ExpenseTaxSettings(),
    val currency: CurrencyData? = null,
    val baseCurrency: CurrencyData? = null,
    val employee: EmployeeData? = null,
    val placeOfSupplyFormatted: String? = null,
    val paidThroughAccounts: List<PaidThroughAccountData> = emptyList(),
    val locations: List<LocationDetails> = emptyList(),
    val selectedTelriFen: List<SelectedReportingTag> = emptyList(),
    val calculationInput: ExpenseCalculationInput = ExpenseCalculationInput(),
    val calculationResult: ExpenseCalculationResult = ExpenseCalculationResult(),
    val isExchangeRateLoading: Boolean = false,
    val popUp: ExpensePopUpData = ExpensePopUpData(),
    /** The expense-type choice (goods, services, ...) the product type was picked under. */
    val expenseTypeConfig: ExpenseTypeConfig? = null,
    val taxViewsVisibility: TaxViewsVisibility = TaxViewsVisibility(),
    /** Line items are being picked for removal; [selectedLineItemIds] are the ones checked. */
    val isLineItemRemovalMode: Boolean = false,
    val selectedLineItemIds: Set<Long> = emptySet(),
    /** Language tags (e.g. "en-IN") the attached receipt's text was read in; empty until a scan reports them. */
    val detectedLocales: List<String> = emptyList(),
    /** The screen's request state: loading, and the error of the last failed request. */
    val state: BaseUiState = BaseUiState(),
    /** The form's fields that failed ExpenseFieldValidator on save, with their messages. */
    val fieldErrors: Map<ExpenseField, Int> = emptyMap(),
    /** The expense was saved: the screen closes. */
    val isSaved: Boolean = false,
) {
    // Views of the expense being edited that the screen's sections collect one by one; each is
    // read from [expenseData] (or the picked lists), so every update of those updates them too.

    val notes: String get() = expenseData.notes

    /** The picked vendor's name; null while no vendor is picked. */
    val selectedVendor: String? get() = expenseData.vendorName.ifEmpty { null }

    val expenseDate: String get() = expenseData.date

    /** The name of the expense account picked for the expense. */
    val accountName: String get() = expenseData.expenseAccountName

    /** The expense's amount as entered (the text of the amount field). */
    val value: String get() = expenseData.amount

    val isItemizeExpense: Boolean get() = expenseData.isItemizedExpense

    val telriFen: List<SelectedReportingTag> get() = expenseData.telriFen

    val taxExemption: String get() = expenseData.taxExemptionCode

    /** The ITC eligibility code picked for an Indian expense. */
    val indiaOption: String? get() = expenseData.itcEligibility

    val customFields: ArrayList<CustomField> get() = expenseData.customFields

    val taxCategory: String? get() = expenseData.taxCategoryName

    val currencyData: CurrencyData? get() = currency

    /** The name of the picked location. */
    val location: String get() = expenseData.locationName

    /** A currency other than the base one needs an exchange rate. */
    val isCustomExchangeRateVisible: Boolean
        get() = currency != null && baseCurrency != null && currency.currencyId != baseCurrency.currencyId

    /** The picked expense type's value (goods, services, capital_goods, ...); null while none is picked. */
    val selectedValue: String? get() = expenseData.productType

    /** A plain expense the user fills in, as opposed to a mileage expense. */
    val isCustomExpense: Boolean get() = expenseData.mileageType == "non_mileage"

    /** What the form shows: a failed load (with retry), a new expense, or one being edited. */
    val formState: FormState
        get() = when {
            networkSource != null -> FormState.LOAD_FAILED
            expenseAction == ExpenseAction.EDIT -> FormState.EDITING
            else -> FormState.NEW
        }

    enum class FormState {
        NEW,
        EDITING,
        LOAD_FAILED,
    }

    /** The loads of the screen a retry can repeat. */
    enum class NetworkSource {
        EXPENSE_CREATE_PAGE,
        EXPENSE_EDIT_PAGE,
    }
}
