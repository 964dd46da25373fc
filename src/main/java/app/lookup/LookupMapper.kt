/*
 * Turns the parameters of a clicked lookup field into LookupShowParams, choosing the URL to load
 * and whether the related entity is kept.
 */
package app.lookup

import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.util.RenderingType
import customtable.model.FieldClickParams

fun FieldClickParams.toLookupShowParams(): LookupShowParams {
    val entity = relatedEntity
    val autocomplete = autocompleteParams

    val isExternal = fieldType == CustomFieldDataType.EXTERNAL_LOOKUP.value
    val isList = renderingType == RenderingType.LIST.value

    // This is true only for non-external fields whose URL is blank, whose rendering is a list, or
    // whose URL already contains entitylist.
    val isAutocompleteMissing =
        !isExternal && (autoCompleteUrl.isNullOrBlank() || isList || (autoCompleteUrl
            ?: "").contains("entitylist", ignoreCase = true))

    // External lookups always use the field id; for example, fieldId 42 gives
    // entitylist?lookup_field_id=42. Otherwise a blank URL falls back to the entity list for
    // relatedEntity, and any other URL passes through unchanged.
    val finalUrl = when {
        isExternal -> "entitylist?lookup_field_id=${this.fieldId.orEmpty()}"
        autoCompleteUrl.isNullOrBlank() -> "entitylist?entity=${entity.orEmpty()}"
        else -> autoCompleteUrl
    }

    // The related entity is only dropped when the URL is usable as is and there are no autocomplete params
    val finalEntity = if (isAutocompleteMissing || autocomplete != null) entity else null

    return LookupShowParams(
        autoCompleteUrl = finalUrl,
        relatedEntity = finalEntity,
        customFieldId = autocomplete?.customFieldId(),
        searchEntity = this.searchEntity,
        customViewId = autocomplete?.customViewId(),
        filterBy = autocomplete?.filterBy(),
        isExternalLookup = isExternal,
        hasAutocompleteParams = autocomplete != null
    )
}
