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

/**
 * View binding for res/layout/search_layout.xml.
 */
public final class SearchLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView clearSearch;

    @NonNull
    public final RobotoRegularEditText searchText;

    @NonNull
    public final RobotoRegularEditText searchInput;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final View loadingIndicator;

    @NonNull
    public final RobotoRegularEditText searchEditText;

    @NonNull
    public final Button addButton;

    @NonNull
    public final ProgressBar searchProgress;

    @NonNull
    public final ImageView hideBarcodeIcon;

    public SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView clearSearch, @NonNull RobotoRegularEditText searchText) {
        this.rootView = rootView;
        this.clearSearch = clearSearch;
        this.searchText = searchText;
        this.searchInput = rootView.findViewById(R.id.search_input);
        this.clearButton = rootView.findViewById(R.id.clear_button);
        this.searchButton = rootView.findViewById(R.id.search_button);
        this.loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        this.searchEditText = rootView.findViewById(R.id.search_edit_text);
        this.addButton = rootView.findViewById(R.id.add_button);
        this.searchProgress = rootView.findViewById(R.id.search_progress);
        this.hideBarcodeIcon = rootView.findViewById(R.id.hide_barcode_icon);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SearchLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clear_search;
            AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }
            id = R.id.search_text;
            RobotoRegularEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            return new SearchLayoutBinding((LinearLayout) rootView, clearSearch, searchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
