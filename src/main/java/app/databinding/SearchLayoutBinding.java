/*
 * Binds a search layout with a LinearLayout root that other bindings also use as an included
 * layout. bind casts the root and passes two direct lookups to the constructor, which fills eight
 * more fields with its own findViewById calls. No lookup in this file checks for an absent view,
 * so the binding is created from whatever the tree contains.
 */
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

    /**
     * Both parameters come straight from findViewById in bind, with no check before they are
     * stored.
     */
    public SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView clearSearch, @NonNull RobotoRegularEditText searchText) {
        this.rootView = rootView;
        this.clearSearch = clearSearch;
        this.searchText = searchText;
        // Each findViewById searches the root and every descendant and returns null when the id is
        // absent; none of these eight results is checked before it is stored.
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
        // false keeps the returned view as the layout's root for bind; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * clear_search and search_text are in the shared search_layout only; a sheet's own search row
     * (the cart's salesperson sheet) leaves them out, so they are null there.
     */
    @NonNull
    public static SearchLayoutBinding bind(@NonNull View rootView) {
        // The LinearLayout cast is the only requirement on the tree; SearchBarBinding passes its
        // search_layout include root through here, so that root must be a LinearLayout.
        return new SearchLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.clear_search), rootView.findViewById(R.id.search_text));
    }
}
