/*
 * A SelectionAdjustment that hands every adjust call straight to SelectionAdjustment.Companion.a.
 */
package androidx.compose.foundation.text.selection;

public final class b0 implements SelectionAdjustment {
    @Override
    public final Selection adjust(SelectionLayout currentSelection) {
        return SelectionAdjustment.Companion.a(currentSelection);
    }
}
