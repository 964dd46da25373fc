/*
 * Immutable group of three view flags for expense line items. Equality, hashing and text all cover
 * the three flags in declaration order, and copy$default builds a changed copy by taking each flag
 * either from an existing instance or from an argument.
 */
package expense.visibility;

import androidx.compose.animation.k;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ExpenseLineItemViewsVisibility {
    public final boolean canRetainTaxRatesForLineItems;
    public final boolean canShowTelriFen;
    public final boolean canChangeToHsnCodeLabel;

    /**
     * The starting state turns all three flags off.
     */
    public ExpenseLineItemViewsVisibility() {
        this(false, false, false);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpenseLineItemViewsVisibility)) {
            return false;
        }
        ExpenseLineItemViewsVisibility expenseLineItemViewsVisibility = (ExpenseLineItemViewsVisibility) obj;
        // Flags are checked in declaration order and the first mismatch returns false; a null or
        // other-typed argument has already failed the instanceof test.
        if (this.canRetainTaxRatesForLineItems != expenseLineItemViewsVisibility.canRetainTaxRatesForLineItems) {
            return false;
        }
        if (this.canShowTelriFen != expenseLineItemViewsVisibility.canShowTelriFen) {
            return false;
        }
        return this.canChangeToHsnCodeLabel == expenseLineItemViewsVisibility.canChangeToHsnCodeLabel;
    }

    @Override
    public final int hashCode() {
        // Folds the first two flags with a factor of 31 through k.b, then adds the third flag's
        // hash, covering the same fields that equals compares.
        int result = k.b(Boolean.hashCode(this.canRetainTaxRatesForLineItems) * 31, 31, this.canShowTelriFen);
        return Boolean.hashCode(this.canChangeToHsnCodeLabel) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ExpenseLineItemViewsVisibility(canRetainTaxRatesForLineItems=" + this.canRetainTaxRatesForLineItems + ", canShowTelriFen=" + this.canShowTelriFen + ", canChangeToHsnCodeLabel=" + this.canChangeToHsnCodeLabel + ")";
    }

    public ExpenseLineItemViewsVisibility(boolean canRetainTaxRatesForLineItems, boolean canShowTelriFen, boolean canChangeToHsnCodeLabel) {
        this.canRetainTaxRatesForLineItems = canRetainTaxRatesForLineItems;
        this.canShowTelriFen = canShowTelriFen;
        this.canChangeToHsnCodeLabel = canChangeToHsnCodeLabel;
    }

    // Bits of i that are set keep the existing value instead of the given one.
    public static ExpenseLineItemViewsVisibility copy$default(ExpenseLineItemViewsVisibility expenseLineItemViewsVisibility, boolean canRetainTaxRatesForLineItems, boolean canShowTelriFen, boolean canChangeToHsnCodeLabel, int i) {
        // Example: with source (false, true, false), arguments (true, false, true) and i = 2, bit
        // 1 is clear so the first flag is true, bit 2 is set so the source's true is kept, and bit
        // 4 is clear so the third is true, giving (true, true, true).
        return new ExpenseLineItemViewsVisibility((i & 1) != 0 ? expenseLineItemViewsVisibility.canRetainTaxRatesForLineItems : canRetainTaxRatesForLineItems, (i & 2) != 0 ? expenseLineItemViewsVisibility.canShowTelriFen : canShowTelriFen, (i & 4) != 0 ? expenseLineItemViewsVisibility.canChangeToHsnCodeLabel : canChangeToHsnCodeLabel);
    }
}
