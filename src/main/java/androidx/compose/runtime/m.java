/*
 * Zero-argument callback whose integer kind selects one of four actions on two captured objects.
 * Kinds 1, 3 and the default return Unit, and kind 2 returns a Boolean.
 */
package androidx.compose.runtime;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;

import com.finance.attachments.ui.AttachmentsState;
import com.finance.commentsandhistory.richtext.viewmodel.RichTextEvent;
import com.finance.commentsandhistory.richtext.viewmodel.RichTextState;
import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class m implements Function0 {

    public final int a;
    public final Object b;
    public final Object c;

    public m(int i, Object captured1, Object captured2) {
        this.a = i;
        this.b = captured1;
        this.c = captured2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.a;
        Object secondCaptured = this.c;
        Object firstCaptured = this.b;
        switch (i) {
            // Kind 0 (library internals under obfuscated names: GapComposer) only the libraries'
            // own code could run; it was dropped.
            case 1:
                RichTextViewModel richTextViewModel = (RichTextViewModel) firstCaptured;
                // Sends the opposite of the state's current isToggled flag. For example, false
                // becomes Toggle(true); the value is read at call time, not at capture.
                richTextViewModel.onEvent(new RichTextEvent.Toggle(!((RichTextState) ((State) secondCaptured).getValue()).isToggled));
                return Unit.INSTANCE;
            case 2:
                LazyListState lazyListState = (LazyListState) firstCaptured;
                SnackbarHostState snackbarHostState = (SnackbarHostState) secondCaptured;
                // True only at the top of the list with no snackbar showing. For example, index 0
                // and offset 99 gives true, but offset 100 or index 1 gives false.
                return lazyListState.getFirstVisibleItemIndex() == 0 && lazyListState.getFirstVisibleItemScrollOffset() < 100 && snackbarHostState.getCurrentSnackbarData() == null;
            case 3:
                ((Function1) firstCaptured).invoke((AttachmentsState) secondCaptured);
                return Unit.INSTANCE;
            // Every kind not matched above, including 0, opens the spinner named by the captured
            // string.
            default:
                ((ExpenseFragment) firstCaptured).openSpinner((String) secondCaptured);
                return Unit.INSTANCE;
        }
    }
}
