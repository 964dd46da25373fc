package reportingtag

/**
 * One module's use of a reporting tag as a custom field (a module_reporting_tag_details row of the
 * tag): the module and level it is shown at and whether it must be filled there. Read per tag id as
 * the tag's relation.
 */
data class ReportingTagCustomField(
    val customId: Long,
    val organizationId: String,
    val tagId: String?,
    val moduleName: String?,
    val type: String?,
    val isLocationFilterConfigured: Boolean?,
    val isTagMandatory: Boolean,
)
