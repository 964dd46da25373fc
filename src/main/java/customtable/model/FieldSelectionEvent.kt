package customtable.model

import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem

/** User actions on a field selection sheet (option list or lookup). */
sealed interface FieldSelectionEvent {
    /** The sheet is closed without a choice. */
    data object OnDismiss : FieldSelectionEvent

    /** The search text changed to [query]. */
    data class OnSearchQueryChanged(val query: String) : FieldSelectionEvent

    /** The search is submitted from the keyboard or the search action. */
    data object OnSearchTriggered : FieldSelectionEvent

    /** The search text is cleared. */
    data object ClearSearch : FieldSelectionEvent

    /** The field searched on (the search criterion) changed to [header]. */
    data class OnSearchHeaderChanged(val header: String?) : FieldSelectionEvent

    /** [option] was picked in the option list. */
    data class OnOptionSelected(val option: FieldOption) : FieldSelectionEvent

    /** The multiselect choices are confirmed. */
    data object OnConfirmSelection : FieldSelectionEvent

    /** [item] was picked in a lookup table. */
    data class LookupItemSelected(val item: LookupEntityItem) : FieldSelectionEvent

    /**
     * A lookup field was tapped: open the lookup sheet for [fieldParams], searching [autoCompleteUrl]
     * (an external module's when [isExternalLookup]), with [selectedLookupId] the record it holds now.
     */
    data class ShowLookup(
        val fieldParams: FieldSelectionParams,
        val autoCompleteUrl: String,
        val isExternalLookup: Boolean,
        val lookupFieldValue: String?,
        val selectedLookupId: String?,
        val relatedEntity: String?,
        val customFieldId: String?,
        val searchEntity: String?,
        val customViewId: String?,
        val filterBy: String?,
        val hasAutocompleteParams: Boolean,
    ) : FieldSelectionEvent
}
