package com.zoho.invoice.model.organization.metaparams

import java.io.Serializable

/**
 * The value a meta field rule compares against: one value, or a list of values any of which
 * matches.
 */
sealed class MetaFieldRuleValue : Serializable {
    data class Single(val value: String) : MetaFieldRuleValue()

    data class Multiple(val values: List<String>) : MetaFieldRuleValue()
}
