/*
 * Wraps the inflated exception list screen so callers reach its toolbar, list, pull-to-refresh,
 * spinner and empty views as typed fields instead of repeated id lookups. Callers go through
 * inflate, which inflates the layout and hands the root to bind, or they call bind on a root they
 * already hold. bind looks up every required child, throws if any is absent, and only then calls
 * the constructor. Several public fields are second names for one view or binding, so code may use
 * either name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.ui.ZISwipeRefreshLayout;

/**
 * View binding for res/layout/exception_list.xml.
 */
public final class ExceptionListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ReceiptScanEmptyBinding bind;

    @NonNull
    public final ProgressBarBinding bind2;

    @NonNull
    public final InsetAwareRecyclerView findChildViewById3;

    @NonNull
    public final ZISwipeRefreshLayout findChildViewById4;

    @NonNull
    public final ToolbarBinding bind3;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LoadingSpinnerBinding loadingSpinner;

    @NonNull
    public final ExceptionListEmptyLayoutBinding emptyLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores the looked-up parts, then derives the alias fields from them: recycler, toolbar and
     * swipeRefresh are the same objects as findChildViewById3, bind3 and findChildViewById4.
     */
    public ExceptionListBinding(@NonNull LinearLayout rootView, @NonNull ReceiptScanEmptyBinding bind, @NonNull ProgressBarBinding bind2, @NonNull InsetAwareRecyclerView findChildViewById3, @NonNull ZISwipeRefreshLayout findChildViewById4, @NonNull ToolbarBinding bind3) {
        this.rootView = rootView;
        this.bind = bind;
        this.bind2 = bind2;
        this.findChildViewById3 = findChildViewById3;
        this.findChildViewById4 = findChildViewById4;
        this.bind3 = bind3;
        this.recycler = findChildViewById3;
        // Binds the spinner's root a second time, so loadingSpinner and bind2 are two separate
        // binding objects over one view.
        this.loadingSpinner = LoadingSpinnerBinding.bind(bind2.getRoot());
        // Searches the whole tree for empty_layout, an id that bind does not check, and binds it
        // only when a view is found; it is separate from the field bind, which comes from
        // exception_list_empty_layout.
        this.emptyLayout = rootView.findViewById(R.id.empty_layout) == null ? null : ExceptionListEmptyLayoutBinding.bind(rootView.findViewById(R.id.empty_layout));
        this.toolbar = bind3;
        this.swipeRefresh = findChildViewById4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExceptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExceptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build layout params for it; the
        // root is added by hand below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.exception_list, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExceptionListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the message names the first missing view; for example, a missing exception_list_recycler
        // stops the search before the swipe-refresh and toolbar lookups run.
        missingId: {
            id = R.id.exception_list_empty_layout;
            View bindView = ViewBindings.findChildViewById(rootView, id);
            if (bindView == null) {
                break missingId;
            }
            ReceiptScanEmptyBinding bind = ReceiptScanEmptyBinding.bind(bindView);
            id = R.id.exception_list_loading_spinner;
            View bind2View = ViewBindings.findChildViewById(rootView, id);
            if (bind2View == null) {
                break missingId;
            }
            ProgressBarBinding bind2 = ProgressBarBinding.bind(bind2View);
            id = R.id.exception_list_recycler;
            InsetAwareRecyclerView findChildViewById3 = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById3 == null) {
                break missingId;
            }
            id = R.id.exception_list_swipe_refresh_layout;
            ZISwipeRefreshLayout findChildViewById4 = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById4 == null) {
                break missingId;
            }
            id = R.id.exception_list_tool_bar;
            View bind3View = ViewBindings.findChildViewById(rootView, id);
            if (bind3View == null) {
                break missingId;
            }
            ToolbarBinding bind3 = ToolbarBinding.bind(bind3View);
            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ExceptionListBinding((LinearLayout) rootView, bind, bind2, findChildViewById3, findChildViewById4, bind3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
