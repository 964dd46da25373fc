package com.finance.commentsandhistory.richtext.viewmodel

/** State of the comment editor: [isToggled] is whether the formatting toolbar (bold, italic, underline) is shown. */
data class RichTextState(
    @JvmField val isToggled: Boolean = false,
)
