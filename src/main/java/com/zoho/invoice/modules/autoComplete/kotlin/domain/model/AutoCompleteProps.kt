package com.zoho.invoice.modules.autoComplete.kotlin.domain.model

import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import java.io.Serializable

/**
 * What the auto-complete sheet is opened with (under "auto_complete_props"), and what it hands back
 * with the chosen result.
 */
data class AutoCompleteProps(
    val entity: AutoCompleteEntity,
    val selectedResult: AutoCompleteResult? = null,
    val title: String? = null,
    val hint: String? = null,
    val canShowAdd: Boolean = true,
    /** Searches with fewer characters than this clear the list without querying. */
    val threshold: Int = 0,
    /** Extra parameters sent with each search request. */
    val requestParams: Map<String, String> = emptyMap(),
    val toolBarBgRes: Int? = null,
    // When set, the sheet opens with the selected result's text already in the search box.
    val useSelectedResultAsInitialQuery: Boolean = false,
) : Serializable
