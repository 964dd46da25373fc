package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.MutableState;

import com.zoho.finance.model.comments.CommentDetails;
import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.stripeterminal.dagger.JackrabbitModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.Dns;
import okhttp3.Interceptor;

import state.CommentsAndHistoryState;

// ─────────────────────────────────────────────────────────────────────────────
// SubmitCommentAction : Function0
//
// kind=0 → hides the input, passes (comment id, comment text) to the form's
//          onSubmit callback when present, then runs onDone
// other  → JackrabbitModule.a(OkHttpClientProvider, Dns, Interceptor)
// ─────────────────────────────────────────────────────────────────────────────

public final class SubmitCommentAction implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * For kind 0 this holds a MutableState<Boolean>. For other kinds, primary, secondary and state
     * carry an OkHttpClientProvider, a Dns and an Interceptor, in that order.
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
                Function2<String, String, Unit> onSubmit = form.onSubmit;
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
                return JackrabbitModule.a((OkHttpClientProvider) primary, (Dns) secondary, (Interceptor) state);
        }
    }
}
