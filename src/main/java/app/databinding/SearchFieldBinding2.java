/*
 * Binds a search field row: a LinearLayout root with a clear icon, a progress bar and a text
 * field, all three required. inflate builds the tree from search_field2 and passes the root to
 * bind, which checks the three ids in order and throws a NullPointerException naming the first one
 * absent. The constructor also fills searchInput by its own search of the tree, outside bind's
 * checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for res/layout/search_field2.xml.
 */
public final class SearchFieldBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView clearSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RobotoRegularEditText searchText;

    /**
     * Typed as plain EditText and filled in the constructor rather than in bind, so its presence
     * is not part of bind's required set.
     */
    @NonNull
    public final EditText searchInput;

    public SearchFieldBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatImageView clearSearch, @NonNull ProgressBar progressBar, @NonNull RobotoRegularEditText searchText) {
        this.rootView = rootView;
        this.clearSearch = clearSearch;
        this.progressBar = progressBar;
        this.searchText = searchText;
        // findViewById searches the root and all descendants; the value is stored without a check.
        this.searchInput = rootView.findViewById(R.id.search_input);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFieldBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFieldBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_field2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SearchFieldBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clear_search;
            AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }
            // The field is progressBar but the layout id is progressbar; a layout using any other
            // id fails here with the error naming progressbar.
            id = R.id.progressbar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.search_text;
            RobotoRegularEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            // The cast needs a LinearLayout root; all three children have been confirmed before it
            // runs.
            return new SearchFieldBinding2((LinearLayout) rootView, clearSearch, progressBar, searchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
