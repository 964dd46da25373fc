/*
 * Binds the auto-complete bottom sheet. Its views are a title include, a recycler view, two
 * CustomSearchLayout views under different ids, empty-state, header, loading and empty-view
 * includes, and a content layout. bind checks ten ids in order and binds each include through that
 * include's own bind as soon as it is found. It stops at the first missing id with a
 * NullPointerException that names it. All three inflate overloads funnel into the detached
 * inflate, which feeds bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.CustomSearchLayout;

/**
 * View binding for res/layout/auto_complete_bottom_sheet.xml.
 */
public final class AutoCompleteBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * One of two search layouts; this one comes from search_view, which bind checks before
     * search_layout.
     */
    @NonNull
    public final CustomSearchLayout searchView;

    /**
     * Filled from the empty_state include, which is separate from the empty_view include held in
     * emptyView.
     */
    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final AutoCompleteBottomSheetHeaderBinding header;

    /**
     * The second search layout, found under search_layout after the header include has been bound.
     */
    @NonNull
    public final CustomSearchLayout searchLayout;

    @NonNull
    public final LoadingBinding loadingLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Filled from the empty_view include, the last id bind checks.
     */
    @NonNull
    public final EmptyViewBinding emptyView;

    public AutoCompleteBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TitleLayoutBinding titleLayout, @NonNull RecyclerView recyclerView, @NonNull CustomSearchLayout searchView, @NonNull EmptyStateBinding emptyState, @NonNull AutoCompleteBottomSheetHeaderBinding header, @NonNull CustomSearchLayout searchLayout, @NonNull LoadingBinding loadingLayout, @NonNull LinearLayout contentLayout, @NonNull EmptyViewBinding emptyView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyState = emptyState;
        this.header = header;
        this.searchLayout = searchLayout;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCompleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same as passing attachToParent false: parent only supplies layout parameters for the root
     * and is not attached to.
     */
    @NonNull
    public static AutoCompleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AutoCompleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so bind receives this sheet's root. The parent is attached to by hand
        // below only when asked for.
        View root = inflater.inflate(R.layout.auto_complete_bottom_sheet, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AutoCompleteBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The checks run from title_layout through empty_view. An include is bound right after it
        // is found, so a failure inside an include's bind can surface before later ids are
        // checked.
        missingId: {
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // Binds the title include immediately, before recycler_view is looked up.
            TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.search_view;
            CustomSearchLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.empty_state;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            AutoCompleteBottomSheetHeaderBinding header = AutoCompleteBottomSheetHeaderBinding.bind(headerView);
            id = R.id.search_layout;
            CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            // The loading include is bound here, after search_layout was found and before
            // content_layout is checked.
            LoadingBinding loadingLayout = LoadingBinding.bind(loadingLayoutView);
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewView);
            // The cast requires the sheet's root to be a LinearLayout; this runs only after all
            // ten lookups have succeeded.
            return new AutoCompleteBottomSheetBinding((LinearLayout) rootView, titleLayout, recyclerView, searchView, emptyState, header, searchLayout, loadingLayout, contentLayout, emptyView);
        }
        // The id that broke the block is resolved to its resource name for the message; an id
        // unknown to these resources throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
