/*
 * Holds a field's identity, type and input settings in one immutable object, mirroring
 * CustomTableFieldDetails, with options in place of its values list and an added placeholder.
 */
package customtable.model

import androidx.compose.runtime.Immutable

@Immutable
data class FieldClickParams(
    val fieldId: String? = null,
    val fieldApiName: String? = null,
    val fieldLabel: String? = null,
    val fieldType: String? = null,
    val autoCompleteUrl: String? = null,
    val relatedEntity: String? = null,
    val relatedEntityFormatted: String? = null,
    val lookupField: String? = null,
    val placeholder: String? = null,
    val options: List<DropdownOption>? = null,
    val renderingType: String? = null,
    val searchEntity: String? = null,
    val autocompleteParams: AutocompleteParams? = null,
    val optionStyle: String? = null,
    val isColorCodeSupported: Boolean? = null
)
