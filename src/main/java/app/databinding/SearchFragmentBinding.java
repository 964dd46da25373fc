/*
 * Binds a search screen built on a CoordinatorLayout: a top bar with a text field and action
 * icons, a progress bar, an empty-state text and a result list, a dimmed overlay and an advanced
 * search sheet with its own buttons. bind looks up sixteen ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so the message points at the earliest break in
 * that order. The overlay is the one nested part: its inner frame is found inside the overlay
 * view, not the whole tree, and both are wrapped in an OverlayFrameBinding. Only the
 * three-argument inflate exists, so callers must pass the parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/search_fragment.xml.
 */
public final class SearchFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView barcodeButton;

    @NonNull
    public final ImageView sortButton;

    @NonNull
    public final ImageView advanceSearchButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    /** The dimmed overlay shown behind the open advanced search sheet. */
    @NonNull
    public final OverlayFrameBinding searchMask;

    @NonNull
    public final LinearLayout advanceSearchSheet;

    @NonNull
    public final LinearLayout advanceSearchLayout;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button searchButton;

    /**
     * Takes every view already resolved; bind is the only path shown that checks them, so direct
     * callers must supply non-null views.
     */
    public SearchFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton,
            @NonNull EditText searchField, @NonNull ImageView clearButton, @NonNull ImageView barcodeButton,
            @NonNull ImageView sortButton, @NonNull ImageView advanceSearchButton, @NonNull ProgressBar progressBar,
            @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull OverlayFrameBinding searchMask,
            @NonNull LinearLayout advanceSearchSheet, @NonNull LinearLayout advanceSearchLayout,
            @NonNull Button resetButton, @NonNull Button cancelButton, @NonNull Button searchButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.barcodeButton = barcodeButton;
        this.sortButton = sortButton;
        this.advanceSearchButton = advanceSearchButton;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchMask = searchMask;
        this.advanceSearchSheet = advanceSearchSheet;
        this.advanceSearchLayout = advanceSearchLayout;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload; pass null and false for a detached tree.
     */
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's root for bind; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on break it holds the id that failed; for example, with
        // back_button found but search_field absent, the error names search_field and the other
        // fourteen ids are not searched.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.search_field;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) break missingId;
            id = R.id.clear_button;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) break missingId;
            id = R.id.barcode_button;
            ImageView barcodeButton = ViewBindings.findChildViewById(rootView, id);
            if (barcodeButton == null) break missingId;
            id = R.id.sort_button;
            ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) break missingId;
            id = R.id.advance_search_button;
            ImageView advanceSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (advanceSearchButton == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // Found as a RelativeLayout; it becomes the root of the OverlayFrameBinding built in
            // the return statement.
            id = R.id.search_mask;
            RelativeLayout searchMask = ViewBindings.findChildViewById(rootView, id);
            if (searchMask == null) break missingId;
            id = R.id.search_mask_frame;
            // The frame is searched only under searchMask, so a view with this id elsewhere in the
            // tree does not satisfy the check; the error then names search_mask_frame even though
            // search_mask itself was found.
            FrameLayout searchMaskFrame = ViewBindings.findChildViewById(searchMask, id);
            if (searchMaskFrame == null) break missingId;
            // The sheet and its inner layout are checked after the overlay, so an absent overlay
            // is reported before any sheet view.
            id = R.id.advance_search_sheet;
            LinearLayout advanceSearchSheet = ViewBindings.findChildViewById(rootView, id);
            if (advanceSearchSheet == null) break missingId;
            id = R.id.advance_search_layout;
            LinearLayout advanceSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (advanceSearchLayout == null) break missingId;
            // The three sheet buttons come last; if all three are absent the error names
            // reset_button only.
            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) break missingId;
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            id = R.id.search_button;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break missingId;
            // OverlayFrameBinding is created through its constructor with views already checked
            // here, not through its own bind, and the root must be a CoordinatorLayout for the
            // cast to succeed.
            return new SearchFragmentBinding((CoordinatorLayout) rootView, backButton, searchField, clearButton,
                    barcodeButton, sortButton, advanceSearchButton, progressBar, emptyView, recyclerView,
                    new OverlayFrameBinding(searchMask, searchMaskFrame), advanceSearchSheet, advanceSearchLayout,
                    resetButton, cancelButton, searchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
