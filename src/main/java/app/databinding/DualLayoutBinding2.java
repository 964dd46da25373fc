/*
 * Holds two LinearLayout references, a root and a content container, and returns the root from
 * getRoot so a caller can attach it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Nothing is looked up here; the caller supplies both views already built.
     */
    public DualLayoutBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
