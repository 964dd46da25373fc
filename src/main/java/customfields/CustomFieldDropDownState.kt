/*
 * Holds everything dropDownField needs to draw a dropdown and route its taps: the selection, the
 * callbacks for taps and choices, error and mandatory flags, and the color-style settings.
 */
package customfields

import androidx.compose.runtime.Composable
import customtable.model.DropdownOption

/**
 * optionStyle takes effect in dropDownField only when isColorCodeSupported is true.
 */
data class CustomFieldDropDownState(
    val label: String,
    val options: List<DropdownOption>,
    val selectedOption: DropdownOption?,
    val onOptionSelected: (DropdownOption) -> Unit,
    val onDropdownClick: () -> Unit,
    val hasError: Boolean,
    val errorMessage: String?,
    val isMandatory: Boolean,
    val placeholder: String,
    val isEnabled: Boolean = true,
    val trailingLabelContent: (@Composable () -> Unit)? = null,
    val optionStyle: String?,
    val isColorCodeSupported: Boolean?,
    /** The field's option order and direction, as the layout gives them. */
    val sortOrder: Int? = null,
    val isSortAscending: Boolean? = null
)
