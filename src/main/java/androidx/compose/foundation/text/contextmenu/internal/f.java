package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0 in a Runnable so it can be posted. Kind 0 hands it to the toolbar provider,
 * and any other kind hands it to AndroidViewHolder.a.
 */
public final class f implements Runnable {
    // Selects which body run() executes.
    public final int a;
    public final Function0 b;

    public f(Function0 function0, int kind) {
        this.a = kind;
        this.b = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AndroidTextContextMenuToolbarProvider.i(this.b);
                return;
            default:
                AndroidViewHolder.a(this.b);
                return;
        }
    }
}
