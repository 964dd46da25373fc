package com.finance.commentsandhistory.richtext.viewmodel

/** What the comment editor's screen sends to [RichTextViewModel.onEvent]. */
sealed class RichTextEvent {
    /** Shows ([isToggled] true) or hides the formatting toolbar. */
    data class Toggle(val isToggled: Boolean) : RichTextEvent()
}
