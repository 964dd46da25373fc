/*
 * Maps a stored value to its option's display text. The match may be on name, code or display
 * name, and the first match wins.
 */
package com.zoho.invoice.modules.common.metafields

import com.zoho.invoice.model.organization.metaparams.MetaFieldOption

fun resolveOptionLabel(value: String, options: List<MetaFieldOption>): String {
    if (value.isBlank()) return ""
    val option = options.firstOrNull {
        it.name == value || it.code.toString() == value || it.displayName == value
    }
    // A non-blank display name is used first, then the name. With no match the result is "".
    return option?.displayName?.takeIf { it.isNotBlank() }
        ?: option?.name
        ?: ""
}
