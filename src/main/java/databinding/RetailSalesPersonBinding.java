/*
 * Binds the sales person screen, a LinearLayout whose only required child is an included search
 * bar. bind finds the include by id and delegates its contents to SearchBarBinding, so the search
 * bar's own required views are checked there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.SearchBarBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_sales_person.xml.
 */
public final class RetailSalesPersonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SearchBarBinding searchBar;

    public RetailSalesPersonBinding(@NonNull LinearLayout rootView, @NonNull SearchBarBinding searchBar) {
        this.rootView = rootView;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailSalesPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailSalesPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.retail_sales_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailSalesPersonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_bar;
            // The search bar is an include, so only its root is found here.
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            // SearchBarBinding.bind may throw for views missing inside the search bar, before this
            // binding is built.
            SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);
            return new RetailSalesPersonBinding((LinearLayout) rootView, searchBar);
        }
        // Reached only when search_bar is absent, since that is the single lookup that can break
        // out, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
