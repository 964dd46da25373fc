/*
 * Holds direct references to a LinearLayout root, a ComposeView and a nested TitleLayoutBinding2,
 * and returns the root from getRoot. It does no lookup or binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleLayoutBinding2 childBinding;

    @NonNull
    public final ComposeView composeView;

    /**
     * The parameters come in a different order from the fields but are assigned by name.
     */
    public ComposeContainerBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView composeView, @NonNull TitleLayoutBinding2 childBinding) {
        this.rootView = rootView;
        this.childBinding = childBinding;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
