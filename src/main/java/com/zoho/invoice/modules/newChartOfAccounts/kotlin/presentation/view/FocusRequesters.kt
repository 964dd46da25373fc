package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.ui.focus.FocusRequester

/** The form fields focus can be moved to. */
enum class CoaScreenFormType { AccountType, AccountName, ParentAccount, AccountCode, Description }

/**
 * One FocusRequester per field of the create-account form; the spinner results move focus to the
 * field they filled, and the keyboard's next action to the following field.
 */
class FocusRequesters {
    val accountTypeFocusRequester = FocusRequester()
    val accountName = FocusRequester()
    val parentAccountFocusRequester = FocusRequester()
    val accountCode = FocusRequester()
    val description = FocusRequester()

    fun focusForm(type: CoaScreenFormType) {
        when (type) {
            CoaScreenFormType.AccountType -> accountTypeFocusRequester
            CoaScreenFormType.AccountName -> accountName
            CoaScreenFormType.ParentAccount -> parentAccountFocusRequester
            CoaScreenFormType.AccountCode -> accountCode
            CoaScreenFormType.Description -> description
        }.requestFocus()
    }
}
