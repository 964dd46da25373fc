/*
 * Wraps the included_footer layout: a FrameLayout root holding a swipe-to-refresh list, an
 * empty-state image and text, and a nested progress bar binding. inflate builds the tree and hands
 * it to bind. bind looks up six children in a fixed order and stops at the first one missing;
 * otherwise it passes them all to the constructor. The progress bar child is itself wrapped by
 * ProgressBarBinding, so its views are reached through that nested binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.ui.ZISwipeRefreshLayout;

/**
 * View binding for res/layout/included_footer.xml.
 */
public final class IncludedFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RobotoRegularTextView emptyText;

    @NonNull
    public final ProgressBarBinding progressBarBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ZISwipeRefreshLayout swipeRefreshLayout;

    public IncludedFooterBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyImage, @NonNull LinearLayout emptyLayout, @NonNull RobotoRegularTextView emptyText, @NonNull ProgressBarBinding progressBarBinding, @NonNull RecyclerView recyclerView, @NonNull ZISwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.progressBarBinding = progressBarBinding;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the parent only supplies layout
        // parameters. It is added below when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.included_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IncludedFooterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the missing view, so the
        // exception names only that one. For example, if empty_image and empty_layout are found
        // but emptytext is not, the message names emptytext.
        missingId: {
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.emptytext;
            RobotoRegularTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            View progressBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBindingView == null) {
                break missingId;
            }
            // The progress bar's view is found first as a plain View and only then bound. A
            // missing include is therefore reported by its id before ProgressBarBinding.bind runs.
            ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(progressBarBindingView);
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            ZISwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // The cast needs the root to be a FrameLayout; a root of another type throws
            // ClassCastException.
            return new IncludedFooterBinding((FrameLayout) rootView, emptyImage, emptyLayout, emptyText, progressBarBinding, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
