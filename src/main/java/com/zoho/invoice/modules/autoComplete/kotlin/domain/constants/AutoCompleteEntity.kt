package com.zoho.invoice.modules.autoComplete.kotlin.domain.constants

import java.io.Serializable

/**
 * What an auto-complete search looks up. It travels in fragment arguments and results, so it is
 * Serializable; the objects are data objects so that a deserialized copy still compares equal.
 */
sealed class AutoCompleteEntity : Serializable {
    data object Customer : AutoCompleteEntity()
    data object Vendor : AutoCompleteEntity()
    data object Project : AutoCompleteEntity()
    data object LiabilityAccount : AutoCompleteEntity()
    data object AccountGroupCode : AutoCompleteEntity()

    /** The options of one reporting tag. */
    data class ReportingTagOption(val tagId: String) : AutoCompleteEntity()
}
