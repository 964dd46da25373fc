package com.zoho.finance.module.custommodule.common

/**
 * Which attachment screen a custom-module screen shows over its content: none ([Idle]), the
 * record's own attachments, or the attachments of one attachment/image field. After an attachment
 * action is done the screen gets [CustomModuleActionEvent] to go back to the record.
 */
sealed interface CMAttachmentNavigationState {
    data object Idle : CMAttachmentNavigationState

    data object ModuleAttachments : CMAttachmentNavigationState

    data object FieldAttachments : CMAttachmentNavigationState

    data object CustomModuleActionEvent : CMAttachmentNavigationState
}
