package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.util.SpinnerGroups
import app.util.toSpinnerGroups
import chartofaccounts.network.ChartOfAccountsApi
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model.CreateAccountSpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerState
import dagger.hilt.android.lifecycle.HiltViewModel
import expense.visibility.ExpenseItemBase
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2

/**
 * The pickers of the create-account form: the account types ("account_type_spinner", grouped
 * under their account group) and the parent accounts of the type chosen on the form
 * ("parent_account_spinner", handed over as "create_account_spinner_props", grouped under their
 * account type).
 */
@HiltViewModel
class ChartOfAccountsSpinnerViewModel @Inject constructor(
    private val api: ChartOfAccountsApi,
    private val savedStateHandle: SavedStateHandle,
) : ExpenseSpinnerState() {

    override fun loadSpinnerData() {
        when (uiState.value.spinnerProps?.entity) {
            "account_type_spinner" -> load({ api.getChartOfAccountTypes(emptyMap())?.results.orEmpty() }) { types ->
                setAccountGroups(
                    types.toSpinnerGroups({ it.id }, { it.accountType }, { it.accountGroupFormatted ?: it.accountGroup }, { it.accountTypeFormatted }, { it }),
                )
            }
            "parent_account_spinner" -> {
                val accountType = savedStateHandle.get<CreateAccountSpinnerProps>("create_account_spinner_props")?.selectedAccountType.orEmpty()
                load({ api.getChartOfAccountsEditPage(mapOf("account_type" to accountType))?.chartOfAccounts.orEmpty() }) { accounts ->
                    setAccountGroups(
                        accounts.toSpinnerGroups({ it.accountID }, { it.accountName }, { it.accountTypeFormatted ?: it.accountType }, { it.accountName }, { it }),
                    )
                }
            }
        }
    }

    override fun getTitle(context: Context): String = when (uiState.value.spinnerProps?.entity) {
        "account_type_spinner" -> context.getString(R.string.zb_account_type)
        "parent_account_spinner" -> context.getString(R.string.zb_parent_account)
        else -> super.getTitle(context)
    }

    /**
     * The grouped rows become the picker's entries; records that are picker models are kept as
     * the loaded expense accounts.
     */
    fun setAccountGroups(groups: SpinnerGroups) {
        val accounts = ArrayList(groups.models.filterIsInstance<ExpenseItemBase>())
        uiState.update { it.copy(expenseAccounts = accounts) }
        updateItems(groups.rows)
    }

    /** Runs [request] off the state: loading, then its list to [onLoaded], or the failure. */
    private fun <T> load(request: suspend () -> List<T>, onLoaded: (List<T>) -> Unit) {
        handleData<List<T>>(Result2.Loading) {}
        viewModelScope.launch {
            val result: Result2<List<T>> = try {
                Result2.Success(request(), 0)
            } catch (e: Exception) {
                Result2.Error(-1, e.message.orEmpty())
            }
            handleData(result) { onLoaded(it) }
        }
    }
}
