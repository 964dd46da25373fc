/*
 * View contract for showing details from a Bundle and toggling a progress bar.
 */
package app.gateway;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface ProgressDetailsView {
    void showDetails(@NotNull Bundle bundle);

    void showProgressBar(boolean z);
}
