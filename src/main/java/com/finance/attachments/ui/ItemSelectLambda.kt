package com.finance.attachments.ui

/** A tap on the thumbnail at [index]: that attachment becomes the one previewed. */
internal class ItemSelectLambda(
    private val state: AttachmentsState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        state.selectedIndex = index
        state.selectedItem.value = state.items.getOrNull(index)
    }
}
