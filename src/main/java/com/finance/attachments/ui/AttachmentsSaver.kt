/*
 * Builds the saved form of the attachments state as a fixed twelve-entry list: the items as JSON
 * from the shared gson instance, then the count, the texts and constant flags.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.saveable.SaverScope

internal class AttachmentsSaver(
    private val items: List<AttachmentUIState>,
    private val maxCount: Int,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val hint: String,
    private val footer: String
) : (SaverScope, AttachmentsState) -> Any? {
    /**
     * The scope and state arguments are unused; the list is positional, so each value is known
     * only by its index.
     */
    override fun invoke(scope: SaverScope, state: AttachmentsState): Any = listOf(
        AttachmentsState.gson.toJson(items),
        false,
        maxCount,
        title,
        subtitle,
        description,
        false,
        true,
        0,
        false,
        hint,
        footer
    )
}
