/*
 * Wraps two composable calls as Function2 lambdas that receive a Composer and a changed-flags
 * Integer. Field a picks the branch, c and d hold the two captured objects, and b holds the
 * captured flag bits. Kind 2 calls updateDocumentTypeSpinner with the captured context and state.
 * Any other kind renders a date field inside FieldContainer, skipping the body when the composer
 * declines to execute.
 */
package androidx.compose.foundation.text;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.BaseComponentsKt;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.DateFieldLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class g_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public g_2(Object first, Object second, int flags, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names:
            // AnnotatedStringResolveInlineContentKt, SearchBarKt) only the libraries' own code
            // could run; they were dropped.
            case 2:
                Context context = (Context) this.c;
                EWayBillDetailState eWayBillDetailState = (EWayBillDetailState) this.d;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // The captured flags are ORed with 1 before updateChangedFlags, so bit 0 is always
                // set. p2 is unboxed above but its value is unused, so a null Integer still
                // throws.
                EWayBillPartAScreenKt.updateDocumentTypeSpinner(context, eWayBillDetailState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                String title = (String) this.c;
                String value = (String) this.d;
                Composer composer3 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // (intValue & 3) != 2 is the first argument to shouldExecute. For example, changed
                // 2 gives false and changed 3 gives true. Bit 0 is passed as the second argument.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace event is opened only while tracing is active, and the matching
                        // check below closes it, so the start and end stay paired.
                        ComposerKt.traceEventStart(382554378, intValue, -1, "com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.DateField.<anonymous> (BaseComponents.kt:381)");
                    }
                    // Title, flags and value go into DateFieldLambda. rememberComposableLambda
                    // keeps the lambda under a fixed key across recompositions, and FieldContainer
                    // receives it as content.
                    BaseComponentsKt.FieldContainer((Function3) ComposableLambdaKt.rememberComposableLambda(614771957, true, new DateFieldLambda(title, this.b, value), composer3, 54), composer3, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Taken when the composer declines to execute, so the content this group
                    // emitted before is kept.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 3, so lambdas built here always take the default branch. The argument order
     * differs from the four-argument constructor, which takes flags third.
     */
    public g_2(String title, int flags, String value) {
        this.a = 3;
        this.c = title;
        this.b = flags;
        this.d = value;
    }
}
