/*
 * Builds the create-account screen in Compose as a scaffold around a scrollable form for account
 * type, name, an optional sub-account with its parent, code and description. CreateCOAMainScreen
 * collects the view model's UI state and passes the form fields to CreateExpenseAccountUI, which
 * turns each user input into an AccountFormAction sent to the view model. Picker requests from the
 * view model open AccountsSpinnerFragment as a sheet. Picks that arrive on SpinnerResultBus are
 * re-sent as an "expenseSpinner" fragment result to one SpinnerResultListener registered on the
 * activity's fragment manager. Error events show a toast or an API error message, and a non-null
 * saved response shows its message and hands the saved account to onAccountSaved.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import androidx.compose.foundation.layout.Spacer
import com.zoho.invoice.compose.components.CustomCheckBoxWithText
import com.zoho.invoice.compose.components.OptionGroup
import com.zoho.invoice.compose.components.editTextFieldWithLabel
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel
import com.zoho.invoice.util.InvoiceUtil
import accounts.form.AccountFormAction
import accounts.form.CreateAccountForms
import accounts.form.ErrorState2
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerResult
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerResultBus
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model.CreateAccountSpinnerProps
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.view.AccountsSpinnerFragment

/**
 * Entry composable: the view model defaults to the Hilt-provided instance, onBackPressed goes to
 * the top bar, and onAccountSaved goes to the main content.
 */
@Composable
@NonRestartableComposable
fun CreateCOAScreen(
    viewModel: CreateAccountViewModel = hiltViewModel(),
    onAccountSaved: (ChartOfAccountData) -> Unit,
    onBackPressed: () -> Unit,
) {
    val composer = currentComposer
    // The restart group opened here is closed by endRestartGroup at the end of this function, so
    // the composer's group stack stays balanced; any early return placed between them would leave
    // it open.
    composer.startRestartGroup(3934721)
    val context = LocalContext.current
    // The context is unwrapped through InvoiceUtil.getActivity and must end up as a
    // FragmentActivity; the casts throw otherwise. Its supportFragmentManager both hosts the
    // picker sheet and carries the "expenseSpinner" fragment results.
    val fragmentManager =
        (InvoiceUtil.getActivity(context as ContextWrapper) as FragmentActivity).supportFragmentManager

    // The bottom bar gets the composable returned by CoaScreenContent(viewModel), invoked in
    // place, while the form content receives the same view model and fragment manager.
    Scaffold(
        topBar = { CreateCOATopBar(onBackPressed = onBackPressed) },
        bottomBar = { CoaScreenContent(viewModel)() },
        containerColor = colorResource(id = R.color.zb_white),
        content = { CreateCOAMainScreen(viewModel, fragmentManager, onAccountSaved) }
    )

    // When the scope is invalidated, it reruns through CreateCOASettingsLambda with the same view
    // model and callbacks; endRestartGroup returns null when nothing in the group read state, and
    // then no update scope is set.
    composer.endRestartGroup()?.updateScope { composer, _ -> CreateCOASettingsLambda(viewModel, onAccountSaved, onBackPressed, 0).invoke(composer, 0) }
}

/**
 * The main content of the screen.
 */
