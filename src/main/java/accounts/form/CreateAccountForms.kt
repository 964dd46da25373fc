/*
 * Bundles the account form's field states and the sub-account checkbox into one snapshot.
 */
package accounts.form

data class CreateAccountForms(
    val accountType: AutoCompleteForm,
    val accountName: TextFieldForm,
    val accountCode: TextFieldForm,
    val description: TextFieldForm,
    val parentAccount: AutoCompleteForm,
    val isSubAccountChecked: Boolean
)
