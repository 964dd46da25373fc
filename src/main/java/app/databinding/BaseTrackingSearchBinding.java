/*
 * Abstract data binding for the base tracking search layout. The constructor takes the views the
 * data binding framework resolved and hands ViewDataBinding the root and a count of observed local
 * fields. It then searches the root for a set of optional sections and wraps each one it finds in
 * that section's own view binding class from this package. A section whose id is absent stays
 * null. The variable setters are abstract, and inflate and bind both go through DataBindingUtil's
 * default component, so the concrete class comes from the data binding mapper for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.invoice.model.common.UnitConversions;
import com.zoho.invoice.model.list.ItemsList;

/**
 * Data binding of res/layout/base_tracking_search_layout.xml, the batch/serial number search sheet;
 * ItemsFragmentBinding binds it. Variables: the search query, SKU, unit conversions, item, title,
 * enabled flag and hint, forwarded to the search section and the item summary. The sheets'
 * optional sections (filter toolbar, barcode scanner counts, tracking heading, batch list, empty
 * and progress views) are plain view bindings looked up by id, null when the layout lacks them.
 */
public abstract class BaseTrackingSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final BarcodeScannerSectionBinding searchBinding;
    @Nullable
    public final EmptyStateBinding2 emptyBinding;
    @NonNull
    public final ItemSummaryBinding unitBinding;
    @NonNull
    public final LinearLayout preferredBinLayout;
    @Nullable
    public final SelectedFilterBinding selectedFilter;
    @Nullable
    public final ProgressBarBinding progressBar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CustomSearchLayout searchLayout;
    @Nullable
    public final FilterListToolbarBinding toolbarBinding;

    /**
     * The framework does not pass in these fields; the constructor fills each one by its own
     * lookup, so each can be null independently of the others.
     */
    @Nullable
    public final BaseTrackingSearchFilterToolbarBinding filterToolbar;
    @Nullable
    public final BaseTrackingSearchBarcodeScannerBinding barcodeScanner;
    @Nullable
    public final EmptyStateBinding emptyState;
    @Nullable
    public final BaseTrackingSearchLayoutTrackingHeadingBinding layoutTrackingHeading;
    @Nullable
    public final ScrollContentBinding scrollContent;
    @Nullable
    public final RecyclerView rvList;
    @Nullable
    public final BaseTrackingSearchLayoutEmptyViewBinding layoutEmptyView;
    @Nullable
    public final BaseTrackingSearchLayoutAddBatchesBinding layoutAddBatches;
    @Nullable
    public final CustomSearchLayout layoutSearchBar;
    @Nullable
    public final BaseTrackingSearchLayoutProgressBarBinding layoutProgressBar;
    @Nullable
    public final LinearLayout listContainer;

    /** Values the serial number sheet hands the layout. */
    @Nullable
    public Object itemDetails;
    /**
     * These are plain public fields with no setter, so assigning one does not request a rebind,
     * unlike the abstract setters below.
     */
    @Nullable
    public Object totalQuantity;
    @Nullable
    public Object unitConversions;
    @Nullable
    public Object showSearch;
    @Nullable
    public Object warehouse;
    @Nullable
    public Object module;
    @Nullable
    public Object stockAvailable;

    /**
     * Storage for the seven layout variables. They are protected so that the implementing subclass
     * can keep the values its setters receive.
     */
    @Nullable
    protected String mSearchQuery;
    @Nullable
    protected String mSku;
    @Nullable
    protected UnitConversions mUnitConversions;
    @Nullable
    protected ItemsList mItem;
    @Nullable
    protected String mTitleText;
    @Nullable
    protected Boolean mEnabledFlag;
    @Nullable
    protected String mHint;

    /** The two local fields are the search section and the item summary, whose changes are watched. */
    protected BaseTrackingSearchBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout, RecyclerView recyclerView, LinearLayout headerLayout, BarcodeScannerSectionBinding searchBinding, EmptyStateBinding2 emptyBinding, ItemSummaryBinding unitBinding, LinearLayout preferredBinLayout, SelectedFilterBinding selectedFilter, ProgressBarBinding progressBar, RelativeLayout rootLayout, CoordinatorLayout coordinatorLayout, CustomSearchLayout searchLayout, FilterListToolbarBinding toolbarBinding) {
        // The count given here sizes the base class's table of observed local fields, so it must
        // match the number of field ids the subclass registers listeners for.
        super(bindingComponent, root, 2);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.searchBinding = searchBinding;
        this.emptyBinding = emptyBinding;
        this.unitBinding = unitBinding;
        this.preferredBinLayout = preferredBinLayout;
        this.selectedFilter = selectedFilter;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.searchLayout = searchLayout;
        this.toolbarBinding = toolbarBinding;
        // findChildViewById searches the root's descendants, not the root itself. A section is
        // bound only when its view is found, so a layout without it yields null instead of an
        // exception. A section that is found but lacks one of its own required children still
        // makes that section's bind throw from inside this constructor.
        View view = ViewBindings.findChildViewById(root, R.id.filter_toolbar);
        this.filterToolbar = view != null ? BaseTrackingSearchFilterToolbarBinding.bind(view) : null;
        view = ViewBindings.findChildViewById(root, R.id.barcode_scanner);
        this.barcodeScanner = view != null ? BaseTrackingSearchBarcodeScannerBinding.bind(view) : null;
        view = ViewBindings.findChildViewById(root, R.id.empty_state);
        this.emptyState = view != null ? EmptyStateBinding.bind(view) : null;
        view = ViewBindings.findChildViewById(root, R.id.layout_tracking_heading);
        this.layoutTrackingHeading = view != null ? BaseTrackingSearchLayoutTrackingHeadingBinding.bind(view) : null;
        view = ViewBindings.findChildViewById(root, R.id.scroll_content);
        this.scrollContent = view != null ? ScrollContentBinding.bind(view) : null;
        // Stored as the raw view with no wrapper binding. The generic lookup casts it to the field
        // type, so a view of another type under this id fails with ClassCastException.
        this.rvList = ViewBindings.findChildViewById(root, R.id.rv_list);
        view = ViewBindings.findChildViewById(root, R.id.layout_empty_view);
        this.layoutEmptyView = view != null ? BaseTrackingSearchLayoutEmptyViewBinding.bind(view) : null;
        view = ViewBindings.findChildViewById(root, R.id.layout_add_batches);
        this.layoutAddBatches = view != null ? BaseTrackingSearchLayoutAddBatchesBinding.bind(view) : null;
        this.layoutSearchBar = ViewBindings.findChildViewById(root, R.id.layout_search_bar);
        view = ViewBindings.findChildViewById(root, R.id.layout_progress_bar);
        this.layoutProgressBar = view != null ? BaseTrackingSearchLayoutProgressBarBinding.bind(view) : null;
        this.listContainer = ViewBindings.findChildViewById(root, R.id.list_container);
    }

    /**
     * The seven variable setters all accept null and have no body here; how each value reaches the
     * views is left to the implementing class.
     */
    public abstract void setSearchQuery(@Nullable String searchQuery);

    public abstract void setSku(@Nullable String sku);

    public abstract void setUnitConversions(@Nullable UnitConversions unitConversions);

    public abstract void setItem(@Nullable ItemsList item);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    public abstract void setHint(@Nullable String hint);

    @NonNull
    public static BaseTrackingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    /** Inflates base_tracking_search_layout; the app's mapper builds ItemsFragmentBinding for it. */
    @NonNull
    public static BaseTrackingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal asks the data binding mapper for the class registered for this layout
        // id, so the object returned is the mapper's class. The type parameter only fixes the
        // static type seen by the caller.
        return ViewDataBinding.<BaseTrackingSearchBinding>inflateInternal(inflater, R.layout.base_tracking_search_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTrackingSearchBinding bind(@NonNull View view) {
        // Binds an already inflated view through the default component. The cast assumes that the
        // mapper's class for this layout id extends this one, or a ClassCastException follows.
        return (BaseTrackingSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_tracking_search_layout);
    }
}