@Composable
internal fun CreateCOAMainScreen(
    viewModel: CreateAccountViewModel,
    fragmentManager: FragmentManager,
    onAccountSaved: (ChartOfAccountData) -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made while the screen is stopped are seen when it starts again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember without keys keeps the same FocusRequesters for the life of this composition, so
    // the field modifiers and the listener share one set.
    val focusRequesters = remember { FocusRequesters() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the view model, so the listener is rebuilt only if a different view model instance
    // arrives.
    val spinnerResultListener = remember(viewModel) {
        SpinnerResultListener(viewModel, focusRequesters)
    }

    // This runs on every recomposition, and each call replaces the previous listener for the
    // "expenseSpinner" key; the listener is tied to lifecycleOwner and is removed when that owner
    // is destroyed.
    fragmentManager.setFragmentResultListener(
        "expenseSpinner", lifecycleOwner, spinnerResultListener
    )

    // The picker the form asks for (the account types, or the parent accounts of the chosen type) opens as a sheet; its
    // pick comes back through the picker's bus and is applied as the "expenseSpinner" result.
    LaunchedEffect(viewModel) {
        // Each request builds fresh arguments: an account-type request carries only the selected
        // type, while a parent-account request also carries the selected account type in
        // CreateAccountSpinnerProps.
        viewModel.spinnerRequests.collect { request ->
            val args = when (request) {
                is CoaSpinnerSelection.AccountTypeSpinner -> bundleOf("expenseSpinnerProps" to SpinnerProps("account_type_spinner", request.selectedAccountType))
                is CoaSpinnerSelection.ParentAccountSpinner -> bundleOf(
                    "expenseSpinnerProps" to SpinnerProps("parent_account_spinner", request.selectedParentAccount),
                    "create_account_spinner_props" to CreateAccountSpinnerProps(request.selectedAccountType),
                )
            }
            // A new fragment instance is shown for each request under the tag "accounts_spinner".
            AccountsSpinnerFragment().apply { arguments = args }.show(fragmentManager, "accounts_spinner")
        }
    }
    LaunchedEffect(spinnerResultListener) {
        // Only Success results are applied; any other result is ignored. A pick is repacked into
        // the bundle shape the listener reads, so a result with tabType "parent_account_spinner"
        // becomes SpinnerProps("parent_account_spinner", selectedItem) under
        // "expenseSpinnerProps".
        SpinnerResultBus.results.collect { result ->
            if (result is ExpenseSpinnerResult.Success) {
                spinnerResultListener.onFragmentResult("expenseSpinner", bundleOf("expenseSpinnerProps" to SpinnerProps(result.tabType, result.selectedItem)))
            }
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection lasts as long as the composable stays in the composition.
        // LocalError shows the error's message as a toast, and RemoteError passes the code and
        // message to ApiErrorHandler.
        viewModel.events.collect { event ->
            when (event) {
                is ErrorState2.LocalError -> {
                    InvoiceUtil.showToast(context, event.error.msg)
                }

                is ErrorState2.RemoteError -> {
                    ApiErrorHandler.showErrorMessage(
                        context = context,
                        errorCode = event.error.code,
                        errorResponse = event.error.msg
                    )
                }
            }
        }
    }

    // The effect restarts only when savedResponse changes; a null value does nothing, and an equal
    // response arriving again does not fire a second toast or callback.
    LaunchedEffect(uiState.savedResponse) {
        uiState.savedResponse?.let { response ->
            InvoiceUtil.showToast(context, response.message)
            onAccountSaved(response.chartOfAccountData)
        }
    }

    // While the common picker data is loading, an empty spacer fills the space in place of the
    // form.
    if (uiState.isCommonSpinnerLoading) {
        Spacer(Modifier.fillMaxSize())
    } else {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Field actions go straight to viewModel.createAccountEvents. Clear actions post an
            // "expenseSpinner" fragment result whose bundle holds the selection under "key", which
            // the listener registered above receives.
            CreateExpenseAccountUI(
                isSubAccountVisible = uiState.isSubAccountVisible,
                createAccountForms = uiState.createAccountForms,
                focusRequesters = focusRequesters,
                onAction = viewModel::createAccountEvents,
                onSpinnerSelection = { spinnerSelection: CoaSpinnerSelection ->
                    fragmentManager.setFragmentResult("expenseSpinner", bundleOf("key" to spinnerSelection))
                }
            )
        }

    }
}

/**
 * Stateless form: everything shown comes from createAccountForms, and every change goes out
 * through onAction or onSpinnerSelection. Each errorMessage is a string resource id resolved with
 * stringResource; null means no error text.
 */
@Composable
internal fun CreateExpenseAccountUI(
    isSubAccountVisible: Boolean,
    createAccountForms: CreateAccountForms,
    focusRequesters: FocusRequesters,
    onAction: (AccountFormAction) -> Unit,
    onSpinnerSelection: (CoaSpinnerSelection) -> Unit
) {
    //*************  Account type Section ****************

    createAccountForms.accountType.let { accountType ->
        val accountTypeError = accountType.errorMessage?.let { stringResource(id = it) }
        // Tapping the field asks the view model to open the type picker. Clearing sends an
        // AccountTypeSpinner carrying the current type's id and text.
        AccountTypeAutoComplete(
            accountType = accountType.textFormattedValue,
            errorMessage = accountTypeError,
            onClick = { onAction(AccountFormAction.RequestAccountTypeSelection) },
            onClear = {
                onSpinnerSelection(
                    CoaSpinnerSelection.AccountTypeSpinner(
                        SpinnerListItem.Entry(accountType.id, accountType.textFormattedValue)
                    )
                )
            }
        )
    }

    //*************  Account name Section *********************//
    createAccountForms.accountName.let { accountName ->
        val accountNameError = accountName.errorMessage?.let { stringResource(id = it) }
        // Each keystroke reaches the view model as AccountNameChanged; the shown text changes only
        // after the new state comes back.
        AccountNameTextField(
            accountName = accountName.text,
            isError = accountName.isError,
            errorMessage = accountNameError,
            focusRequester = focusRequesters.accountName,
            onValueChange = { onAction(AccountFormAction.AccountNameChanged(it)) }
        )
    }

    //*************  Sub Account Section *********************//
    if (isSubAccountVisible) {
        // The Boolean passed by the checkbox is dropped; SubAccountCheckedChanged leaves the new
        // value to the view model, and the parent account field below is shown only while it is
        // checked.
        SubAccountCheckBox(
            isChecked = createAccountForms.isSubAccountChecked,
            onCheckedChange = { onAction(AccountFormAction.SubAccountCheckedChanged) }
        )

        //Show parent account only if sub account checkbox is checked
        if (createAccountForms.isSubAccountChecked) {
            createAccountForms.parentAccount.let { parentAccount ->
                // Only recreated when the selected parent account or account type changes
                val onParentAccountClear = remember(parentAccount.id, createAccountForms.accountType.id) {
                    {
                        // The clear action sends the current parent entry together with the
                        // selected account type's id.
                        onSpinnerSelection(
                            CoaSpinnerSelection.ParentAccountSpinner(
                                SpinnerListItem.Entry(parentAccount.id, parentAccount.textFormattedValue),
                                createAccountForms.accountType.id
                            )
                        )
                    }
                }
                val parentAccountError = parentAccount.errorMessage?.let { stringResource(id = it) }
                // Selecting asks the view model for the parent-account picker instead of opening
                // it here.
                ParentAccountAutoComplete(
                    parentAccount = parentAccount.textFormattedValue,
                    errorMessage = parentAccountError,
                    onClear = onParentAccountClear,
                    onSelect = {
                        onAction(AccountFormAction.RequestParentAccountSelection)
                    }
                )
            }
        }
    }

    //*************  Account Code Section *********************//
    createAccountForms.accountCode.let { accountCode ->
        val accountCodeError = accountCode.errorMessage?.let { stringResource(id = it) }
        // The keyboard's Next action moves focus to the description field through
        // focusRequesters.focusForm.
        AccountCodeTextField(
            accountCode = accountCode.text,
            isError = accountCode.isError,
            errorMessage = accountCodeError,
            focusRequester = focusRequesters.accountCode,
            onImeAction = { focusRequesters.focusForm(CoaScreenFormType.Description) },
            onValueChange = { onAction(AccountFormAction.AccountCodeChanged(it)) }
        )
    }


    //*************  Description Section *********************//
    createAccountForms.description.let { description ->
        val descriptionError = description.errorMessage?.let { stringResource(id = it) }
        // The description field comes last in the form, and its keyboard action is Done.
        DescriptionTextField(
            description = description.text,
            isError = description.isError,
            errorMessage = descriptionError,
            focusRequester = focusRequesters.description,
            onValueChange = { onAction(AccountFormAction.DescriptionChanged(it)) }
        )
    }
}

/**
 * A text field for the description input.
 */
@Composable
internal fun DescriptionTextField(
    description: String,
    isError: Boolean,
    errorMessage: String?,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit
) {
    // minLines and maxLines are both 3, so the field keeps a fixed height of three lines whatever
    // the text length.
    editTextFieldWithLabel(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .padding(bottom = dimensionResource(id = R.dimen.zb_dimen_20dp))
            .focusRequester(focusRequester),
        label = stringResource(id = R.string.zb_description),
        hint = stringResource(id = R.string.zb_desc_max_500_characters),
        isRequired = false,
        value = description,
        isError = isError,
        errorText = errorMessage,
        maxLines = 3,
        minLines = 3,
        imeAction = ImeAction.Done,
        onValueChange = onValueChange
    )
}

/**
 * A checkbox to designate the account as a sub-account.
 */
@Composable
internal fun SubAccountCheckBox(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Each checkbox change is forwarded unchanged to onCheckedChange.
    CustomCheckBoxWithText(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_10dp))
            .padding(bottom = dimensionResource(id = R.dimen.zb_dimen_20dp)),
        checked = isChecked,
        text = stringResource(id = R.string.zb_make_this_sub_account),
        onCheckChanged = onCheckedChange
    )
}

