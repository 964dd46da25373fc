package com.zoho.finance.module.custommodule.details.viewmodel

import com.zoho.finance.model.AttachmentDetails

/** One-off actions the record details screen carries out for its view model. */
sealed interface CustomModuleDetailEvent {
    /** Open the record's content sheet. */
    data object ShowContent : CustomModuleDetailEvent

    /**
     * A PDF/attachment menu action: [actionType] ("print_pdf", "preview_pdf",
     * "menu_preview_attachment", a download ...) on the file at [target] with its url [secondary].
     */
    data class MenuAction(val actionType: String, val target: String?, val secondary: String?) : CustomModuleDetailEvent

    /** Download [attachment] and then do [action] with it. */
    data class DownloadAttachment(val attachment: AttachmentDetails, val action: String) : CustomModuleDetailEvent

    data object LoadAttachments : CustomModuleDetailEvent

    data object ClearAttachments : CustomModuleDetailEvent

    data object ReloadData : CustomModuleDetailEvent

    data object RefreshAttachments : CustomModuleDetailEvent

    data object EditRecord : CustomModuleDetailEvent

    data object CloneRecord : CustomModuleDetailEvent

    /** Open the record form for a new record of the same module (the create button). */
    data object CreateRecord : CustomModuleDetailEvent

    /** Ask to confirm deleting the record. */
    data object DeleteRecord : CustomModuleDetailEvent
}
