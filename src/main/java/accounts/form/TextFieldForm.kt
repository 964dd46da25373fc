/*
 * State of one text field: its text, an error flag and an optional string-resource error message.
 */
package accounts.form

import androidx.annotation.StringRes

data class TextFieldForm(
    val text: String = "",
    val isError: Boolean = false,
    @param:StringRes val errorMessage: Int? = null,
)
