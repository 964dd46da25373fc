/*
 * Immutable save choices with two argument-free cases, SaveAndApprove and SaveAndSubmit. Each is
 * exposed as a shared INSTANCE with type-based equality and a fixed hash code.
 */
package ui.grid.state;

import androidx.compose.runtime.Immutable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Immutable
public abstract class SaveAction {
    @Immutable
    public static final class SaveAndApprove extends SaveAction {
        @NotNull
        public static final SaveAction.SaveAndApprove INSTANCE = new SaveAction.SaveAndApprove();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // instanceof, not identity, decides equality, so an instance made through the implicit
            // constructor still equals INSTANCE.
            if (!(o instanceof SaveAction.SaveAndApprove)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash is consistent because every SaveAndApprove equals every other; the two
            // cases use different constants.
            return 1394556690;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SaveAndApprove";
        }
    }

    @Immutable
    public static final class SaveAndSubmit extends SaveAction {
        @NotNull
        public static final SaveAction.SaveAndSubmit INSTANCE = new SaveAction.SaveAndSubmit();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SaveAction.SaveAndSubmit)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -959514701;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SaveAndSubmit";
        }
    }
}
