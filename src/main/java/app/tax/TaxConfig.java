/*
 * Immutable value pairing a tax-inclusive flag with a price precision, compared and hashed on both
 * fields.
 */
package app.tax;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class TaxConfig {

    public final boolean isTaxInclusive;

    public final int pricePrecision;

    public TaxConfig(boolean isTaxInclusive, int pricePrecision) {
        this.isTaxInclusive = isTaxInclusive;
        this.pricePrecision = pricePrecision;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(other instanceof TaxConfig)) {
            return false;
        }
        TaxConfig taxConfig = (TaxConfig) other;
        return this.isTaxInclusive == taxConfig.isTaxInclusive && this.pricePrecision == taxConfig.pricePrecision;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself and Boolean.hashCode gives 1231 for true and
        // 1237 for false, so TaxConfig(true, 2) hashes to 2 + 1231 * 31 = 38163 and
        // TaxConfig(false, 2) to 2 + 38347 = 38349.
        return Integer.hashCode(this.pricePrecision) + (Boolean.hashCode(this.isTaxInclusive) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "TaxConfig(isTaxInclusive=" + this.isTaxInclusive + ", pricePrecision=" + this.pricePrecision + ")";
    }
}
