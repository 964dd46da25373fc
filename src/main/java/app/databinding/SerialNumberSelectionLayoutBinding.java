package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.common.BarcodeScannerView;
import databinding.ToolbarLayoutBinding;

/**
 * Data binding for res/layout/serial_number_selection_layout.xml (root tag
 * "layout/serial_number_selection_layout_0"), which SerialNumberSelectionFragment inflates through
 * DataBindingUtil and the app's DataBinderMapperImpl builds in 21 slots: the coordinator root (0), the
 * collapsing toolbar, content and bottom containers (1 to 4, bound), the toolbar and scan sections (7,
 * 8, contained data bindings), and by id the app bar (9), the two scanners with their progress bars
 * (12/13, 15/16), the selection, empty-state and payment containers (10, 11, 14), the save button
 * (17) and the bin information row (18 to 20). The mapper hands those views to the constructor; the
 * screen's includes and the views it alone reads are found by id.
 */
public class SerialNumberSelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BarcodeScannerView barcodeScanner;

    @NonNull
    public final BarcodeScannerView secondaryBarcodeScanner;

    @NonNull
    public final ProgressBar barcodeScanProgress;

    @NonNull
    public final ProgressBar secondaryBarcodeScanProgress;

    @NonNull
    public final SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding selectedSerialNumbersLayout;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final LinearLayout selectionContainer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout binInformationLayout;

    @NonNull
    public final SerialNumberSelectionLayoutQuantitySummaryBinding quantitySummary;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final SerialNumberQuantityDetailsBinding quantityDetails;

    @NonNull
    public final TextView binInformationText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final View loadingView;

    @NonNull
    public final LinearLayout paymentDetailsContainer;

    @NonNull
    public final TextView amountReceivedView;

    @Nullable
    protected Object mItemDetails;

    @Nullable
    protected Object mTotalQuantity;

    @Nullable
    protected Object mUnitConversion;

    @Nullable
    protected Object mWarehouseName;

    /** The content container (slot 4), bound. */
    @NonNull
    public final LinearLayout layout4;

    /** The scan section include (slot 8). */
    @Nullable
    public final ScanSectionBinding include8;

    /** The toolbar section include (slot 7). */
    @Nullable
    public final ToolbarSectionBinding include7;

    /** The root coordinator (slot 0). */
    @NonNull
    public final InsetAwareCoordinatorLayout coordinator0;

    /** Set to -1 by the mapper once built, so the first executeBindings runs everything. */
    public long mDirtyFlags = -1L;

    /** The toolbar and scan sections, included in the collapsing toolbar (1) and content (2). */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /** Views found by id rather than by binding tag. */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"toolbar_section"}, new int[]{7}, new int[]{R.layout.toolbar_section});
        sIncludes.setIncludes(2, new String[]{"scan_section"}, new int[]{8}, new int[]{R.layout.scan_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout, 5);
        sViewsWithIds.put(R.id.serial_numbers_included, 6);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.selection_container, 10);
        sViewsWithIds.put(R.id.empty_state_layout, 11);
        sViewsWithIds.put(R.id.barcode_scanner, 12);
        sViewsWithIds.put(R.id.barcode_scan_progress, 13);
        sViewsWithIds.put(R.id.payment_details_container, 14);
        sViewsWithIds.put(R.id.secondary_barcode_scanner, 15);
        sViewsWithIds.put(R.id.secondary_barcode_scan_progress, 16);
        sViewsWithIds.put(R.id.save_button, 17);
        sViewsWithIds.put(R.id.bin_information_layout, 18);
        sViewsWithIds.put(R.id.bin_information_text, 19);
        sViewsWithIds.put(R.id.bin_information_icon, 20);
    }

    /**
     * The form the app's mapper builds: the views of its slots, in its order. include6 (the selected
     * serial numbers the mapper checks) and include5 are part of the layout the screen reaches through
     * selectedSerialNumbersLayout and its own includes.
     */
    public SerialNumberSelectionLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull LinearLayout layout4,
            @NonNull BarcodeScannerView scanner15, @NonNull ProgressBar bar16, @NonNull InsetAwareLinearLayout insetLayout18,
            @Nullable ScanSectionBinding include8, @NonNull BarcodeScannerView scanner12, @NonNull ProgressBar bar13,
            @NonNull LinearLayout layout10, @Nullable ToolbarSectionBinding include7,
            @NonNull InsetAwareCoordinatorLayout coordinator0, @NonNull LinearLayout layout11,
            @NonNull RobotoRegularButton button17, @Nullable SerialNumbersIncludedBinding include6,
            @NonNull LinearLayout layout14, @Nullable IncludedLayoutBinding include5, @NonNull AppBarLayout appBar9,
            @NonNull RobotoRegularTextView text19) {
        super(bindingComponent, root, 0);
        this.rootView = root;
        this.layout4 = layout4;
        this.include8 = include8;
        this.include7 = include7;
        this.coordinator0 = coordinator0;
        this.barcodeScanner = scanner12;
        this.barcodeScanProgress = bar13;
        this.secondaryBarcodeScanner = scanner15;
        this.secondaryBarcodeScanProgress = bar16;
        this.selectionContainer = layout10;
        this.emptyStateLayout = layout11;
        this.paymentDetailsContainer = layout14;
        this.appBar = appBar9;
        this.binInformationLayout = insetLayout18;
        this.binInformationText = text19;
        this.saveButton = button17;
        this.selectedSerialNumbersLayout = SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding.bind(
                root.findViewById(R.id.selected_serial_numbers_layout));
        this.quantitySummary = SerialNumberSelectionLayoutQuantitySummaryBinding.bind(root.findViewById(R.id.quantity_summary));
        this.toolbarLayout = ToolbarLayoutBinding.bind(root.findViewById(R.id.toolbar_layout));
        this.quantityDetails = SerialNumberQuantityDetailsBinding.bind(root.findViewById(R.id.quantity_details));
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.amountReceivedView = root.findViewById(R.id.amount_received_view);
    }

    public void setItemDetails(@Nullable Object itemDetails) {
        this.mItemDetails = itemDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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

    public void setUnitConversion(@Nullable Object unitConversion) {
        this.mUnitConversion = unitConversion;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Object getUnitConversion() {
        return mUnitConversion;
    }

    public void setWarehouseName(@Nullable Object warehouseName) {
        this.mWarehouseName = warehouseName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public Object getWarehouseName() {
        return mWarehouseName;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
