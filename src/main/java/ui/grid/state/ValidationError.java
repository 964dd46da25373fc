/*
 * Immutable validation outcomes with three argument-free cases: ColumnMandatory, RowIncomplete and
 * TableMandatory. Each is exposed as a shared INSTANCE with equality by type.
 */
package ui.grid.state;

import androidx.compose.runtime.Immutable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Immutable
public abstract sealed class ValidationError permits ValidationError.ColumnMandatory, ValidationError.RowIncomplete, ValidationError.TableMandatory {
    @Immutable
    public static final class ColumnMandatory extends ValidationError {
        @NotNull
        public static final ValidationError.ColumnMandatory INSTANCE = new ValidationError.ColumnMandatory();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by type, so any ColumnMandatory object, not just INSTANCE, compares
            // equal.
            if (!(o instanceof ValidationError.ColumnMandatory)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash matches the type-based equality, since equal objects must share one
            // value.
            return -258827339;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ColumnMandatory";
        }
    }

    @Immutable
    public static final class RowIncomplete extends ValidationError {
        @NotNull
        public static final ValidationError.RowIncomplete INSTANCE = new ValidationError.RowIncomplete();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ValidationError.RowIncomplete)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2068178966;
        }

        @Override
        @NotNull
        public final String toString() {
            return "RowIncomplete";
        }
    }

    @Immutable
    public static final class TableMandatory extends ValidationError {
        @NotNull
        public static final ValidationError.TableMandatory INSTANCE = new ValidationError.TableMandatory();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ValidationError.TableMandatory)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each case returns its own fixed constant, so the three cases do not share a hash
            // code.
            return -1579362599;
        }

        @Override
        @NotNull
        public final String toString() {
            return "TableMandatory";
        }
    }
}
