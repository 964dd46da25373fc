package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/autocomplete2.xml.
 */
public final class AutocompleteBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View addNewData;

    @NonNull
    public final View autocompleteRecyclerView;

    @NonNull
    public final View cancelSearch;

    @NonNull
    public final View emptyText;

    @NonNull
    public final View entityNameView;

    @NonNull
    public final View multiselectBottomLayout;

    @NonNull
    public final View multiselectCount;

    @NonNull
    public final View multiselectDoneButton;

    @NonNull
    public final View primaryProgressbar;

    @NonNull
    public final View progressbar;

    @NonNull
    public final RelativeLayout searchText;

    @NonNull
    public final TextView entityName;

    public AutocompleteBinding2(@NonNull RelativeLayout rootView, @NonNull View addNewData, @NonNull View autocompleteRecyclerView, @NonNull View cancelSearch, @NonNull View emptyText, @NonNull View entityNameView, @NonNull View multiselectBottomLayout, @NonNull View multiselectCount, @NonNull View multiselectDoneButton, @NonNull View primaryProgressbar, @NonNull View progressbar, @NonNull RelativeLayout searchText) {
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
        missingId: {
            id = R.id.add_new_data;
            View addNewData = ViewBindings.findChildViewById(rootView, id);
            if (addNewData == null) {
                break missingId;
            }
            id = R.id.autocomplete_recycler_view;
            View autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteRecyclerView == null) {
                break missingId;
            }
            id = R.id.cancel_search;
            View cancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (cancelSearch == null) {
                break missingId;
            }
            id = R.id.empty_text;
            View emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.entity_name;
            View entityNameView = ViewBindings.findChildViewById(rootView, id);
            if (entityNameView == null) {
                break missingId;
            }
            id = R.id.multiselect_bottom_layout;
            View multiselectBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiselectBottomLayout == null) {
                break missingId;
            }
            id = R.id.multiselect_count;
            View multiselectCount = ViewBindings.findChildViewById(rootView, id);
            if (multiselectCount == null) {
                break missingId;
            }
            id = R.id.multiselect_done_button;
            View multiselectDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (multiselectDoneButton == null) {
                break missingId;
            }
            id = R.id.primary_progressbar;
            View primaryProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (primaryProgressbar == null) {
                break missingId;
            }
            id = R.id.progressbar;
            View progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.search_text;
            RelativeLayout searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            return new AutocompleteBinding2((RelativeLayout) rootView, addNewData, autocompleteRecyclerView, cancelSearch, emptyText, entityNameView, multiselectBottomLayout, multiselectCount, multiselectDoneButton, primaryProgressbar, progressbar, searchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
