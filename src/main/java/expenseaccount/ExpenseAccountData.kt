package expenseaccount

/**
 * An account as the create-account form validated it, ready to be saved (POST chartofaccounts):
 * its type, name, code, description, and the parent account when it is a sub-account.
 */
data class ExpenseAccountData(
    val accountType: String,
    val accountName: String,
    val accountCode: String = "",
    val description: String = "",
    val parentAccountId: String? = null,
)
