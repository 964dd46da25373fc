/*
 * Restart callbacks for two composables. Compose calls invoke with a Composer to redraw either a
 * field option row (variant 1) or a single-line text box (any other variant) from the captured
 * target. changedFlags keeps the flags from the first call, and each redraw passes them back with
 * the lowest bit set.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import customfields.CustomFieldTextParams;
import customfields.SingleLineTextBoxKt;

import com.zoho.finance.core.custommodules.model.FieldOption;
import zenterix.FieldOptionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c0 implements Function2 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;
    /**
     * Changed flags from the first composition, reused each time invoke re-runs the composable.
     */
    public final int changedFlags;
    public final Object target;

    public c0(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Kind 0 (library internals under obfuscated names: BasicTextFieldKt) only the
            // libraries' own code could run; it was dropped.
            case 1:
                FieldOption fieldOption = (FieldOption) this.target;
                ((Integer) obj2).intValue();
                // Setting the lowest bit makes Compose run the body instead of skipping it, and
                // updateChangedFlags adjusts the stored flags for reuse; the Integer argument is
                // unboxed but not otherwise used.
                FieldOptionKt.FieldOptionRow(fieldOption, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                CustomFieldTextParams customFieldTextParams = (CustomFieldTextParams) this.target;
                ((Integer) obj2).intValue();
                SingleLineTextBoxKt.Render(customFieldTextParams, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
