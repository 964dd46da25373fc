/*
 * Callback contract through which comment screens report edits, deletions by id, selections,
 * additions and errors. Only the edited CommentDetails and the error code and message may be null.
 */
package com.zoho.invoice.modules.common.details.comments;

import com.zoho.finance.model.comments.CommentDetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommentActionListener {
    void editComment(@Nullable CommentDetails commentDetails, @NotNull String comment);

    void deleteComment(@NotNull String commentId);

    void showCommentError(@Nullable Integer code, @Nullable String message);

    void onCommentSelected(@NotNull String comment);

    void onCommentAdded(@NotNull String newComment);
}
