/*
 * Holds direct references to a row's icon, title, subtitle and its edit and delete buttons inside
 * a LinearLayout root. getRoot returns the root, and no listeners or data are set here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class RowActionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageButton editButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RobotoRegularTextView subtitleView;

    @NonNull
    public final RobotoLightTextView titleView;

    /**
     * The arguments come in a different order from the fields. Each is assigned to the field of
     * the same name, so reordering either list does not mix up the views.
     */
    public RowActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull ImageButton deleteButton, @NonNull ImageButton editButton,
            @NonNull RobotoLightTextView titleView, @NonNull RobotoRegularTextView subtitleView) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
