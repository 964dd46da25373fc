/*
 * Copies the selected comment's description to the clipboard as plain text, and only calls
 * doneHandler after the copy returns.
 */
package com.finance.commentsandhistory.ui;

import android.content.Context;
import android.text.Html;

import com.zoho.finance.model.comments.CommentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import state.CommentsAndHistoryState;
import util.ClipboardHelper;

// ─────────────────────────────────────────────────────────────────────────────
// CopyDescriptionAction : Function0<Unit>
//    Copies the comment's description as trimmed plain text, then runs
//    doneHandler
// ─────────────────────────────────────────────────────────────────────────────

public final class CopyDescriptionAction implements Function0 {
    public final Context context;
    public final CommentsAndHistoryState form;
    public final Function0 doneHandler;

    public CopyDescriptionAction(
            Context context,
            CommentsAndHistoryState form,
            Function0 doneHandler) {
        this.context = context;
        this.form = form;
        this.doneHandler = doneHandler;
    }

    @Override
    public final Object invoke() {
        CommentDetails commentDetails = form.commentDetails;
        String comments = commentDetails != null ? commentDetails.getDescription() : null;
        // No comment, or an empty description, gives an empty string. Otherwise Html.fromHtml with
        // flags 0 strips the markup; for example, "<b>Paid</b>" becomes "Paid".
        String text =
                comments != null && comments.length() != 0
                        ? Html.fromHtml(comments, 0).toString()
                        : "";
        // The trim removes leading and trailing whitespace that the HTML conversion can leave,
        // such as newlines after a paragraph.
        ClipboardHelper.copyText(context, StringsKt.trim(text).toString());
        doneHandler.invoke();
        return Unit.INSTANCE;
    }
}