/**
 * An autocomplete for selecting a parent account.
 */
@Composable
@NonRestartableComposable
internal fun ParentAccountAutoComplete(
    parentAccount: String,
    errorMessage: String?,
    onSelect: () -> Unit,
    onClear: () -> Unit
) {
    val composer = currentComposer
    // Opens a restart group that endRestartGroup closes below; the field itself is marked
    // mandatory.
    composer.startRestartGroup(3934722)
    OptionGroup.autoCompleteField(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .padding(bottom = dimensionResource(id = R.dimen.zb_dimen_20dp)),
        label = stringResource(id = R.string.zb_parent_account),
        isMandatory = true,
        selectedOption = parentAccount,
        hint = stringResource(id = R.string.zb_select_account),
        errorMessage = errorMessage,
        onClick = onSelect,
        clearSelection = onClear
    )
    // When invalidated, it reruns through CreateCOAScreenLambda with the same label text, error,
    // and both callbacks.
    composer.endRestartGroup()?.updateScope { composer, _ -> CreateCOAScreenLambda(parentAccount, errorMessage, onSelect, onClear, 0, 0).invoke(composer, 0) }
}

/**
 * The text field for the account code.
 */
@Composable
internal fun AccountCodeTextField(
    accountCode: String,
    isError: Boolean,
    errorMessage: String?,
    focusRequester: FocusRequester,
    onImeAction: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // A single-line field whose Next action calls onImeAction; helperText shows the code rules
    // beneath it.
    editTextFieldWithLabel(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .padding(bottom = dimensionResource(id = R.dimen.zb_dimen_20dp))
            .focusRequester(focusRequester),
        label = stringResource(id = R.string.zb_banking_account_code),
        helperText = stringResource(id = R.string.zb_account_code_validation_desc),
        value = accountCode,
        isError = isError,
        errorText = errorMessage,
        maxLines = 1,
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(onNext = { onImeAction() }),
        onValueChange = onValueChange
    )
}

