/*
 * Gives typed access to the item search bar: the search field, a clear control, a barcode scanner
 * view, an icon divider and two buttons. bind looks these up in that order and throws a
 * NullPointerException naming the first absent id. The constructor stores the search field under
 * two names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.BarcodeScannerView;

/**
 * View binding for res/layout/item_search_layout.xml.
 */
public final class ItemSearchLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText searchText;

    /**
     * Typed only as View, so any view class with id clear_search binds; callers who need more than
     * View methods must cast.
     */
    @NonNull
    public final View clearSearch;

    /**
     * Found by id barcode_scanner; a view of another class with this id fails with
     * ClassCastException at the lookup rather than with the missing-view error.
     */
    @NonNull
    public final BarcodeScannerView barcodeScanner;

    @NonNull
    public final View iconDivider;

    /**
     * clearButton and scanButton are Buttons with ids clear_button and scan_button, separate from
     * the clearSearch and barcodeScanner views.
     */
    @NonNull
    public final Button clearButton;

    /** The same search field as searchText, under the name the item list screen reads it by. */
    @NonNull
    public final EditText searchField;

    @NonNull
    public final Button scanButton;

    /**
     * Takes seven views but sets eight fields, because searchField is not a parameter.
     */
    public ItemSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText searchText, @NonNull View clearSearch, @NonNull BarcodeScannerView barcodeScanner, @NonNull View iconDivider, @NonNull Button clearButton, @NonNull Button scanButton) {
        this.rootView = rootView;
        this.searchText = searchText;
        // Set from the same argument, so text or listeners set through either field act on one
        // view; no second EditText is looked up.
        this.searchField = searchText;
        this.clearSearch = clearSearch;
        this.barcodeScanner = barcodeScanner;
        this.iconDivider = iconDivider;
        this.clearButton = clearButton;
        this.scanButton = scanButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so the result is this layout's root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_text;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            id = R.id.clear_search;
            View clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }
            id = R.id.barcode_scanner;
            BarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanner == null) {
                break missingId;
            }
            id = R.id.icon_divider;
            View iconDivider = ViewBindings.findChildViewById(rootView, id);
            if (iconDivider == null) {
                break missingId;
            }
            id = R.id.clear_button;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            // This is the last lookup, so reaching the constructor means all six ids were found
            // under rootView.
            id = R.id.scan_button;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            return new ItemSearchLayoutBinding((LinearLayout) rootView, searchText, clearSearch, barcodeScanner, iconDivider, clearButton, scanButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
