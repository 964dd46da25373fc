/*
 * A Room relation holder that joins an embedded telriFen row to its tag details by tag_id and to
 * its dependent custom tags by custom_id. It can also build a SelectedReportingTag from a list of
 * current selections.
 */
package app.reporting2

import androidx.room.Embedded
import androidx.room.Relation
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import reportingtag.CustomTag
import reportingtag.ReportingTag2
import reportingtag.ReportingTagEntity

data class TransactionReportingTagDependents(
    @Embedded val telriFen: ReportingTag2,

    @Relation(
        parentColumn = "tag_id",
        entityColumn = "tag_id"
    )
    val tagDetails: ReportingTagEntity?,

    @Relation(
        parentColumn = "custom_id",
        entityColumn = "custom_id"
    )
    val dependentTags: List<CustomTag>?
) {

    fun buildSelectedTag(
        selectedTags: ArrayList<SelectedReportingTag>?
    ): SelectedReportingTag {
        val tagId = telriFen.tagId
        // With a null list or no matching tag ID, the option ID and name come back empty, while
        // the tag ID and name are still filled.
        val selected = selectedTags?.firstOrNull { it.tagId == tagId }

            return SelectedReportingTag(
            tagId = tagId.orEmpty(),
            tagName = tagDetails?.tagName.orEmpty(),
            tagOptionId = selected?.tagOptionId.orEmpty(),
            tagOptionName = selected?.tagOptionName.orEmpty(),

            )
    }

    companion object {
        @JvmStatic
        fun findTagOptionId(
            tagId: String?,
            selectedTags: List<SelectedReportingTag>
        ): String? {
            // Returns null both when no entry has the tag ID and when the matching entry's option
            // ID is null.
            return selectedTags
                .firstOrNull { it.tagId == tagId }
                ?.tagOptionId
        }
    }
}
