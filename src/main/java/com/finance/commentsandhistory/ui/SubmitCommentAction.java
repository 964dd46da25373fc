package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.MutableState;

import com.zoho.finance.model.comments.CommentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.CommentsAndHistoryState;

// ─────────────────────────────────────────────────────────────────────────────
// SubmitCommentAction : Function0
//
// kind=0 → hides the input, passes (comment id, comment text) to the form's
//          onSubmit callback when present, then runs onDone
// other  → was the Stripe Terminal SDK's own lambda (an obfuscated member of its dagger
//          module building the HTTP client); only the library could run it, so it is dropped
// ─────────────────────────────────────────────────────────────────────────────

public final class SubmitCommentAction implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * For kind 0 this holds a MutableState<Boolean> (whether the input is shown).
     */
    public final Object state;

    public SubmitCommentAction(Object form, Object doneHandler, int kind, Object visibleState) {
        this.kind = kind;
        this.primary = form;
        this.secondary = doneHandler;
        this.state = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CommentsAndHistoryState form = (CommentsAndHistoryState) primary;
                Function0 onDone = (Function0) secondary;
                ((MutableState) state).setValue(false);
                Function2<? super String, ? super String, Unit> onSubmit = form.onSubmit;
                if (onSubmit != null) {
                    CommentDetails commentDetails = form.commentDetails;
                    String id = commentDetails != null ? commentDetails.getComment_id() : null;
                    // Missing comment details or a missing id send "" as the id. Likewise, missing
                    // text sends "".
                    if (id == null) id = "";
                    String comments = form.commentText;
                    if (comments == null) comments = "";
                    onSubmit.invoke(id, comments);
                }
                // Runs whether or not onSubmit was present.
                onDone.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SubmitCommentAction has no body for kind " + kind);
        }
    }
}