/**
 * The text field for the account name.
 */
@Composable
internal fun AccountNameTextField(
    accountName: String,
    isError: Boolean,
    errorMessage: String?,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit
) {
    // Marked as required and limited to one line, with Next as its keyboard action.
    editTextFieldWithLabel(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .padding(bottom = dimensionResource(id = R.dimen.zb_dimen_20dp))
            .focusRequester(focusRequester),
        label = stringResource(id = R.string.zb_account_name),
        isRequired = true,
        value = accountName,
        isError = isError,
        errorText = errorMessage,
        maxLines = 1,
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(onNext = { }),
        onValueChange = onValueChange
    )
}

/**
 * An autocomplete for selecting the account type.
 */
@Composable
@NonRestartableComposable
internal fun AccountTypeAutoComplete(
    accountType: String,
    errorMessage: String?,
    onClick: () -> Unit,
    onClear: () -> Unit
) {
    val composer = currentComposer
    // Opens a restart group that endRestartGroup closes below; unlike the other fields, padding is
    // applied above as well as below.
    composer.startRestartGroup(3934723)
    OptionGroup.autoCompleteField(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_20dp)),
        label = stringResource(id = R.string.zb_account_type),
        isMandatory = true,
        selectedOption = accountType,
        hint = stringResource(id = R.string.zb_select_account_type),
        errorMessage = errorMessage,
        onClick = onClick,
        clearSelection = onClear
    )
    // When invalidated, it reruns through CreateCOAActionLambda with the same type text, error,
    // and click and clear callbacks.
    composer.endRestartGroup()?.updateScope { composer, _ -> CreateCOAActionLambda(accountType, errorMessage, onClick, onClear, 0).invoke(composer, 0) }
}
