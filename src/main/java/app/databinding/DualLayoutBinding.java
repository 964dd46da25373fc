/*
 * Wraps a LinearLayout root and a second LinearLayout called content. getRoot returns the root,
 * and the constructor only stores both references without checking them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    public DualLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
