package com.zoho.invoice.modules.settings.templates.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.templates.model.Template

/**
 * What the template viewer shows: the module's templates, the one being viewed ([currentTemplate],
 * with its index in [templates]) and the one applied ([previewTemplate]: the organization's
 * default, or the record's), the preview PDF's address, whether the viewed template is a custom
 * one, the loading / error / dialog state of the screen, and the module shown.
 */
data class TemplateViewerState(
    @JvmField val templates: List<Template> = emptyList(),
    @JvmField val currentTemplate: Template? = null,
    @JvmField val previewTemplate: Template? = null,
    @JvmField val selectedIndex: Int? = null,
    @JvmField val currentPdfUrl: String? = null,
    @JvmField val isCustom: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    /** A failure to show once; the screen clears it after showing it. */
    @JvmField var errorState: ErrorState? = null,
    @JvmField val dialogState: Boolean = false,
    @JvmField val dialogData: String? = null,
    @JvmField val onSelection: ((Template) -> Unit)? = null,
    /** The module whose templates are shown (invoices, estimates, ...). */
    @JvmField val currentModule: String? = null,
) {
    /** The id of the template being viewed; null while none is. */
    @JvmField
    val templateId: String? = currentTemplate?.templateId
}
