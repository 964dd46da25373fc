package converters

import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag

/**
 * Turns a reporting tag of a form into the selection sent with the transaction: the tag and the
 * option chosen for it (empty when none), with the tag's preferred options.
 */
object ReportingTagsJsonConverter {
    @JvmStatic
    fun getSelectedReportingTag(tag: ReportingTag): SelectedReportingTag =
        SelectedReportingTag(
            tagId = tag.tagId ?: "",
            tagName = tag.tagName ?: "",
            tagOptionId = tag.tagOptionID ?: "",
            tagOptionName = tag.tagOptionName ?: "",
            preferenceOptionID = tag.preferenceOptionID,
        )
}
