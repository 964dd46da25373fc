package model

import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import java.io.Serializable

/**
 * Suggestions returned for one auto-complete query; an empty list means nothing matched.
 */
data class AutoCompleteData(
    val results: List<AutoCompleteResult> = emptyList()
) : Serializable
