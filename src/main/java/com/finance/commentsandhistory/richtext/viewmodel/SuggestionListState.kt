package com.finance.commentsandhistory.richtext.viewmodel

/** The users a mention can name, as the screen received them. */
data class MentionSuggestionState(
    val users: List<CommentRichTextViewModel>,
)

/**
 * The mention list below the editor: [suggestions] (null when none came), [isLoading] while more
 * are being fetched (a loading row is shown under the list) and the [error] of a failed fetch.
 */
data class SuggestionListState(
    val suggestions: MentionSuggestionState?,
    val isLoading: Boolean,
    val error: String?,
)
