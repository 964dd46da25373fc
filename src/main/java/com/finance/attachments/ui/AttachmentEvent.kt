package com.finance.attachments.ui

/**
 * What the attachments strip is asked to show next: nothing pending (ready), an upload error, or
 * the camera permission request. The screen shows it once and sets the state back to ready.
 */
sealed interface AttachmentEvent {
    /** Nothing pending; the attachments are ready. */
    object AttachmentsReadyState : AttachmentEvent

    object ShowError : AttachmentEvent

    object RequestCameraPermission : AttachmentEvent
}
