/*
 * Holds a data binding for the batch list screen: direct references to its app bar, scanner views,
 * progress rows, buttons, lists and containers, plus nested bindings for the included footer,
 * toolbar, quantity header, empty state and balance sections. bind resolves all of them and throws
 * on the first absent id; the constructor then tags the root and marks everything dirty. Each of
 * the three variable setters stores a value, sets one bit in mDirtyFlags under the instance lock
 * and requests a rebind. executeBindings later takes and clears those bits, and hasPendingBindings
 * reports whether any remain set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.BarcodeScannerView;

/**
 * View binding for res/layout/batch_list.xml.
 */
public class BatchListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BarcodeScannerView barcodeScannerView;

    @NonNull
    public final BarcodeScannerView collapsedBarcodeScannerView;

    @NonNull
    public final LinearLayout scanProgressLayout;

    @NonNull
    public final LinearLayout collapsedScanProgressLayout;

    /**
     * Nested binding built from the view with id footer_layout, so the footer's own child is
     * checked at the moment this binding is bound.
     */
    @NonNull
    public final BatchListFooterLayoutBinding footerLayout;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final BatchListQuantityHeaderBinding quantityHeader;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final RecyclerView batchList;

    @NonNull
    public final BatchListEmptyStateBinding emptyState;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final View emptyView;

    @NonNull
    public final LinearLayout batchesLayout;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final BatchListBalanceLayoutBinding balanceLayout;

    @NonNull
    public final RecyclerView batchRecyclerView;

    @NonNull
    public final View removeBatchView;

    /**
     * Tracked by bit 0x1 of mDirtyFlags.
     */
    @Nullable
    protected Object mItemDetails;

    /**
     * Tracked by bit 0x2 of mDirtyFlags.
     */
    @Nullable
    protected Object mTotalQuantity;

    /**
     * Tracked by bit 0x4 of mDirtyFlags.
     */
    @Nullable
    protected Object mWarehouseName;

    /**
     * Holds one bit per variable: 0x1 item details, 0x2 total quantity, 0x4 warehouse name. -1L
     * sets every bit, so a new or invalidated binding treats all variables as changed. It is read
     * and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags = -1L;

    public BatchListBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull BarcodeScannerView barcodeScannerView, @NonNull BarcodeScannerView collapsedBarcodeScannerView, @NonNull LinearLayout scanProgressLayout, @NonNull LinearLayout collapsedScanProgressLayout, @NonNull BatchListFooterLayoutBinding footerLayout, @NonNull ToolbarBinding toolbarLayout, @NonNull BatchListQuantityHeaderBinding quantityHeader, @NonNull Button cancelButton, @NonNull Button doneButton, @NonNull LinearLayout locationLayout, @NonNull RecyclerView batchList, @NonNull BatchListEmptyStateBinding emptyState, @NonNull LinearLayout listContainer, @NonNull View bottomBar, @NonNull View emptyView, @NonNull LinearLayout batchesLayout, @NonNull LinearLayout summaryLayout, @NonNull LinearLayout container, @NonNull BatchListBalanceLayoutBinding balanceLayout, @NonNull RecyclerView batchRecyclerView, @NonNull View removeBatchView) {
        // The trailing 0 tells the base class there are no observable fields to watch, which
        // matches onFieldChange never reporting a change.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.appBar = appBar;
        this.barcodeScannerView = barcodeScannerView;
        this.collapsedBarcodeScannerView = collapsedBarcodeScannerView;
        this.scanProgressLayout = scanProgressLayout;
        this.collapsedScanProgressLayout = collapsedScanProgressLayout;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.quantityHeader = quantityHeader;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.locationLayout = locationLayout;
        this.batchList = batchList;
        this.emptyState = emptyState;
        this.listContainer = listContainer;
        this.bottomBar = bottomBar;
        this.emptyView = emptyView;
        this.batchesLayout = batchesLayout;
        this.summaryLayout = summaryLayout;
        this.container = container;
        this.balanceLayout = balanceLayout;
        this.batchRecyclerView = batchRecyclerView;
        this.removeBatchView = removeBatchView;
        // Tags the root so the data binding library can find this binding again from the view;
        // invalidateAll then schedules the first full pass with every bit set.
        setRootTag(rootView);
        invalidateAll();
    }

    public void setItemDetails(@Nullable Object itemDetails) {
        this.mItemDetails = itemDetails;
        // The flag is set under the same lock that executeBindings uses to read and clear
        // mDirtyFlags, so a bit set here cannot fall between that read and that clear.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass rather than binding at once, so several setter calls made before it
        // runs add up. For example, setItemDetails then setTotalQuantity leaves mDirtyFlags at
        // 0x3.
        requestRebind();
    }

    @Nullable
    public Object getItemDetails() {
        return mItemDetails;
    }

    public void setTotalQuantity(@Nullable Object totalQuantity) {
        this.mTotalQuantity = totalQuantity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public Object getTotalQuantity() {
        return mTotalQuantity;
    }

    /**
     * Marks bit 0x4 and requests a rebind in the same way as the other two setters.
     */
    public void setWarehouseName(@Nullable Object warehouseName) {
        this.mWarehouseName = warehouseName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Object getWarehouseName() {
        return mWarehouseName;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry point for the data binding library. Id 35 goes to setItemDetails and 60 to
        // setTotalQuantity; any other id returns false, which tells the caller this binding did
        // not take the value.
        if (variableId == 35) {
            setItemDetails((Object) variable);
            return true;
        }
        if (variableId == 60) {
            setTotalQuantity((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registers no observable fields (see the 0 passed to
        // super).
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction, after invalidateAll or after any setter, until
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1L marks every variable bit at once, including bits of variables that no setter has
            // touched yet.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags in one locked step, so a bit a setter sets on another
        // thread is either in this copy or still pending afterwards. After this step
        // hasPendingBindings returns false until the next setter call or invalidateAll.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; if attachToParent is true with a null parent,
        // the call fails at addView.
        View root = inflater.inflate(R.layout.batch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchListBinding bind(@NonNull View rootView) {
        // Uses the same scheme as the other bindings: id follows the current lookup, so the
        // exception after the block names the one view that was missing.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.barcode_scanner_view;
            BarcodeScannerView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScannerView == null) {
                break missingId;
            }
            id = R.id.collapsed_barcode_scanner_view;
            BarcodeScannerView collapsedBarcodeScannerView = ViewBindings.findChildViewById(rootView, id);
            if (collapsedBarcodeScannerView == null) {
                break missingId;
            }
            id = R.id.scan_progress_layout;
            LinearLayout scanProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanProgressLayout == null) {
                break missingId;
            }
            id = R.id.collapsed_scan_progress_layout;
            LinearLayout collapsedScanProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsedScanProgressLayout == null) {
                break missingId;
            }
            // For an included layout, the root of the include is found first and only then handed
            // to the nested binding's bind. The null check here covers the include itself; a
            // missing child inside it is reported by that nested bind.
            id = R.id.footer_layout;
            View footerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (footerLayoutView == null) {
                break missingId;
            }
            // BatchListFooterLayoutBinding.bind throws its own NullPointerException if save_button
            // is absent inside the footer, so that failure names the inner id rather than
            // footer_layout.
            BatchListFooterLayoutBinding footerLayout = BatchListFooterLayoutBinding.bind(footerLayoutView);
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);
            id = R.id.quantity_header;
            View quantityHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (quantityHeaderView == null) {
                break missingId;
            }
            BatchListQuantityHeaderBinding quantityHeader = BatchListQuantityHeaderBinding.bind(quantityHeaderView);
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.done_button;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.location_layout;
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }
            id = R.id.batch_list;
            RecyclerView batchList = ViewBindings.findChildViewById(rootView, id);
            if (batchList == null) {
                break missingId;
            }
            id = R.id.empty_state;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            // BatchListEmptyStateBinding.bind likewise requires a view with id empty_state_view
            // inside this include, and throws naming it if it is absent.
            BatchListEmptyStateBinding emptyState = BatchListEmptyStateBinding.bind(emptyStateView);
            id = R.id.list_container;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.batches_layout;
            LinearLayout batchesLayout = ViewBindings.findChildViewById(rootView, id);
            if (batchesLayout == null) {
                break missingId;
            }
            id = R.id.summary_layout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.balance_layout;
            View balanceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayoutView == null) {
                break missingId;
            }
            // balance_layout must contain all six views that BatchListBalanceLayoutBinding.bind
            // looks for, or that bind throws before this method goes on.
            BatchListBalanceLayoutBinding balanceLayout = BatchListBalanceLayoutBinding.bind(balanceLayoutView);
            id = R.id.batch_recycler_view;
            RecyclerView batchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (batchRecyclerView == null) {
                break missingId;
            }
            id = R.id.remove_batch_view;
            View removeBatchView = ViewBindings.findChildViewById(rootView, id);
            if (removeBatchView == null) {
                break missingId;
            }
            // The lookups above run in the order failures are reported, starting with app_bar, so
            // when several views are missing only the first one appears in the message. The cast
            // needs a LinearLayout root, and getDefaultComponent supplies the binding component
            // passed to the base class.
            return new BatchListBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, appBar, barcodeScannerView, collapsedBarcodeScannerView, scanProgressLayout, collapsedScanProgressLayout, footerLayout, toolbarLayout, quantityHeader, cancelButton, doneButton, locationLayout, batchList, emptyState, listContainer, bottomBar, emptyView, batchesLayout, summaryLayout, container, balanceLayout, batchRecyclerView, removeBatchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
