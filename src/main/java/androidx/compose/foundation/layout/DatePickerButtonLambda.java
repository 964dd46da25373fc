/*
 * Composes a text button for a date picker modal. The first stored value is the click callback and
 * the second a Context, which ComposeSlotLambda kind 0 turns into the button's content. The switch
 * has only a default branch, so each invoke casts the two values the same way, whatever the kind.
 */
package androidx.compose.foundation.layout;

import android.content.Context;

import androidx.compose.material.SnackbarData;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.core.ui.components.ComposeSlotLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerButtonLambda implements Function2 {
    /**
     * Stored but not consulted by the switch, which has only a default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DatePickerButtonLambda(Function3 arg1, SnackbarData arg2) {
        this.kind = 2;
        this.second = arg1;
        this.first = arg2;
    }

    /**
     * The default branch expects first to be a Function0 and second a Context.
     */
    public DatePickerButtonLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            // Kinds 0, 1, 2 (library internals under obfuscated names: CacheWindowLogic, Companion,
            // SnackbarHostKt) only the libraries' own code could run; they were dropped.
            default:
                {
                    Function0 onClick = (Function0) obj4;
                    Context context = (Context) obj3;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Mask bits 3 equal to 2 mean unchanged inputs, so the composer may skip. Mask
                    // 2 passes false here, mask 3 passes true.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Only while tracing; traceEventEnd below closes the section on the
                            // same path.
                            ComposerKt.traceEventStart(-536328867, intValue, -1,
                                    "com.zoho.finance.core.ui.components.DatePickerModal.<anonymous> (CustomDatePickerDialog.kt:196)");
                        }
                        // Only the click callback and the content slot are supplied. The null and
                        // false arguments are left for TextButton to default according to the last
                        // mask. The content lambda is remembered under a fixed key, so
                        // recomposition reuses it while the context stays the same.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(1496283200, true,
                                new ComposeSlotLambda(context, 0), composer, 54), composer, 805306368,
                                510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Leaves the button as last composed when the mask allows skipping.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
