package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambda. Variant 0 handles an Offset for the selection manager, and any other
 * variant passes a List to BasicTextKt.a with the captured state.
 */
public final class g2_2 implements Function1 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;
    public final Object target;

    public g2_2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return CoreTextFieldKt$TextFieldCursorHandle$2$1$1$2.a((TextFieldSelectionManager) this.target, (Offset) obj);
            // The default (library internals under obfuscated names: BasicTextKt) only the
            // libraries' own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.variant);
        }
    }
}
