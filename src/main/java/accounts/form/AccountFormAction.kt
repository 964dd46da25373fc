package accounts.form

import androidx.annotation.StringRes

/**
 * Each change to the account form is expressed as one of these actions.
 */
sealed interface AccountFormAction {
    data class AccountTypeChanged(
        val id: String,
        val accountType: String,
        val accountTypeFormatted: String
    ) : AccountFormAction

    /**
     * Clearing is its own action rather than a change carrying empty strings.
     */
    data object AccountTypeCleared : AccountFormAction

    data class AccountNameChanged(val accountName: String) : AccountFormAction

    /**
     * Text from a shared text callback that doesn't name its field (ForwardingCallback's text
     * variant): it is the form's first text field, the account name.
     */
    data class ValueChanged(val value: String) : AccountFormAction
    data class AccountCodeChanged(val accountCode: String) : AccountFormAction
    data class DescriptionChanged(val description: String) : AccountFormAction

    data class ParentAccountChanged(
        val id: String,
        val parentAccountFormattedValue: String
    ) : AccountFormAction

    /**
     * errorMessage is a string resource id and may be null when there is no message.
     */
    data class SetParentAccountError(
        val isError: Boolean,
        @StringRes val errorMessage: Int?
    ) : AccountFormAction
    data object ParentAccountCleared : AccountFormAction
    data class SubAccountVisibilityChanged(val isVisible: Boolean) : AccountFormAction
    /**
     * This carries no value, so the new checked state is not supplied by the action.
     */
    data object SubAccountCheckedChanged : AccountFormAction

    data class UpdateSaveState(val isSaving: Boolean) : AccountFormAction

    /** The account type field was tapped: its spinner is to be opened. */
    data object RequestAccountTypeSelection : AccountFormAction

    /** The parent account field was tapped: its spinner (accounts of the chosen type) is to be opened. */
    data object RequestParentAccountSelection : AccountFormAction
}
