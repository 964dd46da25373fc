package spinnerstate

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerEntity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerErrorList
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerUiState
import expense.visibility.ExpenseItemBase

/**
 * State of a picker sheet: what it was opened for, the entries it shows (filtered by
 * [searchText]), whether the first load is still running, the load errors and the one-shot
 * action the sheet has to carry out.
 */
data class BaseSpinnerUiState(
    val spinnerProps: SpinnerProps? = null,
    val allEntries: List<SpinnerListItem> = emptyList(),
    val spinnerData: List<SpinnerUiState>? = null,
    val isInitialLoading: Boolean = true,
    val searchText: String? = null,
    val errorList: ExpenseSpinnerErrorList = ExpenseSpinnerErrorList(),
    val uiAction: BaseSpinnerUiAction? = null,
    // The lists loaded for each picker entity; the one the picker is open for becomes
    // spinnerProps.dataList.
    val employees: ArrayList<ExpenseItemBase>? = null,
    val userAccounts: ArrayList<ExpenseItemBase> = arrayListOf(),
    val expenseAccounts: ArrayList<ExpenseItemBase>? = null,
    val exemptions: ArrayList<ExpenseItemBase>? = null,
    val locations: ArrayList<ExpenseItemBase>? = null,
    val currencies: ArrayList<ExpenseItemBase>? = null,
    val taxes: ArrayList<ExpenseItemBase> = arrayListOf(),
    val supplyStates: ArrayList<ExpenseItemBase>? = null,
    val states: ArrayList<ExpenseItemBase>? = null,
    val taxTreatments: ArrayList<ExpenseItemBase>? = null,
) {
    sealed class BaseSpinnerUiAction {
        /** The user asked to create a new record of the picker's entity. */
        data class HandleCreateAction(val spinnerEntity: SpinnerEntity) : BaseSpinnerUiAction()

        /** An entry was picked; it goes back to the screen listening under [resultBusTag]. */
        data class SetResult(val resultBusTag: String, val spinnerEntry: SpinnerListItem.Entry) : BaseSpinnerUiAction()
    }
}
