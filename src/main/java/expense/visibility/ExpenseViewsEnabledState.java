/*
 * Immutable set of four enable flags for expense inputs: currency, amount, date and paid-through
 * account. The no-arg constructor enables every input, copy$default derives a modified copy, and
 * equals, hashCode and toString each cover all four flags.
 */
package expense.visibility;

import androidx.compose.animation.k;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ExpenseViewsEnabledState {
    public final boolean isCurrencyEnabled;
    public final boolean isAmountEnabled;
    public final boolean isDateEnabled;
    public final boolean isPaidThroughEnabled;

    /**
     * The default enables everything, the opposite of the all-false defaults of the visibility
     * classes in this package.
     */
    public ExpenseViewsEnabledState() {
        this(true, true, true, true);
    }

    public ExpenseViewsEnabledState(boolean isCurrencyEnabled, boolean isAmountEnabled, boolean isDateEnabled, boolean isPaidThroughEnabled) {
        this.isCurrencyEnabled = isCurrencyEnabled;
        this.isAmountEnabled = isAmountEnabled;
        this.isDateEnabled = isDateEnabled;
        this.isPaidThroughEnabled = isPaidThroughEnabled;
    }

    // The currency flag is always taken as given and the date flag always kept.
    public static ExpenseViewsEnabledState copy$default(ExpenseViewsEnabledState expenseViewsEnabledState, boolean isCurrencyEnabled, boolean isAmountEnabled, boolean isPaidThroughEnabled, int i) {
        // Only bits 2 and 8 of i are read, for amount and paid-through. Example: source (true,
        // true, false, true), arguments (false, false, false) and i = 2 give (false, true, false,
        // false): currency from the argument, amount and date from the source, and paid-through
        // from the argument since bit 8 is clear.
        return new ExpenseViewsEnabledState(isCurrencyEnabled, (i & 2) != 0 ? expenseViewsEnabledState.isAmountEnabled : isAmountEnabled, expenseViewsEnabledState.isDateEnabled, (i & 8) != 0 ? expenseViewsEnabledState.isPaidThroughEnabled : isPaidThroughEnabled);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Identity returns true at once; otherwise null, another type or any differing flag falls
        // through to false.
        if (this != obj) {
            if (obj instanceof ExpenseViewsEnabledState) {
                ExpenseViewsEnabledState expenseViewsEnabledState = (ExpenseViewsEnabledState) obj;
                if (this.isCurrencyEnabled == expenseViewsEnabledState.isCurrencyEnabled && this.isAmountEnabled == expenseViewsEnabledState.isAmountEnabled && this.isDateEnabled == expenseViewsEnabledState.isDateEnabled && this.isPaidThroughEnabled == expenseViewsEnabledState.isPaidThroughEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, folded in declaration order with a factor of 31.
        int result = k.b(k.b(Boolean.hashCode(this.isCurrencyEnabled) * 31, 31, this.isAmountEnabled), 31, this.isDateEnabled);
        return Boolean.hashCode(this.isPaidThroughEnabled) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ExpenseViewsEnabledState(isCurrencyEnabled=" + this.isCurrencyEnabled + ", isAmountEnabled=" + this.isAmountEnabled + ", isDateEnabled=" + this.isDateEnabled + ", isPaidThroughEnabled=" + this.isPaidThroughEnabled + ")";
    }
}
