/*
 * Holds the views of a layout whose LinearLayout root contains a ComposeView, so callers can reach
 * the Compose host directly and get the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding2 implements ViewBinding {
    @NonNull public final ComposeView composeView;
    @NonNull public final LinearLayout rootLayout;

    public ComposeContainerBinding2(@NonNull LinearLayout linearLayout, @NonNull ComposeView composeView) {
        this.rootLayout = linearLayout;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
