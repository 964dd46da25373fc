/*
 * State of one autocomplete field: chosen id, its texts, and an optional error.
 */
package accounts.form

import androidx.annotation.StringRes

data class AutoCompleteForm(
    val id: String = "",
    val text: String? = null,
    val textFormattedValue: String = "",
    val isError: Boolean = false,
    @StringRes val errorMessage: Int? = null
)
