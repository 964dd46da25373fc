package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * View binding for res/layout/search_bar2.xml.
 */
public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BarcodeScannerView id_barcode_icon;

    @NonNull
    public final AppCompatImageView id_clear_search;

    @NonNull
    public final LinearLayout id_create_new_item_button;

    @NonNull
    public final View id_icon_divider;

    @NonNull
    public final ProgressBar id_progressbar;

    @NonNull
    public final LinearLayout id_search_layout;

    @NonNull
    public final RobotoRegularEditText id_search_text;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final Button createNewItemButton;

    @NonNull
    public final ImageView barcodeIcon;

    @NonNull
    public final View iconDivider;

    @NonNull
    public final View clearSearch;

    public SearchBarBinding2(@NonNull LinearLayout rootView, @NonNull BarcodeScannerView id_barcode_icon, @NonNull AppCompatImageView id_clear_search, @NonNull LinearLayout id_create_new_item_button, @NonNull View id_icon_divider, @NonNull ProgressBar id_progressbar, @NonNull LinearLayout id_search_layout, @NonNull RobotoRegularEditText id_search_text) {
        this.rootView = rootView;
        this.id_barcode_icon = id_barcode_icon;
        this.id_clear_search = id_clear_search;
        this.id_create_new_item_button = id_create_new_item_button;
        this.id_icon_divider = id_icon_divider;
        this.id_progressbar = id_progressbar;
        this.id_search_layout = id_search_layout;
        this.id_search_text = id_search_text;
        this.progressbar = rootView.findViewById(R.id.progressbar);
        this.searchText = rootView.findViewById(R.id.search_text);
        this.createNewItemButton = rootView.findViewById(R.id.create_new_item_button);
        this.barcodeIcon = rootView.findViewById(R.id.barcode_icon);
        this.iconDivider = rootView.findViewById(R.id.icon_divider);
        this.clearSearch = rootView.findViewById(R.id.clear_search);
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
        View root = inflater.inflate(R.layout.search_bar2, parent, false);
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
        int id;
        missingId: {
            id = R.id.barcode_icon;
            BarcodeScannerView id_barcode_icon = ViewBindings.findChildViewById(rootView, id);
            if (id_barcode_icon == null) {
                break missingId;
            }
            id = R.id.clear_search;
            AppCompatImageView id_clear_search = ViewBindings.findChildViewById(rootView, id);
            if (id_clear_search == null) {
                break missingId;
            }
            id = R.id.create_new_item_button;
            LinearLayout id_create_new_item_button = ViewBindings.findChildViewById(rootView, id);
            if (id_create_new_item_button == null) {
                break missingId;
            }
            id = R.id.icon_divider;
            View id_icon_divider = ViewBindings.findChildViewById(rootView, id);
            if (id_icon_divider == null) {
                break missingId;
            }
            id = R.id.progressbar;
            ProgressBar id_progressbar = ViewBindings.findChildViewById(rootView, id);
            if (id_progressbar == null) {
                break missingId;
            }
            id = R.id.search_layout;
            LinearLayout id_search_layout = ViewBindings.findChildViewById(rootView, id);
            if (id_search_layout == null) {
                break missingId;
            }
            id = R.id.search_text;
            RobotoRegularEditText id_search_text = ViewBindings.findChildViewById(rootView, id);
            if (id_search_text == null) {
                break missingId;
            }
            return new SearchBarBinding2((LinearLayout) rootView, id_barcode_icon, id_clear_search, id_create_new_item_button, id_icon_divider, id_progressbar, id_search_layout, id_search_text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
