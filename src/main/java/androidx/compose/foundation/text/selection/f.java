/*
 * A Function2 that calls one of two composables with its captured arguments, taking a Composer and
 * a boxed Integer on each call. Each constructor fixes the kind in a from its parameter types.
 * Kind 1 calls DialogHelper.show, and other kinds call TaxpayerDetailsSheetContent. Both pass the
 * flag, the captured object, the function and the recomputed changed flags.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.model.settings.misc.GSTINDetails;
import com.zoho.invoice.modules.settings.templates.screens.DialogHelper;
import com.zoho.invoice.ui.TaxPayerDetailsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f implements Function2 {
    public final int a;
    public final Object d;
    /**
     * Typed as kotlin Function so one field can hold either a Function0 or a Function1. Each
     * branch casts it back to Function1.
     */
    public final Function e;
    public final boolean b;
    /**
     * The caller's changed bit mask, which is recomputed on every invoke rather than stored
     * updated.
     */
    public final int c;

    public f(Modifier modifier, Function0 function, boolean flag, int changed) {
        this.a = 0;
        this.d = modifier;
        this.e = function;
        this.b = flag;
        this.c = changed;
    }

    /**
     * Sets kind 2, which falls to the default branch and calls TaxpayerDetailsSheetContent.
     */
    public f(GSTINDetails details, boolean flag, Function1 function, int changed) {
        this.a = 2;
        this.d = details;
        this.b = flag;
        this.e = function;
        this.c = changed;
    }

    /**
     * Sets kind 1, the DialogHelper.show branch. Here d holds the text and e the callback.
     */
    public f(boolean flag, String text, Function1 function, int changed) {
        this.a = 1;
        this.b = flag;
        this.d = text;
        this.e = function;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: AndroidSelectionHandles_androidKt)
            // only the libraries' own code could run; it was dropped.
            // intValue forces unboxing, so a null p2 throws; its value is unused.
            case 1: {
                ((Integer) p2).intValue();
                // The | 1 forces the lowest bit on before updateChangedFlags runs. For example, a
                // stored mask of 6 becomes 7, and a mask of 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                DialogHelper.show(this.b, (String) this.d, (Function1) this.e, (Composer) p1, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).getClass();
                // Applies the same lowest-bit step as the other branch, so repeated invokes always
                // start from the stored mask, not from an earlier result.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                TaxPayerDetailsKt.TaxpayerDetailsSheetContent((GSTINDetails) this.d, this.b, (Function1) this.e, (Composer) p1, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
