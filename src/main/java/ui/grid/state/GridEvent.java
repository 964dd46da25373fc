/*
 * Immutable grid events with two cases: Add, which takes no arguments, and Edit, which carries the
 * row index it targets. Both define value equality, so events compare by content rather than by
 * identity.
 */
package ui.grid.state;

import androidx.camera.camera2.internal.y0_2;
import androidx.compose.runtime.Immutable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Immutable
public abstract class GridEvent {
    @Immutable
    public static final class Add extends GridEvent {
        @NotNull
        public static final GridEvent.Add INSTANCE = new GridEvent.Add();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // Add has an implicit public constructor, so other instances may exist; equality goes
            // by type, not identity with INSTANCE, and the constant hash agrees with that.
            if (!(o instanceof GridEvent.Add)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1381576808;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Add";
        }
    }

    @Immutable
    public static final class Edit extends GridEvent {
        public final int rowIndex;

        public Edit(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GridEvent.Edit)) {
                return false;
            }
            GridEvent.Edit other = (GridEvent.Edit) o;
            // Edit(2) equals Edit(2) but not Edit(3); hashCode uses the same field, which keeps
            // the two consistent.
            return rowIndex == other.rowIndex;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(rowIndex);
        }

        @Override
        @NotNull
        public final String toString() {
            return y0_2.c(rowIndex, "Edit(rowIndex=", ")");
        }
    }
}
