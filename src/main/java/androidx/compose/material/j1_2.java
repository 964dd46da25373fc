/*
 * Holds a kind and two captured objects; invoke casts both to the types its kind expects, forwards
 * them to the comment form or a details view model, and returns Unit.
 */
package androidx.compose.material;

import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailEvent;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import response.ResponseActions;
import state.CommentsAndHistoryState;

/**
 * No-argument action chosen by kind; first and second are cast per kind:
 * 1: (CommentsAndHistoryState, Function0) posts the failed comment again, then runs the done callback;
 * 3: (CustomModuleDetailsViewModel, String) clears the date of that additional parameter;
 * 4: (CustomModuleDetailEvent.DownloadAttachment, CustomModuleDetailViewModel) opens the event's attachment.
 */
public final class j1_2 implements Function0<Unit> {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The arguments arrive as kind, first, second; nothing is checked here, so a mismatch surfaces
     * only as a ClassCastException when invoke runs.
     */
    public j1_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Unit invoke() {
        switch (this.a) {
            case 1: {
                CommentsAndHistoryState form = (CommentsAndHistoryState) this.b;
                Function0 onDone = (Function0) this.c;
                // With no add-comment callback set, nothing is posted, but onDone below still
                // runs.
                Function2<String, Boolean, Unit> onAddComment = form.getOnAddComment();
                if (onAddComment != null) {
                    CommentDetails details = form.commentDetails;
                    // The failed comment's description wins, then the typed text, then "": with no
                    // details and commentText "Hi", "Hi" is posted with isChecked.
                    String text = details != null ? details.getDescription() : null;
                    if (text == null) text = form.commentText;
                    onAddComment.invoke(text == null ? "" : text, form.isChecked);
                }
                onDone.invoke();
                return Unit.INSTANCE;
            }
            // The string is wrapped in a DeleteConfidence action whose other two fields are empty
            // strings.
            case 3:
                ((CustomModuleDetailsViewModel) this.b).onAction(new ResponseActions.DeleteConfidence((String) this.c, "", ""));
                return Unit.INSTANCE;
            // Every kind other than 1 and 3 lands here, so any unlisted kind is treated as kind 4.
            default: {
                CustomModuleDetailEvent.DownloadAttachment event = (CustomModuleDetailEvent.DownloadAttachment) this.b;
                ((CustomModuleDetailViewModel) this.c).downloadAttachment(event.getAttachment(), event.getAction());
                return Unit.INSTANCE;
            }
        }
    }
}
