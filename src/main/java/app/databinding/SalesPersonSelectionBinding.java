/*
 * Gathers the views of the salesperson selection bottom sheet: a close button, the list and a
 * title. It also holds three included sections, the progress bar, the search box and the empty
 * state, each wrapped in its own binding. bind resolves nine required views in order and throws a
 * NullPointerException naming the first missing id. The constructor then looks up the header,
 * progress layout and list layout with findViewById under the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * View binding for res/layout/sales_person_selection.xml.
 */
public final class SalesPersonSelectionBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; the trailing underscore separates it from rootView,
     * which is a child with id root_view inside this layout.
     */
    @NonNull
    public final RelativeLayout rootView_;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView spList;

    /**
     * Binding of the included progress section; bind wraps the view found under id progress rather
     * than exposing it directly.
     */
    @NonNull
    public final ProgressBarBinding progress;

    @NonNull
    public final SearchLayoutBinding searchLayout;

    @NonNull
    public final EmptyStateBinding2 emptyState;

    @NonNull
    public final MaterialCardView bottomSheetRootView;

    @NonNull
    public final RobotoMediumTextView title;

    /**
     * The inset-aware child with id root_view, not the root of the layout; getRoot returns
     * rootView_.
     */
    @NonNull
    public final InsetAwareLinearLayout rootView;

    @NonNull
    public final SalesPersonSelectionHeaderBinding header;

    @NonNull
    public final SalesPersonSelectionProgressLayoutBinding progressLayout;

    @NonNull
    public final LinearLayout listLayout;

    public SalesPersonSelectionBinding(@NonNull RelativeLayout rootView_, @NonNull AppCompatImageView closeButton, @NonNull RecyclerView spList, @NonNull ProgressBarBinding progress, @NonNull SearchLayoutBinding searchLayout, @NonNull EmptyStateBinding2 emptyState, @NonNull MaterialCardView bottomSheetRootView, @NonNull RobotoMediumTextView title, @NonNull InsetAwareLinearLayout rootView) {
        this.rootView_ = rootView_;
        this.closeButton = closeButton;
        this.spList = spList;
        this.progress = progress;
        this.searchLayout = searchLayout;
        this.emptyState = emptyState;
        this.bottomSheetRootView = bottomSheetRootView;
        this.title = title;
        this.rootView = rootView;
        // Resolved here by findViewById under rootView_ rather than in bind, so they are filled on
        // every path that constructs the binding, including direct constructor calls.
        this.header = SalesPersonSelectionHeaderBinding.bind(rootView_.findViewById(R.id.header));
        this.progressLayout = SalesPersonSelectionProgressLayoutBinding.bind(rootView_.findViewById(R.id.progress_layout));
        this.listLayout = rootView_.findViewById(R.id.list_layout);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static SalesPersonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesPersonSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.sales_person_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesPersonSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.sp_list;
            RecyclerView spList = ViewBindings.findChildViewById(rootView, id);
            if (spList == null) {
                break missingId;
            }
            id = R.id.progress;
            // Included layouts are first found as plain Views so a missing one still reports its
            // id; only then is the nested binding built from it.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            ProgressBarBinding progress = ProgressBarBinding.bind(progressView);
            id = R.id.search_layout;
            View searchLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (searchLayoutView == null) {
                break missingId;
            }
            SearchLayoutBinding searchLayout = SearchLayoutBinding.bind(searchLayoutView);
            id = R.id.empty_state;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding2 emptyState = EmptyStateBinding2.bind(emptyStateView);
            id = R.id.bottom_sheet_root_view;
            MaterialCardView bottomSheetRootView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetRootView == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.root_view;
            // Named childRootView because the parameter rootView is the layout root; this is the
            // child with id root_view.
            InsetAwareLinearLayout childRootView = ViewBindings.findChildViewById(rootView, id);
            if (childRootView == null) {
                break missingId;
            }
            // The cast requires the layout root to be a RelativeLayout; the nine views go to the
            // constructor in field order.
            return new SalesPersonSelectionBinding((RelativeLayout) rootView, closeButton, spList, progress, searchLayout, emptyState, bottomSheetRootView, title, childRootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
