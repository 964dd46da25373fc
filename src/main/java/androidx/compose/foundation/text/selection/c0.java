/*
 * A SelectionAdjustment that hands every adjust call straight to SelectionAdjustment.Companion.e.
 */
package androidx.compose.foundation.text.selection;

public final class c0 implements SelectionAdjustment {
    @Override
    public final Selection adjust(SelectionLayout currentSelection) {
        return SelectionAdjustment.Companion.e(currentSelection);
    }
}
