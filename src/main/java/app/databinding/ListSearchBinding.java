/*
 * Holds direct references to the views of a search list screen: a search bar, a recycler list, and
 * the included empty-state, progress and toolbar layouts, which are themselves bindings. It
 * carries no data and no dirty tracking, so callers fill the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.common.CustomSearchLayout;

public final class ListSearchBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final InsetAwareRecyclerView recyclerView;
    @NonNull
    public final EmptyStateLayoutBinding emptyState;
    @NonNull
    public final ProgressBarBinding progressBar;
    @NonNull
    public final CustomSearchLayout searchLayout;
    @NonNull
    public final ToolbarLabelBinding toolbar;

    public ListSearchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout, @NonNull InsetAwareRecyclerView recyclerView, @NonNull EmptyStateLayoutBinding emptyState, @NonNull ProgressBarBinding progressBar, @NonNull CustomSearchLayout searchLayout, @NonNull ToolbarLabelBinding toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
