package com.zoho.invoice.modules.settings.templates.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.templates.model.Template

/**
 * What the template viewer shows: the module's templates, the one being viewed (with its index in
 * [templates]) and the organization's default one, the preview PDF's address, whether the viewed
 * template is a custom one, and the loading / error / dialog state of the screen.
 */
data class TemplateViewerState(
    @JvmField val templates: List<Template> = emptyList(),
    @JvmField val selectedTemplate: Template? = null,
    @JvmField val defaultTemplate: Template? = null,
    @JvmField val selectedIndex: Int? = null,
    @JvmField val currentPdfUrl: String? = null,
    @JvmField val isCustom: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    /** A failure to show once; the screen clears it after showing it. */
    @JvmField var errorState: ErrorState? = null,
    @JvmField val dialogState: Boolean = false,
    @JvmField val dialogData: String? = null,
    @JvmField val onSelection: ((Template) -> Unit)? = null,
) {
    /** The id of the template being viewed; null while none is. */
    @JvmField
    val templateId: String? = selectedTemplate?.templateId
}
