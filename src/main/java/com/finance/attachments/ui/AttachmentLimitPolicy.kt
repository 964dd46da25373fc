package com.finance.attachments.ui

/**
 * What the attachments section may show and allow when no screen provides its own policy
 * (the default of [AttachmentCompositionLocals.LocalAttachmentState]): the section with its title and
 * tooltip is shown, and attachments may be added (the attachments state still applies its own limit).
 */
object AttachmentLimitPolicy {

    fun isSectionVisible(): Boolean = true

    fun showTitle(): Boolean = true

    fun showTooltip(): Boolean = true

    fun shouldShowAddButton(): Boolean = canAddAttachments()

    fun canAddAttachments(): Boolean = true

    /** Whether the preview offers deleting the selected attachment. */
    fun isEnabled(): Boolean = canAddAttachments()
}
