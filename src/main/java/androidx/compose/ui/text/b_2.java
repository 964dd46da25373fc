/*
 * Renders a list header as one lazy-list item. The captured object is the title string, and invoke
 * receives the item scope, the composer and the change flags. When the composer decides the item
 * must run, it draws ListViewHeader with that title between optional trace events; otherwise it
 * skips the group. Every path returns Unit.
 */
package androidx.compose.ui.text;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHolderBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 implements Function3 {
    /**
     * Every value takes the same branch in invoke, so it does not change the result.
     */
    public final int caseId;
    /**
     * The header title, cast to String on each call; any other type throws ClassCastException.
     */
    public final Object captured;

    public b_2(Object captured, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (caseId) {
            // Kind 0 (library internals under obfuscated names: AnnotatedStringKt) only the
            // libraries' own code could run; it was dropped.
            default:
                {
                    String title = (String) this.captured;
                    LazyItemScope scope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    // The flags are masked with 0x11 and compared with 16. A value of 16 or 18
                    // passes false, so the composer may skip, while 0, 1 or 17 passes true; bit 0
                    // is also passed on its own.
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        // Trace start and end sit behind the same check, so they are emitted as a
                        // pair only while a trace is running.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(735663577, intValue, -1,
                                    "com.zoho.modules.settings.preference.core.presentation.InsertPlaceHolderBottomSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InsertPlaceHolderBottomSheet.kt:73)");
                        }
                        InsertPlaceHolderBottomSheetKt.ListViewHeader(title, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping leaves the previously composed header in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
