/*
 * One Function2 holds two lambda bodies over a single captured Function1. Variant 0 maps a lazy
 * grid span scope through that function to a GridItemSpan. Any other variant is composable content
 * that draws a close icon button whose click is wired to the same function.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.grid.GridItemSpan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.compose.components.IconComponentsKt;
import com.zoho.invoice.compose.components.StringCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;
    /**
     * Used by both variants: as the span calculator in variant 0, and otherwise as the target of
     * the button's click callback.
     */
    public final Function1 function;

    public j_2(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj2 is ignored here; the span depends only on the scope passed in obj.
                return (GridItemSpan) this.function.invoke((LazyGridItemSpanScope) obj);
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1163492136, intValue, -1, "com.zoho.invoice.compose.components.CustomSearchBar.<anonymous>.<anonymous> (CustomLayouts.kt:291)");
                    }
                    Function1 function1 = this.function;
                    // The click callback is rebuilt only when function1 changes or the slot is
                    // empty, so recompositions reuse one StringCallback instance.
                    boolean changed = composer.changed(function1);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StringCallback(function1, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconComponentsKt.IconButton(com.zoho.erp.retail.R.drawable.ic_zb_close_white_encircled, null, null, null, (Function0) rememberedValue, composer, 0, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Taken when the flags show nothing changed and the composer may skip, which
                    // leaves the earlier button in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
