/*
 * Three screen states share the UiState marker interface: Loading and Default each expose one
 * shared INSTANCE, while Success is created with new. None of the three holds fields, so equality
 * depends on class alone and every hashCode is a constant.
 */
package app.ui.state;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.erp.retail.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiState {
    @StabilityInferred(parameters = 1)
    final class Loading implements UiState {
        /**
         * Shared instance; since equals checks only the class, a separately constructed Loading
         * still compares equal to it.
         */
        @NotNull
        public static final UiState.Loading INSTANCE = new UiState.Loading();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash keeps hashCode consistent with the class-only equals above.
            return 807459011;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Loading";
        }
    }

    /**
     * Success has no INSTANCE, so callers construct it; any two Success objects are equal because
     * no field is compared.
     */
    @StabilityInferred(parameters = 1)
    final class Success implements UiState {
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiState.Success)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes a string resource id, which is a static constant, so all Success values share
            // one hash.
            return Integer.hashCode(R.string.zb_role_switched_successfully);
        }

        @Override
        @NotNull
        public final String toString() {
            return "Success(messageRsc=2131957023)";
        }
    }

    @StabilityInferred(parameters = 1)
    final class Default implements UiState {
        @NotNull
        public static final UiState.Default INSTANCE = new UiState.Default();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiState.Default)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2015612360;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Default";
        }
    }
}
