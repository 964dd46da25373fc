package com.finance.commentsandhistory.richtext.viewmodel

/**
 * One user offered in the mention list of the comment editor. [content] is the name shown and
 * written into the comment; [objectId] is what the posted comment's @[user#id] token carries.
 */
data class CommentRichTextViewModel(
    val objectId: String?,
    val email: String,
    val photoUrl: String,
    val content: String,
    val zuid: String,
    val status: String,
)
