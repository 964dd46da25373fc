/*
 * Holds the immutable state of the reporting tag screen: the API status, optional props, the
 * available tags and the selected tags keyed by string. All default to empty, so a fresh state has
 * no selection.
 */
package app.telrifen.ui

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.ReportingTagData
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps

data class TelriFenUIState(
    val apiState: BaseUiState = BaseUiState(),
    val telriFenProps: ReportingTagsProps? = null,
    val reportingTags: List<ReportingTagData> = emptyList(),
    val selectedTagsMap: Map<String, SelectedReportingTag> = emptyMap(),
)
