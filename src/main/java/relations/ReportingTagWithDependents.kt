package relations

/**
 * A module's reporting tag at one level (module_reporting_tag_details) with the organization's
 * details of the tag (reporting_tag) and the tags that depend on it (reporting_tag_dependents).
 */
data class ReportingTagWithDependents(
    val reportingTag: ModuleTag,
    val tagDetails: TagDetails?,
    val dependentTags: List<DependentTag>
) {
    /** [isDependentTag]: another tag of the same module and level lists this one among its dependents. */
    data class ModuleTag(val tagId: String?, val isActive: Boolean, val isDependentTag: Boolean)

    /** [isMandatory] as the module configures the tag. */
    data class TagDetails(val tagName: String, val isMandatory: Boolean)

    data class DependentTag(val tagId: String)
}
