/*
 * Binds a coordinator layout that holds two included layouts, exposing each include as its own
 * binding rather than as a plain view. bind finds both include roots by id and stops with a named
 * NullPointerException at the first one absent. Only after both are found does it hand them to
 * SearchLayoutBinding.bind and TitleLayoutBinding2.bind, so lookups inside the includes run last.
 * The constructor separately fills searchInput from the whole tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/search_bar.xml.
 */
public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SearchLayoutBinding searchLayout;

    @NonNull
    public final TitleLayoutBinding2 titleLayout;

    @NonNull
    public final com.zoho.finance.views.RobotoRegularEditText searchInput;

    public SearchBarBinding(@NonNull CoordinatorLayout rootView, @NonNull SearchLayoutBinding searchLayout, @NonNull TitleLayoutBinding2 titleLayout) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.titleLayout = titleLayout;
        // findViewById searches the root and every descendant, including views inside the
        // includes; bind never checks this id, so whatever the lookup returns is stored as is.
        this.searchInput = rootView.findViewById(R.id.search_input);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root for bind; attaching is done
        // afterwards, and only when a parent is given.
        View root = inflater.inflate(R.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the error: search_layout is checked first, so if both includes are
            // absent the message names search_layout.
            id = R.id.search_layout;
            View searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // SearchLayoutBinding.bind casts the include root to LinearLayout, so the
            // search_layout include must have a LinearLayout root, and the outer root must be a
            // CoordinatorLayout.
            return new SearchBarBinding((CoordinatorLayout) rootView, SearchLayoutBinding.bind(searchLayout), TitleLayoutBinding2.bind(titleLayout));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
