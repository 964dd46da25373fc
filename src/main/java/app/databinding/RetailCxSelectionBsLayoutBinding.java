/*
 * Wraps the retail_cx_selection_bs_layout layout for view binding: a card, a title, a close view,
 * a search include, a progress include, a RecyclerView list and an empty-text include. bind finds
 * each child by id in a fixed order, wraps the three includes in their own bindings, and throws a
 * NullPointerException naming the first missing id. Through bind, the searchBar reference is
 * always null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for res/layout/retail_cx_selection_bs_layout.xml.
 */
public final class RetailCxSelectionBsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView bottomSheetRootView;

    @NonNull
    public final SearchLayoutBinding searchLayout;

    @NonNull
    public final TextView title;

    /**
     * Held as a plain View, so callers can use it only through View methods such as click
     * listeners.
     */
    @NonNull
    public final View close;

    @NonNull
    public final RetailCxSelectionBsLayoutProgressbarBinding progressbar;

    @NonNull
    public final RecyclerView cxList;

    @NonNull
    public final RetailCxSelectionBsLayoutEmptyTextLayoutBinding emptyTextLayout;

    /** Not in this layout (null): only FragmentClickListener kind 1, which nothing builds, reads it. */
    @Nullable
    public final SearchBarBinding searchBar;

    /**
     * Stores every argument as given and checks none, so a binding made directly holds whatever
     * was passed, nulls included.
     */
    public RetailCxSelectionBsLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView bottomSheetRootView, @NonNull SearchLayoutBinding searchLayout, @NonNull TextView title, @NonNull View close, @NonNull RetailCxSelectionBsLayoutProgressbarBinding progressbar, @NonNull RecyclerView cxList, @NonNull RetailCxSelectionBsLayoutEmptyTextLayoutBinding emptyTextLayout, @Nullable SearchBarBinding searchBar) {
        this.rootView = rootView;
        this.bottomSheetRootView = bottomSheetRootView;
        this.searchLayout = searchLayout;
        this.title = title;
        this.close = close;
        this.progressbar = progressbar;
        this.cxList = cxList;
        this.emptyTextLayout = emptyTextLayout;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCxSelectionBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCxSelectionBsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false plus a manual addView keeps root as the inflated layout for bind. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.retail_cx_selection_bs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCxSelectionBsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id left at the failing id, and no lookup later in the
        // order is tried.
        missingId: {
            id = R.id.bottom_sheet_root_view;
            MaterialCardView bottomSheetRootView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetRootView == null) {
                break missingId;
            }
            id = R.id.search_layout;
            // Include roots are found as plain views and wrapped at once, so a missing child
            // inside an include throws from that include's bind before any later id here is
            // checked.
            View searchLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (searchLayoutView == null) {
                break missingId;
            }
            SearchLayoutBinding searchLayout = SearchLayoutBinding.bind(searchLayoutView);
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.close;
            // Any view type passes here, since close is held only as a View.
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.progressbar;
            View progressbarView = ViewBindings.findChildViewById(rootView, id);
            if (progressbarView == null) {
                break missingId;
            }
            RetailCxSelectionBsLayoutProgressbarBinding progressbar = RetailCxSelectionBsLayoutProgressbarBinding.bind(progressbarView);
            id = R.id.cx_list;
            RecyclerView cxList = ViewBindings.findChildViewById(rootView, id);
            if (cxList == null) {
                break missingId;
            }
            id = R.id.empty_text_layout;
            View emptyTextLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextLayoutView == null) {
                break missingId;
            }
            RetailCxSelectionBsLayoutEmptyTextLayoutBinding emptyTextLayout = RetailCxSelectionBsLayoutEmptyTextLayoutBinding.bind(emptyTextLayoutView);
            // searchBar is passed as null because bind never looks it up; the cast requires the
            // root to be a LinearLayout.
            return new RetailCxSelectionBsLayoutBinding((LinearLayout) rootView, bottomSheetRootView, searchLayout, title, close, progressbar, cxList, emptyTextLayout, null);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
