package dalmero

import androidx.room.Embedded
import androidx.room.Relation
import reportingtag.ReportingTagEntity
import reportingtag.ReportingTagOptionRow

/**
 * A reporting tag together with its options, joined on `tag_id`.
 */
data class ReportingTagWithOptions(
    @Embedded val tag: ReportingTagEntity,
    @Relation(
        parentColumn = "tag_id",
        entityColumn = "tag_id",
    ) val options: List<ReportingTagOptionRow>,
)
