/*
 * Keeps the create-account form as one immutable state that is replaced by a copy on every change;
 * all field edits and picker results pass through createAccountEvents, and updateForms rewrites
 * only the forms part of the state. Requests to open a picker and save or validation errors leave
 * through buffered channels, each read by a single collector. validateAndSaveAccount is the only
 * way to save: it does nothing while a save is running, marks the missing fields, or builds the
 * JSON and starts the POST. isSaving is set before the request starts and reset when it ends, and
 * a successful reply is stored in the state as savedResponse.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accounts.form.AccountFormAction
import accounts.form.AutoCompleteForm
import accounts.form.CreateCOAUIStates
import accounts.form.ErrorState2
import accounts.form.TextFieldForm
import chartofaccounts.network.ChartOfAccountsApi
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CoaSpinnerSelection
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import result.Result2
import retrofit2.HttpException

/**
 * The create chart-of-accounts form: its field state, the account type and parent account picked
 * in the spinners, validation, and the POST chartofaccounts save.
 */
@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    private val api: ChartOfAccountsApi
) : ViewModel() {

    /**
     * Every change goes through update with a copy, so a reader of uiState always sees a whole
     * state and never a half-applied change.
     */
    private val _uiState = MutableStateFlow(CreateCOAUIStates())
    val uiState: StateFlow<CreateCOAUIStates> = _uiState.asStateFlow()

    /** Save and validation errors, each delivered once. */
    private val _events = Channel<ErrorState2>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each event to one collector only. The buffered channel keeps events sent
     * while nothing is collecting, up to its default capacity.
     */
    val events: Flow<ErrorState2> = _events.receiveAsFlow()

    /** The spinner the form asks to open (the host shows it and answers on "expenseSpinner"). */
    private val _spinnerRequests = Channel<CoaSpinnerSelection>(Channel.BUFFERED)
    val spinnerRequests: Flow<CoaSpinnerSelection> = _spinnerRequests.receiveAsFlow()

    /** Applies one change of the form. */
    fun createAccountEvents(action: AccountFormAction) {
        when (action) {
            is AccountFormAction.AccountTypeChanged -> updateForms {
                // A new type invalidates the parent account, which must be of that type.
                it.copy(
                    accountType = AutoCompleteForm(action.id, action.accountType, action.accountTypeFormatted),
                    parentAccount = AutoCompleteForm(),
                )
            }
            // Clearing the type also clears the parent, for the same reason a type change does.
            AccountFormAction.AccountTypeCleared -> updateForms {
                it.copy(accountType = AutoCompleteForm(), parentAccount = AutoCompleteForm())
            }
            is AccountFormAction.AccountNameChanged -> updateForms {
                it.copy(accountName = TextFieldForm(action.accountName))
            }
            is AccountFormAction.ValueChanged -> updateForms {
                // ValueChanged writes the account name, just as AccountNameChanged does.
                it.copy(accountName = TextFieldForm(action.value))
            }
            is AccountFormAction.AccountCodeChanged -> updateForms {
                it.copy(accountCode = TextFieldForm(action.accountCode))
            }
            is AccountFormAction.DescriptionChanged -> updateForms {
                it.copy(description = TextFieldForm(action.description))
            }
            is AccountFormAction.ParentAccountChanged -> updateForms {
                // The picked id fills both of the first two fields; only the formatted value shown
                // differs.
                it.copy(parentAccount = AutoCompleteForm(action.id, action.id, action.parentAccountFormattedValue))
            }
            is AccountFormAction.SetParentAccountError -> updateForms {
                // The parent's id and text stay as they are; only its error flag and message
                // change.
                it.copy(parentAccount = it.parentAccount.copy(isError = action.isError, errorMessage = action.errorMessage))
            }
            AccountFormAction.ParentAccountCleared -> updateForms { it.copy(parentAccount = AutoCompleteForm()) }
            is AccountFormAction.SubAccountVisibilityChanged ->
                _uiState.update { it.copy(isSubAccountVisible = action.isVisible) }
            // This is a toggle, not a set, so sending it twice restores the previous value.
            AccountFormAction.SubAccountCheckedChanged -> updateForms {
                it.copy(isSubAccountChecked = !it.isSubAccountChecked)
            }
            is AccountFormAction.UpdateSaveState -> _uiState.update { it.copy(isSaving = action.isSaving) }
            AccountFormAction.RequestAccountTypeSelection -> {
                // The current type goes with the request. A blank id is sent as null (see
                // toEntry), so the picker opens with nothing selected.
                val type = _uiState.value.createAccountForms.accountType
                // trySend does not suspend; if the buffer is full, the request is dropped without
                // notice.
                _spinnerRequests.trySend(CoaSpinnerSelection.AccountTypeSpinner(type.toEntry()))
            }
            AccountFormAction.RequestParentAccountSelection -> {
                // The type id goes with the request so the parent picker can list parents of that
                // type; a blank id is passed on unchanged.
                val forms = _uiState.value.createAccountForms
                _spinnerRequests.trySend(
                    CoaSpinnerSelection.ParentAccountSpinner(forms.parentAccount.toEntry(), forms.accountType.id)
                )
            }
        }
    }

    /**
     * The account type picked in the spinner, by its key ("other_current_asset"): shown as words,
     * and sub-accounts (of that type) become possible.
     */
    fun onAccountTypeSelected(id: String) {
        // For example, "other_current_asset" splits into other, current and asset, and each word's
        // first letter is uppercased, giving "Other Current Asset".
        val formatted = id.split('_').joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
        // The key serves as both the id and the account type.
        createAccountEvents(AccountFormAction.AccountTypeChanged(id, id, formatted))
        // Runs after the type change, which has already cleared any earlier parent.
        createAccountEvents(AccountFormAction.SubAccountVisibilityChanged(true))
    }

    fun onParentAccountSelected(action: AccountFormAction.ParentAccountChanged) {
        createAccountEvents(action)
    }

    /** Marks the missing mandatory fields; when none is missing, saves the account. */
    fun validateAndSaveAccount() {
        val state = _uiState.value
        // This stops a second save while a request is still running; saveAccount sets the flag
        // before it launches the request.
        if (state.isSaving) return
        val forms = state.createAccountForms
        // isBlank also treats a value of only spaces as missing.
        val typeMissing = forms.accountType.id.isBlank()
        val nameMissing = forms.accountName.text.isBlank()
        // A parent is required only when the sub-account option is both shown and checked.
        val parentMissing = state.isSubAccountVisible && forms.isSubAccountChecked && forms.parentAccount.id.isBlank()
        if (typeMissing || nameMissing || parentMissing) {
            // Every field's error is worked out again, so a field fixed since the last attempt
            // loses its error mark.
            updateForms {
                it.copy(
                    accountType = it.accountType.copy(
                        isError = typeMissing,
                        errorMessage = if (typeMissing) R.string.zb_select_account_type else null
                    ),
                    accountName = it.accountName.copy(
                        isError = nameMissing,
                        errorMessage = if (nameMissing) R.string.coa_account_name_required else null
                    ),
                    parentAccount = it.parentAccount.copy(
                        isError = parentMissing,
                        errorMessage = if (parentMissing) R.string.zb_select_account else null
                    ),
                )
            }
            return
        }
        // The snapshot read above is what gets sent, so the JSON matches the values that were
        // validated.
        saveAccount(state)
    }

    private fun saveAccount(state: CreateCOAUIStates) {
        val forms = state.createAccountForms
        val json = JSONObject().apply {
            put("account_type", forms.accountType.id)
            // The name, code and description are trimmed, so " Rent " is sent as "Rent". An empty
            // code is sent as an empty string, not left out.
            put("account_name", forms.accountName.text.trim())
            put("account_code", forms.accountCode.text.trim())
            put("description", forms.description.text.trim())
            // This uses the same condition as validation, so a parent picked while sub-account is
            // unchecked is not sent.
            if (state.isSubAccountVisible && forms.isSubAccountChecked) {
                put("parent_account_id", forms.parentAccount.id)
            }
        }
        // The flag is set before the coroutine starts, so a tap that arrives right away finds
        // isSaving true and returns.
        createAccountEvents(AccountFormAction.UpdateSaveState(true))
        viewModelScope.launch {
            try {
                val response = api.createChartOfAccount(json.toString().toRequestBody("application/json".toMediaType()))
                // A null reply is reported as a remote error with code -1 and an empty message.
                if (response == null) {
                    _events.send(ErrorState2.RemoteError(Result2.Error(-1, "")))
                } else {
                    // Only savedResponse changes here; the form fields keep their values.
                    _uiState.update { it.copy(savedResponse = response) }
                }
            } catch (e: HttpException) {
                // HTTP failures keep the server's status code and message, for example a 400 from
                // a rejected account.
                _events.send(ErrorState2.RemoteError(Result2.Error(e.code(), e.message())))
            } catch (e: Exception) {
                // Any other failure is reported as a local error with code -1 and the exception's
                // message, or an empty one if it has none.
                _events.send(ErrorState2.LocalError(Result2.Error(-1, e.message.orEmpty())))
            } finally {
                // This runs on success, failure and cancellation alike, so the save state is
                // always released.
                createAccountEvents(AccountFormAction.UpdateSaveState(false))
            }
        }
    }

    private fun updateForms(change: (accounts.form.CreateAccountForms) -> accounts.form.CreateAccountForms) {
        _uiState.update { it.copy(createAccountForms = change(it.createAccountForms)) }
    }

    /**
     * A blank id means nothing has been picked, so no entry is passed to the picker.
     */
    private fun AutoCompleteForm.toEntry(): SpinnerListItem.Entry? =
        if (id.isBlank()) null else SpinnerListItem.Entry(id, textFormattedValue)
}
