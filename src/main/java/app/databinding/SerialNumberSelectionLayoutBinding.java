package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.BarcodeScannerView;
import databinding.ToolbarLayoutBinding;

/**
 * View binding for res/layout/serial_number_selection_layout.xml.
 */
public class SerialNumberSelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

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

    private long mDirtyFlags = -1L;

    public SerialNumberSelectionLayoutBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull BarcodeScannerView barcodeScanner, @NonNull BarcodeScannerView secondaryBarcodeScanner, @NonNull ProgressBar barcodeScanProgress, @NonNull ProgressBar secondaryBarcodeScanProgress, @NonNull SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding selectedSerialNumbersLayout, @NonNull LinearLayout emptyStateLayout, @NonNull LinearLayout selectionContainer, @NonNull AppBarLayout appBar, @NonNull LinearLayout binInformationLayout, @NonNull SerialNumberSelectionLayoutQuantitySummaryBinding quantitySummary, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull SerialNumberQuantityDetailsBinding quantityDetails, @NonNull TextView binInformationText, @NonNull Button saveButton, @NonNull Button cancelButton, @NonNull View loadingView, @NonNull LinearLayout paymentDetailsContainer, @NonNull TextView amountReceivedView) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.secondaryBarcodeScanner = secondaryBarcodeScanner;
        this.barcodeScanProgress = barcodeScanProgress;
        this.secondaryBarcodeScanProgress = secondaryBarcodeScanProgress;
        this.selectedSerialNumbersLayout = selectedSerialNumbersLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.selectionContainer = selectionContainer;
        this.appBar = appBar;
        this.binInformationLayout = binInformationLayout;
        this.quantitySummary = quantitySummary;
        this.toolbarLayout = toolbarLayout;
        this.quantityDetails = quantityDetails;
        this.binInformationText = binInformationText;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.loadingView = loadingView;
        this.paymentDetailsContainer = paymentDetailsContainer;
        this.amountReceivedView = amountReceivedView;
        setRootTag(rootView);
        invalidateAll();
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerialNumberSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerialNumberSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.serial_number_selection_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SerialNumberSelectionLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barcode_scanner;
            BarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanner == null) {
                break missingId;
            }
            id = R.id.secondary_barcode_scanner;
            BarcodeScannerView secondaryBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (secondaryBarcodeScanner == null) {
                break missingId;
            }
            id = R.id.barcode_scan_progress;
            ProgressBar barcodeScanProgress = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanProgress == null) {
                break missingId;
            }
            id = R.id.secondary_barcode_scan_progress;
            ProgressBar secondaryBarcodeScanProgress = ViewBindings.findChildViewById(rootView, id);
            if (secondaryBarcodeScanProgress == null) {
                break missingId;
            }
            id = R.id.selected_serial_numbers_layout;
            View selectedSerialNumbersLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (selectedSerialNumbersLayoutView == null) {
                break missingId;
            }
            SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding selectedSerialNumbersLayout = SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding.bind(selectedSerialNumbersLayoutView);
            id = R.id.empty_state_layout;
            LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }
            id = R.id.selection_container;
            LinearLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectionContainer == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.bin_information_layout;
            LinearLayout binInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (binInformationLayout == null) {
                break missingId;
            }
            id = R.id.quantity_summary;
            View quantitySummaryView = ViewBindings.findChildViewById(rootView, id);
            if (quantitySummaryView == null) {
                break missingId;
            }
            SerialNumberSelectionLayoutQuantitySummaryBinding quantitySummary = SerialNumberSelectionLayoutQuantitySummaryBinding.bind(quantitySummaryView);
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayoutView);
            id = R.id.quantity_details;
            View quantityDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (quantityDetailsView == null) {
                break missingId;
            }
            SerialNumberQuantityDetailsBinding quantityDetails = SerialNumberQuantityDetailsBinding.bind(quantityDetailsView);
            id = R.id.bin_information_text;
            TextView binInformationText = ViewBindings.findChildViewById(rootView, id);
            if (binInformationText == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.payment_details_container;
            LinearLayout paymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailsContainer == null) {
                break missingId;
            }
            id = R.id.amount_received_view;
            TextView amountReceivedView = ViewBindings.findChildViewById(rootView, id);
            if (amountReceivedView == null) {
                break missingId;
            }
            return new SerialNumberSelectionLayoutBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, barcodeScanner, secondaryBarcodeScanner, barcodeScanProgress, secondaryBarcodeScanProgress, selectedSerialNumbersLayout, emptyStateLayout, selectionContainer, appBar, binInformationLayout, quantitySummary, toolbarLayout, quantityDetails, binInformationText, saveButton, cancelButton, loadingView, paymentDetailsContainer, amountReceivedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
