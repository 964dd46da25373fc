package androidx.compose.foundation.text.selection;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback holding a target, a content lambda and two int flag values. Field a picks
 * one of three composables.
 */
public final class p0_2 implements Function2 {
    public final int a;
    public final Object e;
    public final Function b;
    public final int c;
    public final int d;

    public p0_2(Object target, Function content, int changed, int changedFlags, int kind) {
        this.a = kind;
        this.e = target;
        this.b = content;
        this.c = changed;
        this.d = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // a selects which lambda body this instance runs
        switch (this.a) {
            case 0: {
                Modifier modifier = (Modifier) this.e;
                Function2 content = (Function2) this.b;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // c and d are forwarded after the content in constructor order, followed by the
                // composer and the incoming int.
                SelectionContainerKt.SelectionContainer(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1), this.d);
                return Unit.INSTANCE;
            }
            // Kind 1 and the default (library internals under obfuscated names:
            // ScrollableTopLevelColumnKt, SectionStyle) only the libraries' own code could run;
            // they were dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
