/*
 * Immutable value holding a single count, completedPages, with equality and hashing based only on
 * that count, so two instances with the same count are interchangeable, for example as map values
 * or in state comparisons.
 */
package common.data.repo;

import androidx.camera.camera2.internal.y0_2;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ModulePageProgress {
    public final int completedPages;

    /**
     * The no-argument form starts the count at zero.
     */
    public ModulePageProgress() {
        this(0);
    }

    /**
     * Any int is stored as given, including negatives; nothing is checked.
     */
    public ModulePageProgress(int i) {
        this.completedPages = i;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModulePageProgress)) {
            return false;
        }
        return this.completedPages == ((ModulePageProgress) obj).completedPages;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.completedPages);
    }

    @Override
    @NotNull
    public final String toString() {
        return y0_2.c(this.completedPages, "ModulePageProgress(completedPages=", ")");
    }
}
