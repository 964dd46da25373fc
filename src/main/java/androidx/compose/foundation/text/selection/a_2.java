package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import model.AttachmentsInput;

import com.finance.attachments.ui.DetailsPresenterKt;
import com.finance.attachments.ui.AttachmentsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * b keeps the caller's changed flags; c, d and e are the captures in order.
     */
    public a_2(int changed, int type, Object first, Object second, Object third) {
        this.a = type;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: AndroidSelectionHandles_androidKt)
            // only the libraries' own code could run; it was dropped.
            // getClass throws NullPointerException if p2 is null; its value is otherwise ignored.
            default:
                ((Integer) p2).getClass();
                // The saved flags are ORed with 1 before updateChangedFlags.
                DetailsPresenterKt.PreviewBottomBar((Modifier) this.c, (AttachmentsInput) this.d, (AttachmentsState) this.e, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
