package app.expense.state

import androidx.annotation.StringRes

/** A one-time message of the expense screen: the toast to show, as a string resource, or none. */
data class ExpenseCreationEvent(@StringRes val toastMessageRes: Int? = null)
