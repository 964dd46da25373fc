package com.zoho.invoice.modules.settings.templates.viewmodel

/**
 * State of the template editor: the template being edited (id and name), the template picked in
 * the gallery, the gallery's template names (in the order of its ids) and type, and the header's
 * code and available-template titles, and the gallery's template ids.
 */
data class TemplateEditorState(
    @JvmField val templateId: String? = null,
    @JvmField val templateName: String? = null,
    @JvmField val selectedTemplateId: String? = null,
    @JvmField val templateNames: List<String>? = null,
    @JvmField val templateType: String? = null,
    @JvmField val code: String? = null,
    @JvmField val title: List<String>? = null,
    /** The gallery's template ids, one list item each; null lists none. */
    @JvmField val templates: List<String>? = null,
)
