/*
 * Binds a search row whose root is a LinearLayout holding seven required children, among them an
 * input field, a barcode scanner view, a progress bar and action views. inflate builds the tree
 * from the tracking_details_search_layout resource and passes the detached root to bind. bind
 * looks the children up in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only when all seven are found does it call the constructor,
 * which stores the references without further checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.common.BarcodeScannerView;

/**
 * View binding for res/layout/tracking_details_search_layout.xml.
 */
public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BarcodeScannerView barcodeIcon;

    @NonNull
    public final AppCompatImageView clearSearch;

    @NonNull
    public final LinearLayout createNewItemButton;

    /**
     * Typed as a plain View because only its presence is needed; no widget-specific methods are
     * exposed for the divider.
     */
    @NonNull
    public final View iconDivider;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * A LinearLayout child inside this row, distinct from the SearchLayoutBinding type that other
     * bindings use for an included search layout.
     */
    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final RobotoRegularEditText searchText;

    public SearchBarBinding2(@NonNull LinearLayout rootView, @NonNull BarcodeScannerView barcodeIcon, @NonNull AppCompatImageView clearSearch, @NonNull LinearLayout createNewItemButton, @NonNull View iconDivider, @NonNull ProgressBar progressbar, @NonNull LinearLayout searchLayout, @NonNull RobotoRegularEditText searchText) {
        this.rootView = rootView;
        this.barcodeIcon = barcodeIcon;
        this.clearSearch = clearSearch;
        this.createNewItemButton = createNewItemButton;
        this.iconDivider = iconDivider;
        this.progressbar = progressbar;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This class inflates tracking_details_search_layout; attachToParent true needs a non-null
        // parent because addView is called on it.
        View root = inflater.inflate(R.layout.tracking_details_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SearchBarBinding2 bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if barcode_icon and clear_search are
        // found but create_new_item_button is not, the error names create_new_item_button and the
        // remaining four ids are never searched.
        int id;
        missingId: {
            id = R.id.barcode_icon;
            BarcodeScannerView barcodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (barcodeIcon == null) {
                break missingId;
            }
            id = R.id.clear_search;
            AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }
            id = R.id.create_new_item_button;
            LinearLayout createNewItemButton = ViewBindings.findChildViewById(rootView, id);
            if (createNewItemButton == null) {
                break missingId;
            }
            id = R.id.icon_divider;
            View iconDivider = ViewBindings.findChildViewById(rootView, id);
            if (iconDivider == null) {
                break missingId;
            }
            // The id is progressbar in lower case; the layout must use exactly this id or bind
            // fails at this step.
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.search_text;
            RobotoRegularEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
            // is thrown after every child was found.
            return new SearchBarBinding2((LinearLayout) rootView, barcodeIcon, clearSearch, createNewItemButton, iconDivider, progressbar, searchLayout, searchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
