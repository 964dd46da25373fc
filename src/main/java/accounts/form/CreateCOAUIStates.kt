/*
 * Immutable screen state for an account-creation form: a CreateAccountForms built from two
 * auto-complete and three text-field defaults plus false, three Boolean flags, and a saved
 * ChartOfAccountResponse that stays null until set.
 */
package accounts.form

import com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountResponse

data class CreateCOAUIStates(
    val createAccountForms: CreateAccountForms =
        CreateAccountForms(
            AutoCompleteForm(),
            TextFieldForm(),
            TextFieldForm(),
            TextFieldForm(),
            AutoCompleteForm(),
            false,
        ),
    val isSubAccountVisible: Boolean = false,
    val isSaving: Boolean = false,
    val isCommonSpinnerLoading: Boolean = false,
    val savedResponse: ChartOfAccountResponse? = null,
)
