/*
 * Immutable value holding two counts, invalid recurring invoices and invalid entities, with value
 * equality over both.
 */
package app.model.transactions;

import androidx.camera.core.impl.g_2;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class InvalidTransactionsResult {
    public final int recurringInvoiceInvalidCount;
    public final int invalidEntityCount;

    /**
     * The no-argument form yields zero for both counts.
     */
    public InvalidTransactionsResult() {
        this(0, 0);
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        // The class is final, so instanceof is enough; equality depends only on the two counts.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidTransactionsResult)) {
            return false;
        }
        InvalidTransactionsResult invalidTransactionsResult = (InvalidTransactionsResult) obj;
        return this.recurringInvoiceInvalidCount == invalidTransactionsResult.recurringInvoiceInvalidCount && this.invalidEntityCount == invalidTransactionsResult.invalidEntityCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so counts (2, 3) hash to 2 * 31 + 3 = 65, and
        // equal objects always hash alike.
        return Integer.hashCode(this.invalidEntityCount) + (Integer.hashCode(this.recurringInvoiceInvalidCount) * 31);
    }

    @Override // java.lang.Object
    @NotNull
    public final String toString() {
        return g_2.a("InvalidTransactionsResult(recurringInvoiceInvalidCount=", this.recurringInvoiceInvalidCount, this.invalidEntityCount, ", invalidEntityCount=", ")");
    }

    public InvalidTransactionsResult(int recurringInvoiceInvalidCount, int invalidEntityCount) {
        this.recurringInvoiceInvalidCount = recurringInvoiceInvalidCount;
        this.invalidEntityCount = invalidEntityCount;
    }
}
