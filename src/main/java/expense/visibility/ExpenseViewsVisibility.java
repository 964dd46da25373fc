/*
 * Immutable set of fifteen flags for which parts of an expense screen are shown, from the itemize
 * toggle and currency fields through projects, billing, markup, paid-through account and vendor.
 * Instances come either from all fifteen values or from a six-flag constructor whose bit mask can
 * force flags off. copy$default makes a copy in which ten of the flags may change. equals,
 * hashCode and toString all read every flag, so instances with the same flags compare equal.
 */
package expense.visibility;

import androidx.compose.animation.k;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ExpenseViewsVisibility {
    /**
     * Field order matters: it is the parameter order of the full constructor, the order in which
     * equals checks and hashCode folds, and the bit layout of every mask argument. The flag at
     * zero-based position n is controlled by bit 1 << n, so 8192 is position 13,
     * canShowPaidThroughAccount.
     */
    public final boolean canShowItemizeToggle;
    public final boolean canShowSingleCurrencyAmount;
    public final boolean canShowItemizedCurrency;
    public final boolean canShowExchangeRate;
    public final boolean canShowLocation;
    public final boolean canShowEmployee;
    public final boolean canShowSingleExpense;
    public final boolean canShowItemizedExpenses;
    public final boolean canShowSingleNotes;
    public final boolean canShowTelriFenInSingleExpense;
    public final boolean canShowProjects;
    public final boolean canShowBillable;
    public final boolean canShowMarkup;
    public final boolean canShowPaidThroughAccount;
    public final boolean canShowVendor;

    /**
     * 32767 sets the low fifteen bits, so every bit the six-flag constructor tests is set and the
     * result has all flags false.
     */
    public ExpenseViewsVisibility() {
        this(false, false, false, false, false, false, 32767);
    }

    // Bits of i that are set fall back to false; the remaining flags are always false.
    public ExpenseViewsVisibility(boolean canShowItemizeToggle, boolean canShowExchangeRate, boolean canShowLocation, boolean canShowEmployee, boolean canShowPaidThroughAccount, boolean canShowVendor, int i) {
        // Example: arguments (true, true, false, false, false, true) with i = 32 give
        // canShowItemizeToggle and canShowExchangeRate true, while canShowEmployee is forced false
        // by bit 32 and the location, paid-through and vendor flags are false as passed.
        this((i & 1) != 0 ? false : canShowItemizeToggle, false, false, (i & 8) != 0 ? false : canShowExchangeRate, (i & 16) != 0 ? false : canShowLocation, (i & 32) != 0 ? false : canShowEmployee, false, false, false, false, false, false, false, (i & 8192) != 0 ? false : canShowPaidThroughAccount, (i & 16384) != 0 ? false : canShowVendor);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other types return false here; after the cast each flag is compared in field
        // order, and the first mismatch returns false.
        if (!(obj instanceof ExpenseViewsVisibility)) {
            return false;
        }
        ExpenseViewsVisibility expenseViewsVisibility = (ExpenseViewsVisibility) obj;
        if (this.canShowItemizeToggle != expenseViewsVisibility.canShowItemizeToggle) {
            return false;
        }
        if (this.canShowSingleCurrencyAmount != expenseViewsVisibility.canShowSingleCurrencyAmount) {
            return false;
        }
        if (this.canShowItemizedCurrency != expenseViewsVisibility.canShowItemizedCurrency) {
            return false;
        }
        if (this.canShowExchangeRate != expenseViewsVisibility.canShowExchangeRate) {
            return false;
        }
        if (this.canShowLocation != expenseViewsVisibility.canShowLocation) {
            return false;
        }
        if (this.canShowEmployee != expenseViewsVisibility.canShowEmployee) {
            return false;
        }
        if (this.canShowSingleExpense != expenseViewsVisibility.canShowSingleExpense) {
            return false;
        }
        if (this.canShowItemizedExpenses != expenseViewsVisibility.canShowItemizedExpenses) {
            return false;
        }
        if (this.canShowSingleNotes != expenseViewsVisibility.canShowSingleNotes) {
            return false;
        }
        if (this.canShowTelriFenInSingleExpense != expenseViewsVisibility.canShowTelriFenInSingleExpense) {
            return false;
        }
        if (this.canShowProjects != expenseViewsVisibility.canShowProjects) {
            return false;
        }
        if (this.canShowBillable != expenseViewsVisibility.canShowBillable) {
            return false;
        }
        if (this.canShowMarkup != expenseViewsVisibility.canShowMarkup) {
            return false;
        }
        if (this.canShowPaidThroughAccount != expenseViewsVisibility.canShowPaidThroughAccount) {
            return false;
        }
        return this.canShowVendor == expenseViewsVisibility.canShowVendor;
    }

    @Override
    public final int hashCode() {
        // Folds the first fourteen flags in field order, with a factor of 31 at each step, through
        // nested k.b calls, then adds the hash of canShowVendor; the inputs are exactly the fields
        // equals compares.
        int result = k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(Boolean.hashCode(this.canShowItemizeToggle) * 31, 31, this.canShowSingleCurrencyAmount), 31, this.canShowItemizedCurrency), 31,
                this.canShowExchangeRate), 31, this.canShowLocation), 31, this.canShowEmployee), 31, this.canShowSingleExpense), 31, this.canShowItemizedExpenses), 31, this.canShowSingleNotes), 31, this.canShowTelriFenInSingleExpense), 31, this.canShowProjects), 31, this.canShowBillable), 31, this.canShowMarkup), 31, this.canShowPaidThroughAccount);
        return Boolean.hashCode(this.canShowVendor) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Lists all fifteen flags in field order, each as its true or false text.
        return "ExpenseViewsVisibility(canShowItemizeToggle=" + this.canShowItemizeToggle + ", canShowSingleCurrencyAmount=" + this.canShowSingleCurrencyAmount + ", canShowItemizedCurrency=" + this.canShowItemizedCurrency + ", canShowExchangeRate=" + this.canShowExchangeRate + ", canShowLocation=" + this.canShowLocation + ", canShowEmployee=" + this.canShowEmployee + ", canShowSingleExpense=" + this.canShowSingleExpense + ", canShowItemizedExpenses=" + this.canShowItemizedExpenses + ", canShowSingleNotes=" + this.canShowSingleNotes + ", canShowTelriFenInSingleExpense=" + this.canShowTelriFenInSingleExpense + ", canShowProjects=" + this.canShowProjects + ", canShowBillable=" + this.canShowBillable + ", canShowMarkup=" + this.canShowMarkup + ", canShowPaidThroughAccount=" + this.canShowPaidThroughAccount + ", canShowVendor=" + this.canShowVendor + ")";
    }

    /**
     * Stores each argument as given; nothing here ties flags together, so canShowSingleExpense and
     * canShowItemizedExpenses may, for example, both be true.
     */
    public ExpenseViewsVisibility(boolean canShowItemizeToggle, boolean canShowSingleCurrencyAmount, boolean canShowItemizedCurrency, boolean canShowExchangeRate, boolean canShowLocation, boolean canShowEmployee, boolean canShowSingleExpense, boolean canShowItemizedExpenses, boolean canShowSingleNotes, boolean canShowTelriFenInSingleExpense, boolean canShowProjects, boolean canShowBillable, boolean canShowMarkup, boolean canShowPaidThroughAccount, boolean canShowVendor) {
        this.canShowItemizeToggle = canShowItemizeToggle;
        this.canShowSingleCurrencyAmount = canShowSingleCurrencyAmount;
        this.canShowItemizedCurrency = canShowItemizedCurrency;
        this.canShowExchangeRate = canShowExchangeRate;
        this.canShowLocation = canShowLocation;
        this.canShowEmployee = canShowEmployee;
        this.canShowSingleExpense = canShowSingleExpense;
        this.canShowItemizedExpenses = canShowItemizedExpenses;
        this.canShowSingleNotes = canShowSingleNotes;
        this.canShowTelriFenInSingleExpense = canShowTelriFenInSingleExpense;
        this.canShowProjects = canShowProjects;
        this.canShowBillable = canShowBillable;
        this.canShowMarkup = canShowMarkup;
        this.canShowPaidThroughAccount = canShowPaidThroughAccount;
        this.canShowVendor = canShowVendor;
    }

    // Flags not taken as parameters are always copied from the source.
    public static ExpenseViewsVisibility copy$default(ExpenseViewsVisibility expenseViewsVisibility, boolean canShowSingleCurrencyAmount, boolean canShowItemizedCurrency, boolean canShowExchangeRate, boolean canShowSingleExpense, boolean canShowItemizedExpenses, boolean canShowSingleNotes, boolean canShowTelriFenInSingleExpense, boolean canShowProjects, boolean canShowBillable, boolean canShowMarkup, int i) {
        // The mask uses bits 2, 4, 8 and 64 through 4096 for the ten parameters; a set bit keeps
        // the source's value and a clear bit takes the argument. Example: i = 6 keeps the source's
        // canShowSingleCurrencyAmount and canShowItemizedCurrency and takes the other eight
        // parameters from the arguments.
        return new ExpenseViewsVisibility(expenseViewsVisibility.canShowItemizeToggle, (i & 2) != 0 ? expenseViewsVisibility.canShowSingleCurrencyAmount : canShowSingleCurrencyAmount, (i & 4) != 0 ? expenseViewsVisibility.canShowItemizedCurrency : canShowItemizedCurrency, (i & 8) != 0 ? expenseViewsVisibility.canShowExchangeRate : canShowExchangeRate, expenseViewsVisibility.canShowLocation, expenseViewsVisibility.canShowEmployee, (i & 64) != 0 ? expenseViewsVisibility.canShowSingleExpense : canShowSingleExpense, (i & 128) != 0 ? expenseViewsVisibility.canShowItemizedExpenses : canShowItemizedExpenses, (i & 256) != 0 ? expenseViewsVisibility.canShowSingleNotes : canShowSingleNotes, (i & 512) != 0 ? expenseViewsVisibility.canShowTelriFenInSingleExpense : canShowTelriFenInSingleExpense, (i & 1024) != 0 ? expenseViewsVisibility.canShowProjects : canShowProjects, (i & 2048) != 0 ? expenseViewsVisibility.canShowBillable : canShowBillable, (i & 4096) != 0 ? expenseViewsVisibility.canShowMarkup : canShowMarkup, expenseViewsVisibility.canShowPaidThroughAccount, expenseViewsVisibility.canShowVendor);
    }
}
