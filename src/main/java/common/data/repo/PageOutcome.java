/*
 * Immutable pair of flags describing a loaded page: whether it held nothing and whether another
 * page follows. Instances are compared and hashed by both flags.
 */
package common.data.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PageOutcome {
    public final boolean hasMorePage;
    public final boolean isEmpty;

    /**
     * The argument order is isEmpty then hasMorePage, the reverse of the order the fields are
     * declared in.
     */
    public PageOutcome(boolean z, boolean z2) {
        this.isEmpty = z;
        this.hasMorePage = z2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageOutcome)) {
            return false;
        }
        PageOutcome pageOutcome = (PageOutcome) obj;
        return this.isEmpty == pageOutcome.isEmpty && this.hasMorePage == pageOutcome.hasMorePage;
    }

    @Override
    public final int hashCode() {
        // Example: isEmpty true and hasMorePage false give 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(this.hasMorePage) + (Boolean.hashCode(this.isEmpty) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "PageOutcome(isEmpty=" + this.isEmpty + ", hasMorePage=" + this.hasMorePage + ")";
    }
}
