/*
 * Narrows a module field to what a response item shows. It finds the module field whose id matches
 * the item's custom field, then returns a copy whose table lines and options keep only the ids
 * listed in the item's elements and options. Each lookup uses one id with a second id as fallback.
 */
package custommodule.common.ui

import app.response.CustomFieldItem
import customtable.model.BaseField2
import customtable.model.CustomField2
import customtable.model.CustomTableFieldDetails
import customtable.model.FieldOptionDetailRecord

fun filterModuleFields(
    moduleFields: List<CustomField2>,
    fieldItem: CustomFieldItem
): CustomField2? {
    // fieldId is preferred and customFieldId is used only when it is null. The first match wins,
    // and if nothing matches, the whole result is null.
    val moduleField = moduleFields.firstOrNull { field ->
        (field.fieldId ?: field.customFieldId) == fieldItem.customField?.fieldId
    } ?: return null

    // Elements with a null id are dropped, and a missing element list gives an empty list. As a
    // result, no table lines survive the filter below.
    val visibleElementIds = extractElementIds(fieldItem.customField?.elements)
    val validOptionIds = extractOptionIds(fieldItem.customField?.options)

    val originalLines = moduleField.linesRef
    val filteredLines = filterTableLines(originalLines, visibleElementIds)

    val originalOptions = moduleField.optionsRef
    val filteredOptions = filterOptions(originalOptions, validOptionIds)

    // copy leaves every other property of the matched field unchanged. A null lines or options
    // list stays null rather than becoming empty.
    return moduleField.copy(
        linesRef = filteredLines,
        optionsRef = filteredOptions
    )
}

private fun extractElementIds(elements: List<BaseField2>?): List<String> {
    return elements
        ?.mapNotNull { it.id }
        ?.takeIf { it.isNotEmpty() }
        ?: emptyList()
}

private fun extractOptionIds(options: List<BaseField2>?): List<String> {
    return options
        ?.mapNotNull { it.id }
        ?.takeIf { it.isNotEmpty() }
        ?: emptyList()
}

private fun filterTableLines(
    originalLines: List<CustomTableFieldDetails>?,
    visibleElementIds: List<String>
): List<CustomTableFieldDetails>? {
    return originalLines
        ?.filter { line ->
            val fieldId = line.fieldId ?: line.customFieldId
            // For example, lines with ids a and b checked against visible ids [b] leave only line
            // b.
            fieldId in visibleElementIds
        }
}

private fun filterOptions(
    originalOptions: List<FieldOptionDetailRecord>?,
    validOptionIds: List<String>
): List<FieldOptionDetailRecord>? {
    return originalOptions
        ?.filter { option ->
            val optionId = option.optionId ?: option.id
            optionId in validOptionIds
        }
}
