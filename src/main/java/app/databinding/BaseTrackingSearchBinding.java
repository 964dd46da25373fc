package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.CustomSearchLayout;

/**
 * View binding for res/layout/base_tracking_search.xml.
 */
public final class BaseTrackingSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTrackingSearchFilterToolbarBinding filterToolbar;

    @NonNull
    public final BaseTrackingSearchBarcodeScannerBinding barcodeScanner;

    @NonNull
    public final SelectedFilterBinding selectedFilter;

    @NonNull
    public final CustomSearchLayout searchLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public Object itemDetails;

    @Nullable
    public Object totalQuantity;

    @Nullable
    public Object unitConversions;

    @Nullable
    public Object showSearch;

    @NonNull
    public final ItemSummaryBinding itemSummary;

    @Nullable
    public Object warehouse;

    @Nullable
    public Object module;

    @Nullable
    public Object stockAvailable;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final LinearLayout coordinatorLayout;

    @NonNull
    public final BaseTrackingSearchLayoutTrackingHeadingBinding layoutTrackingHeading;

    @NonNull
    public final ScrollContentBinding scrollContent;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final BaseTrackingSearchLayoutEmptyViewBinding layoutEmptyView;

    @NonNull
    public final BaseTrackingSearchLayoutAddBatchesBinding layoutAddBatches;

    @NonNull
    public final CustomSearchLayout layoutSearchBar;

    @NonNull
    public final BaseTrackingSearchLayoutProgressBarBinding layoutProgressBar;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final BaseTrackingSearchPreferredBinLayoutBinding preferredBinLayout;

    public BaseTrackingSearchBinding(@NonNull LinearLayout rootView, @NonNull BaseTrackingSearchFilterToolbarBinding filterToolbar, @NonNull BaseTrackingSearchBarcodeScannerBinding barcodeScanner, @NonNull SelectedFilterBinding selectedFilter, @NonNull CustomSearchLayout searchLayout, @NonNull RecyclerView recyclerView, @NonNull ItemSummaryBinding itemSummary, @NonNull EmptyStateBinding emptyState, @NonNull EditText searchEditText, @NonNull ProgressBarBinding progressBar, @NonNull LinearLayout coordinatorLayout, @NonNull BaseTrackingSearchLayoutTrackingHeadingBinding layoutTrackingHeading, @NonNull ScrollContentBinding scrollContent, @NonNull RecyclerView rvList, @NonNull BaseTrackingSearchLayoutEmptyViewBinding layoutEmptyView, @NonNull BaseTrackingSearchLayoutAddBatchesBinding layoutAddBatches, @NonNull CustomSearchLayout layoutSearchBar, @NonNull BaseTrackingSearchLayoutProgressBarBinding layoutProgressBar, @NonNull LinearLayout listContainer, @NonNull BaseTrackingSearchPreferredBinLayoutBinding preferredBinLayout) {
        this.rootView = rootView;
        this.filterToolbar = filterToolbar;
        this.barcodeScanner = barcodeScanner;
        this.selectedFilter = selectedFilter;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.itemSummary = itemSummary;
        this.emptyState = emptyState;
        this.searchEditText = searchEditText;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.layoutTrackingHeading = layoutTrackingHeading;
        this.scrollContent = scrollContent;
        this.rvList = rvList;
        this.layoutEmptyView = layoutEmptyView;
        this.layoutAddBatches = layoutAddBatches;
        this.layoutSearchBar = layoutSearchBar;
        this.layoutProgressBar = layoutProgressBar;
        this.listContainer = listContainer;
        this.preferredBinLayout = preferredBinLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTrackingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTrackingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_tracking_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BaseTrackingSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.filter_toolbar;
            View filterToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (filterToolbarView == null) {
                break missingId;
            }
            BaseTrackingSearchFilterToolbarBinding filterToolbar = BaseTrackingSearchFilterToolbarBinding.bind(filterToolbarView);
            id = R.id.barcode_scanner;
            View barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScannerView == null) {
                break missingId;
            }
            BaseTrackingSearchBarcodeScannerBinding barcodeScanner = BaseTrackingSearchBarcodeScannerBinding.bind(barcodeScannerView);
            id = R.id.selected_filter;
            View selectedFilterView = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilterView == null) {
                break missingId;
            }
            SelectedFilterBinding selectedFilter = SelectedFilterBinding.bind(selectedFilterView);
            id = R.id.search_layout;
            CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.item_summary;
            View itemSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (itemSummaryView == null) {
                break missingId;
            }
            ItemSummaryBinding itemSummary = ItemSummaryBinding.bind(itemSummaryView);
            id = R.id.empty_state;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.search_edit_text;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.coordinator_layout;
            LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.layout_tracking_heading;
            View layoutTrackingHeadingView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrackingHeadingView == null) {
                break missingId;
            }
            BaseTrackingSearchLayoutTrackingHeadingBinding layoutTrackingHeading = BaseTrackingSearchLayoutTrackingHeadingBinding.bind(layoutTrackingHeadingView);
            id = R.id.scroll_content;
            View scrollContentView = ViewBindings.findChildViewById(rootView, id);
            if (scrollContentView == null) {
                break missingId;
            }
            ScrollContentBinding scrollContent = ScrollContentBinding.bind(scrollContentView);
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.layout_empty_view;
            View layoutEmptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyViewView == null) {
                break missingId;
            }
            BaseTrackingSearchLayoutEmptyViewBinding layoutEmptyView = BaseTrackingSearchLayoutEmptyViewBinding.bind(layoutEmptyViewView);
            id = R.id.layout_add_batches;
            View layoutAddBatchesView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddBatchesView == null) {
                break missingId;
            }
            BaseTrackingSearchLayoutAddBatchesBinding layoutAddBatches = BaseTrackingSearchLayoutAddBatchesBinding.bind(layoutAddBatchesView);
            id = R.id.layout_search_bar;
            CustomSearchLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchBar == null) {
                break missingId;
            }
            id = R.id.layout_progress_bar;
            View layoutProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBarView == null) {
                break missingId;
            }
            BaseTrackingSearchLayoutProgressBarBinding layoutProgressBar = BaseTrackingSearchLayoutProgressBarBinding.bind(layoutProgressBarView);
            id = R.id.list_container;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.preferred_bin_layout;
            View preferredBinLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (preferredBinLayoutView == null) {
                break missingId;
            }
            BaseTrackingSearchPreferredBinLayoutBinding preferredBinLayout = BaseTrackingSearchPreferredBinLayoutBinding.bind(preferredBinLayoutView);
            return new BaseTrackingSearchBinding((LinearLayout) rootView, filterToolbar, barcodeScanner, selectedFilter, searchLayout, recyclerView, itemSummary, emptyState, searchEditText, progressBar, coordinatorLayout, layoutTrackingHeading, scrollContent, rvList, layoutEmptyView, layoutAddBatches, layoutSearchBar, layoutProgressBar, listContainer, preferredBinLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
