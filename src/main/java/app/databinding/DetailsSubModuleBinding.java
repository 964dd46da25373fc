/*
 * Exposes the ten views of details_sub_module as typed fields: tab strip, location picker,
 * progress bar, empty-state text and list. inflate creates the tree and hands the root to bind.
 * bind checks the nine children in a fixed order and builds the binding only when all are present;
 * otherwise it throws naming the first missing id. The public constructor takes views that were
 * already found, so code that builds one directly skips that check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/details_sub_module.xml.
 */
public final class DetailsSubModuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final TextView locationLabel;

    @NonNull
    public final LinearLayout locationSpinnerLayout;

    @NonNull
    public final Spinner locationSpinner;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigns the arguments unchanged with no null checks, so the non-null guarantee holds only
     * for instances made by bind.
     */
    public DetailsSubModuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabsLayout,
            @NonNull TabLayout tabLayout, @NonNull LinearLayout locationLayout, @NonNull TextView locationLabel,
            @NonNull LinearLayout locationSpinnerLayout, @NonNull Spinner locationSpinner,
            @NonNull ProgressBar progressBar, @NonNull TextView emptyText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tabsLayout = tabsLayout;
        this.tabLayout = tabLayout;
        this.locationLayout = locationLayout;
        this.locationLabel = locationLabel;
        this.locationSpinnerLayout = locationSpinnerLayout;
        this.locationSpinner = locationSpinner;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsSubModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params for the root from it, while
        // attaching is deferred to addView because an attached inflate returns the parent instead
        // of the new root.
        View root = inflater.inflate(R.layout.details_sub_module, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsSubModuleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every missing view a single exit: id always holds the last id
        // tried, so the code after the block reports exactly the view whose lookup returned null.
        missingId: {
            id = R.id.tabs_layout;
            // findChildViewById returns null when the root is not a ViewGroup, so a root without
            // children fails at this first lookup, tabs_layout.
            LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) break missingId;
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.location_layout;
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) break missingId;
            id = R.id.location_label;
            TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
            if (locationLabel == null) break missingId;
            id = R.id.location_spinner_layout;
            LinearLayout locationSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationSpinnerLayout == null) break missingId;
            // Example: if both location_spinner and recycler_view are absent, the lookups stop
            // here and the message names location_spinner, since the later ids are never tried.
            id = R.id.location_spinner;
            Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (locationSpinner == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // The root must be a LinearLayout; the cast throws ClassCastException otherwise, and
            // only after all nine lookups have succeeded.
            return new DetailsSubModuleBinding((LinearLayout) rootView, tabsLayout, tabLayout, locationLayout,
                    locationLabel, locationSpinnerLayout, locationSpinner, progressBar, emptyText, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
