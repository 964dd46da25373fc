/*
 * Binds the native scan item-selection screen. inflate inflates native_scan_item_sel_layout
 * detached, attaches it on request, and bind resolves every required child. Four children are
 * nested layouts, and each is wrapped by its own binding class's bind: item details, barcode scan,
 * open-register button and warning banner. The other four children are plain views. The root must
 * be a RelativeLayout. Every field is final and set once in the constructor, so a binding reflects
 * the view tree found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import databinding.ItemDetailsLayoutBinding;

/**
 * View binding for res/layout/native_scan_item_sel_layout.xml.
 */
public final class SelectionData implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ItemDetailsLayoutBinding itemDetails;

    @NonNull
    public final BarcodeScanBinding nativeBarcode;

    @NonNull
    public final OpenRegisterButtonBinding openRegisterButton;

    @NonNull
    public final ItemSelectionState registerWarningBanner;

    @NonNull
    public final ImageButton startScannerButton;

    @NonNull
    public final RobotoMediumTextView totalItems;

    @NonNull
    public final LinearLayout totalItemsLayout;

    @NonNull
    public final RobotoMediumTextView viewCartBtn;

    public SelectionData(@NonNull RelativeLayout rootView, @NonNull ItemDetailsLayoutBinding itemDetails, @NonNull BarcodeScanBinding nativeBarcode, @NonNull OpenRegisterButtonBinding openRegisterButton, @NonNull ItemSelectionState registerWarningBanner, @NonNull ImageButton startScannerButton, @NonNull RobotoMediumTextView totalItems, @NonNull LinearLayout totalItemsLayout, @NonNull RobotoMediumTextView viewCartBtn) {
        this.rootView = rootView;
        this.itemDetails = itemDetails;
        this.nativeBarcode = nativeBarcode;
        this.openRegisterButton = openRegisterButton;
        this.registerWarningBanner = registerWarningBanner;
        this.startScannerButton = startScannerButton;
        this.totalItems = totalItems;
        this.totalItemsLayout = totalItemsLayout;
        this.viewCartBtn = viewCartBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionData inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root's layout_ attributes against
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's root. Attaching happens through
        // addView only when asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.native_scan_item_sel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SelectionData bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the id of the first
        // child that was not found.
        int id;
        // Any failed lookup leaves the labeled block, and only a complete set of children reaches
        // the return. Checks run in field order. For example, if item_details_layout exists but
        // native_barcode_layout does not, the error names native_barcode_layout, and the item
        // details binding already built is discarded.
        missingId: {
            id = R.id.item_details_layout;
            View itemDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetailsView == null) {
                break missingId;
            }
            // The nested binding is built before the next lookup. A failure inside
            // ItemDetailsLayoutBinding.bind therefore surfaces before any later ids are checked.
            ItemDetailsLayoutBinding itemDetails = ItemDetailsLayoutBinding.bind(itemDetailsView);
            id = R.id.native_barcode_layout;
            View nativeBarcodeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeBarcodeView == null) {
                break missingId;
            }
            BarcodeScanBinding nativeBarcode = BarcodeScanBinding.bind(nativeBarcodeView);
            id = R.id.open_register_button;
            View openRegisterButtonView = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterButtonView == null) {
                break missingId;
            }
            OpenRegisterButtonBinding openRegisterButton = OpenRegisterButtonBinding.bind(openRegisterButtonView);
            id = R.id.register_warning_banner;
            View registerWarningBannerView = ViewBindings.findChildViewById(rootView, id);
            if (registerWarningBannerView == null) {
                break missingId;
            }
            ItemSelectionState registerWarningBanner = ItemSelectionState.bind(registerWarningBannerView);
            id = R.id.start_scanner_button;
            ImageButton startScannerButton = ViewBindings.findChildViewById(rootView, id);
            if (startScannerButton == null) {
                break missingId;
            }
            id = R.id.total_items;
            RobotoMediumTextView totalItems = ViewBindings.findChildViewById(rootView, id);
            if (totalItems == null) {
                break missingId;
            }
            id = R.id.total_items_layout;
            LinearLayout totalItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalItemsLayout == null) {
                break missingId;
            }
            id = R.id.view_cart_btn;
            RobotoMediumTextView viewCartBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewCartBtn == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a RelativeLayout; any other root throws
            // ClassCastException here.
            return new SelectionData((RelativeLayout) rootView, itemDetails, nativeBarcode, openRegisterButton, registerWarningBanner, startScannerButton, totalItems, totalItemsLayout, viewCartBtn);
        }
        // Reached only through a break. getResourceName turns the int id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
