/*
 * Holds the views of a list screen rooted in a CoordinatorLayout: an inset-aware RecyclerView,
 * title, subtitle and action texts, and a nested TitleLayoutBinding2 kept as progressView. getRoot
 * hands back the coordinator.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;

public final class ContactsListBinding implements ViewBinding {
    @NonNull
    public final RobotoMediumTextView actionText;

    @NonNull
    public final InsetAwareRecyclerView listView;

    @NonNull
    public final TitleLayoutBinding2 progressView;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    @NonNull
    public final RobotoMediumTextView titleText;

    @NonNull
    public final CoordinatorLayout root;

    /**
     * Arguments arrive as root, list, subtitle, title, progressView, action. Title and action are
     * both RobotoMediumTextView, so they are told apart only by position, and swapping them still
     * compiles.
     */
    public ContactsListBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull InsetAwareRecyclerView _listView, @NonNull RobotoRegularTextView _subtitleText, @NonNull RobotoMediumTextView _titleText, @NonNull TitleLayoutBinding2 _progressView, @NonNull RobotoMediumTextView _actionText) {
        this.root = coordinatorLayout;
        this.listView = _listView;
        this.subtitleText = _subtitleText;
        this.titleText = _titleText;
        this.progressView = _progressView;
        this.actionText = _actionText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
