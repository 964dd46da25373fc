/*
 * View binding for an autocomplete layout under a RelativeLayout root. bind looks up eleven
 * children in a fixed order and throws at the first one missing. The constructor stores those
 * eleven and then fetches one more view, entityName, by itself. entityName is neither passed in
 * nor checked by bind, and is typed as a plain TextView. entityNameView holds the view bind found
 * for the same id, typed as a RobotoMediumTextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/autocomplete2.xml.
 */
public final class AutocompleteBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView addNewData;

    @NonNull
    public final RecyclerView autocompleteRecyclerView;

    @NonNull
    public final AppCompatImageView cancelSearch;

    @NonNull
    public final RobotoRegularTextView emptyText;

    @NonNull
    public final RobotoMediumTextView entityNameView;

    @NonNull
    public final LinearLayout multiselectBottomLayout;

    @NonNull
    public final RobotoMediumTextView multiselectCount;

    @NonNull
    public final RobotoMediumTextView multiselectDoneButton;

    @NonNull
    public final ProgressBar primaryProgressbar;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RobotoRegularEditText searchText;

    /**
     * The constructor fills this with findViewById on the root, which returns null when no view in
     * the tree has that id.
     */
    @NonNull
    public final TextView entityName;

    public AutocompleteBinding2(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView addNewData, @NonNull RecyclerView autocompleteRecyclerView, @NonNull AppCompatImageView cancelSearch, @NonNull RobotoRegularTextView emptyText, @NonNull RobotoMediumTextView entityNameView, @NonNull LinearLayout multiselectBottomLayout, @NonNull RobotoMediumTextView multiselectCount, @NonNull RobotoMediumTextView multiselectDoneButton, @NonNull ProgressBar primaryProgressbar, @NonNull ProgressBar progressbar, @NonNull RobotoRegularEditText searchText) {
        this.rootView = rootView;
        this.addNewData = addNewData;
        this.autocompleteRecyclerView = autocompleteRecyclerView;
        this.cancelSearch = cancelSearch;
        this.emptyText = emptyText;
        this.entityNameView = entityNameView;
        this.multiselectBottomLayout = multiselectBottomLayout;
        this.multiselectCount = multiselectCount;
        this.multiselectDoneButton = multiselectDoneButton;
        this.primaryProgressbar = primaryProgressbar;
        this.progressbar = progressbar;
        this.searchText = searchText;
        // findViewById checks the root itself before its children, while findChildViewById in bind
        // looks only among children. Unless the root carries entity_name, both therefore reach the
        // same view.
        this.entityName = rootView.findViewById(R.id.entity_name);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, not the parent. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.autocomplete2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AutocompleteBinding2 bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.add_new_data;
            AppCompatImageView addNewData = ViewBindings.findChildViewById(rootView, id);
            if (addNewData == null) {
                break missingId;
            }
            id = R.id.autocomplete_recycler_view;
            RecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteRecyclerView == null) {
                break missingId;
            }
            id = R.id.cancel_search;
            AppCompatImageView cancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (cancelSearch == null) {
                break missingId;
            }
            id = R.id.empty_text;
            RobotoRegularTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            // This is the same id the constructor looks up again for entityName.
            id = R.id.entity_name;
            RobotoMediumTextView entityNameView = ViewBindings.findChildViewById(rootView, id);
            if (entityNameView == null) {
                break missingId;
            }
            id = R.id.multiselect_bottom_layout;
            LinearLayout multiselectBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiselectBottomLayout == null) {
                break missingId;
            }
            id = R.id.multiselect_count;
            RobotoMediumTextView multiselectCount = ViewBindings.findChildViewById(rootView, id);
            if (multiselectCount == null) {
                break missingId;
            }
            id = R.id.multiselect_done_button;
            RobotoMediumTextView multiselectDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (multiselectDoneButton == null) {
                break missingId;
            }
            // primary_progressbar and progressbar are two separate views, and each must be
            // present.
            id = R.id.primary_progressbar;
            ProgressBar primaryProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (primaryProgressbar == null) {
                break missingId;
            }
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.search_text;
            RobotoRegularEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            // Arguments follow the constructor's order; entityName is not among them.
            return new AutocompleteBinding2((RelativeLayout) rootView, addNewData, autocompleteRecyclerView, cancelSearch, emptyText, entityNameView, multiselectBottomLayout, multiselectCount, multiselectDoneButton, primaryProgressbar, progressbar, searchText);
        }
        // If, say, search_text is missing, the ten lookups before it succeeded, and the message
        // ends in id/search_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
