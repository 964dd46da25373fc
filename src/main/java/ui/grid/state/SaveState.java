package ui.grid.state;

import androidx.compose.runtime.Immutable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Where saving a custom-module record stands: nothing sent yet ({@link Idle}), the call running
 * ({@link Loading}), saved ({@link Success}) or refused ({@link Failure}, with the server's message).
 */
@Immutable
public abstract class SaveState {

    @Immutable
    public static final class Idle extends SaveState {
        @NotNull
        public static final Idle INSTANCE = new Idle();

        @Override
        @NotNull
        public final String toString() {
            return "Idle";
        }
    }

    @Immutable
    public static final class Loading extends SaveState {
        @NotNull
        public static final Loading INSTANCE = new Loading();

        @Override
        @NotNull
        public final String toString() {
            return "Loading";
        }
    }

    @Immutable
    public static final class Success extends SaveState {
        @NotNull
        public static final Success INSTANCE = new Success();

        @Override
        @NotNull
        public final String toString() {
            return "Success";
        }
    }

    @Immutable
    public static final class Failure extends SaveState {
        @Nullable
        public final String message;

        public Failure(@Nullable String message) {
            this.message = message;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            return this == o || (o instanceof Failure && java.util.Objects.equals(message, ((Failure) o).message));
        }

        @Override
        public final int hashCode() {
            return message == null ? 0 : message.hashCode();
        }

        @Override
        @NotNull
        public final String toString() {
            return "Failure(message=" + message + ")";
        }
    }
}
