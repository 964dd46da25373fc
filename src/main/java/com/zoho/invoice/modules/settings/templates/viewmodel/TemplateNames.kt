package com.zoho.invoice.modules.settings.templates.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The template gallery's picker: the gallery's template types ("template_type_list") and their names
 * ("template_name", "$" separated) in the same order, and the picked one ([state]): a pick at a
 * position sets its name and type together.
 */
class TemplateNames(
    @JvmField val types: List<String>?,
    @JvmField val names: List<String>?,
) {
    /** The picked template's name and type; both null until one is picked. */
    data class Selection(
        @JvmField val selectedName: String? = null,
        @JvmField val selectedType: String? = null,
    )

    @JvmField
    val state = MutableStateFlow(Selection())
}
