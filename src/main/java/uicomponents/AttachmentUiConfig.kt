package uicomponents

/**
 * The attachment UI configuration a custom-module form provides (through
 * com.finance.attachments.ui.LocalAttachmentUiConfig) around its field attachment sections, so the
 * attachment composables inside know they render inside a form field.
 */
object AttachmentUiConfig
