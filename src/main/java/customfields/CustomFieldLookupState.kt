/*
 * Carries the display text, disabled flag and callbacks for a lookup field; LookupFieldClickAction
 * reads isDisabled and onLookupClick from it.
 */
package customfields

import androidx.compose.runtime.Composable

data class CustomFieldLookupState(
    val label: String,
    val selectedValue: String?,
    val onLookupClick: () -> Unit,
    val onClearClick: () -> Unit,
    val hasError: Boolean,
    val errorMessage: String?,
    val isMandatory: Boolean,
    val placeholder: String?,
    val trailingLabelContent: (@Composable () -> Unit)? = null,
    val isDisabled: Boolean = false
)
