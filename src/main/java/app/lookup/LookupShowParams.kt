/*
 * Carries the lookup URL, related entity, filter values and lookup flags built from a clicked
 * field.
 */
package app.lookup

data class LookupShowParams(
    val autoCompleteUrl: String,
    val isExternalLookup: Boolean,
    val relatedEntity: String?,
    val customFieldId: String?,
    val searchEntity: String?,
    val customViewId: String?,
    val filterBy: String?,
    val hasAutocompleteParams: Boolean
)
