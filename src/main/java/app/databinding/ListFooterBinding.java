/*
 * Holds the views of a list footer, an inset-aware root with a title, subtitle, icon and action
 * row, each passed in and stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class ListFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final InsetAwareLinearLayout rootLayout;

    /**
     * Stores each view with no lookup or null check, so the caller must pass views from the same
     * inflated footer layout.
     */
    public ListFooterBinding(@NonNull InsetAwareLinearLayout rootView, @NonNull RobotoRegularTextView titleText,
                             @NonNull ImageView iconView, @NonNull RobotoRegularTextView subtitleText,
                             @NonNull LinearLayout actionRow) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.actionRow = actionRow;
    }

    /**
     * Returns the InsetAwareLinearLayout root, so callers add or measure the whole footer through
     * it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
