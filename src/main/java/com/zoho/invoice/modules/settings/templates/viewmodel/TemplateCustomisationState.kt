package com.zoho.invoice.modules.settings.templates.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.templates.model.Template

/**
 * What the customise screen shows: the template being customised and its editor settings, the
 * preview's HTML, whether the template was customised, which option sections the template's group
 * and type support (standard, extended, invoice-only) and whether it asks for a signature, the
 * screen's and the preview's loading flags, and a failure to show once.
 */
data class TemplateCustomisationState(
    @JvmField val template: Template? = null,
    @JvmField val templateSettings: TemplateEditorState? = null,
    @JvmField val previewContent: String? = null,
    @JvmField val isCustomized: Boolean = false,
    @JvmField val supportsStandardOptions: Boolean = false,
    @JvmField val supportsExtendedOptions: Boolean = false,
    @JvmField val supportsInvoiceOptions: Boolean = false,
    @JvmField val isSignatureRequired: Boolean = false,
    @JvmField val isLoading: Boolean = true,
    @JvmField val isPreviewLoading: Boolean = false,
    /** The screen clears it after showing it. */
    @JvmField var errorState: ErrorState? = null,
)
