/*
 * States an export can be in; Completed is a shared instance whose equality depends only on its
 * type.
 */
package app.export;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExportState {

    final class Completed implements ExportState {
        @NotNull
        public static final Completed INSTANCE = new Completed();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) return true;
            // Any two Completed objects count as equal, even separately constructed ones, which
            // matches the constant hash below.
            if (!(other instanceof Completed)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash keeps all equal Completed objects in the same hash bucket.
            return -927607277;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Completed";
        }
    }

    /**
     * Failed, Idle and Running declare no members, so they use Object's identity equality.
     */
    final class Failed implements ExportState {
    }

    final class Idle implements ExportState {
    }

    final class Running implements ExportState {
    }
}
