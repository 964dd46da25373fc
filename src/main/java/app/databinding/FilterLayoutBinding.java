/*
 * Binds the filter list screen layout: four filter tabs, each paired with an indicator view, in a
 * horizontal scroll row. Below them sit a list with a divider, four included sections and several
 * nested LinearLayout containers. inflate builds the tree and passes it to bind, which resolves
 * twenty children in a fixed order. The list header, empty layout, filter header and no-results
 * includes are each wrapped in their own binding. The first id not found ends the sequence with an
 * exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/filter_layout.xml.
 */
public final class FilterLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The list itself; the header, divider, empty and no-results sections are separate views, not
     * rows inside it.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * The four tabs and their indicators are held as separate fields, so code that selects a tab
     * must address filterN and filterNIndicator as a pair.
     */
    @NonNull
    public final TextView filter1;

    @NonNull
    public final View filter1Indicator;

    @NonNull
    public final TextView filter2;

    @NonNull
    public final View filter2Indicator;

    @NonNull
    public final TextView filter3;

    @NonNull
    public final View filter3Indicator;

    @NonNull
    public final TextView filter4;

    @NonNull
    public final View filter4Indicator;

    /** The scroll row holding the four filter tabs and their indicators. */
    @NonNull
    public final HorizontalScrollView filterScrollView;

    @NonNull
    public final FilterLayoutListHeaderBinding listHeader;

    @NonNull
    public final FilterLayoutEmptyLayoutBinding emptyLayout;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Declared and looked up as a LinearLayout, so only the LinearLayout API is reachable through
     * this field.
     */
    @NonNull
    public final LinearLayout swipeRefreshLayout;

    @NonNull
    public final FilterLayoutFilterHeaderBinding filterHeader;

    @NonNull
    public final View listDivider;

    @NonNull
    public final FilterLayoutNoResultsLayoutBinding noResultsLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout moreFilterLayout;

    @NonNull
    public final LinearLayout moreFilterContainer;

    /**
     * Twenty-one arguments, many of which share the type TextView, View or LinearLayout. The call
     * at the end of bind must keep this exact order, because a swap between same-typed arguments
     * compiles and binds the wrong views.
     */
    public FilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView, @NonNull TextView filter1, @NonNull View filter1Indicator, @NonNull TextView filter2, @NonNull View filter2Indicator, @NonNull TextView filter3, @NonNull View filter3Indicator, @NonNull TextView filter4, @NonNull View filter4Indicator, @NonNull HorizontalScrollView filterScrollView, @NonNull FilterLayoutListHeaderBinding listHeader, @NonNull FilterLayoutEmptyLayoutBinding emptyLayout, @NonNull LinearLayout listLayout, @NonNull LinearLayout swipeRefreshLayout, @NonNull FilterLayoutFilterHeaderBinding filterHeader, @NonNull View listDivider, @NonNull FilterLayoutNoResultsLayoutBinding noResultsLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout moreFilterLayout, @NonNull LinearLayout moreFilterContainer) {
        this.rootView = rootView;
        this.listView = listView;
        this.filter1 = filter1;
        this.filter1Indicator = filter1Indicator;
        this.filter2 = filter2;
        this.filter2Indicator = filter2Indicator;
        this.filter3 = filter3;
        this.filter3Indicator = filter3Indicator;
        this.filter4 = filter4;
        this.filter4Indicator = filter4Indicator;
        this.filterScrollView = filterScrollView;
        this.listHeader = listHeader;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.filterHeader = filterHeader;
        this.listDivider = listDivider;
        this.noResultsLayout = noResultsLayout;
        this.contentLayout = contentLayout;
        this.moreFilterLayout = moreFilterLayout;
        this.moreFilterContainer = moreFilterContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attachment follows by hand and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FilterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each check below breaks here with id holding the view just sought. For example, if
        // everything up to the filter scroll view is found but the list header is not, ten lookups
        // succeed and the exception names R.id.list_header.
        missingId: {
            id = R.id.list_view;
            // The variable's type drives the inferred cast, so a view with this id but another
            // class fails with a ClassCastException rather than at the null check.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            // Tabs and indicators alternate in the lookup, so a layout missing only the third
            // indicator fails after filter3 is found.
            id = R.id.filter1;
            TextView filter1 = ViewBindings.findChildViewById(rootView, id);
            if (filter1 == null) {
                break missingId;
            }
            id = R.id.filter1_indicator;
            View filter1Indicator = ViewBindings.findChildViewById(rootView, id);
            if (filter1Indicator == null) {
                break missingId;
            }
            id = R.id.filter2;
            TextView filter2 = ViewBindings.findChildViewById(rootView, id);
            if (filter2 == null) {
                break missingId;
            }
            id = R.id.filter2_indicator;
            View filter2Indicator = ViewBindings.findChildViewById(rootView, id);
            if (filter2Indicator == null) {
                break missingId;
            }
            id = R.id.filter3;
            TextView filter3 = ViewBindings.findChildViewById(rootView, id);
            if (filter3 == null) {
                break missingId;
            }
            id = R.id.filter3_indicator;
            View filter3Indicator = ViewBindings.findChildViewById(rootView, id);
            if (filter3Indicator == null) {
                break missingId;
            }
            id = R.id.filter4;
            TextView filter4 = ViewBindings.findChildViewById(rootView, id);
            if (filter4 == null) {
                break missingId;
            }
            id = R.id.filter4_indicator;
            View filter4Indicator = ViewBindings.findChildViewById(rootView, id);
            if (filter4Indicator == null) {
                break missingId;
            }
            id = R.id.filter_scroll_view;
            HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
            if (filterScrollView == null) {
                break missingId;
            }
            id = R.id.list_header;
            View listHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (listHeaderView == null) {
                break missingId;
            }
            // The first of four includes. Each is bound as soon as its view is found, so a fault
            // inside an include surfaces before the lookups that follow it.
            FilterLayoutListHeaderBinding listHeader = FilterLayoutListHeaderBinding.bind(listHeaderView);
            id = R.id.empty_layout;
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            FilterLayoutEmptyLayoutBinding emptyLayout = FilterLayoutEmptyLayoutBinding.bind(emptyLayoutView);
            id = R.id.list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            LinearLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.filter_header;
            View filterHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (filterHeaderView == null) {
                break missingId;
            }
            // The filter header include is wrapped in its own binding, so its children are reached
            // through filterHeader, not the root.
            FilterLayoutFilterHeaderBinding filterHeader = FilterLayoutFilterHeaderBinding.bind(filterHeaderView);
            id = R.id.list_divider;
            View listDivider = ViewBindings.findChildViewById(rootView, id);
            if (listDivider == null) {
                break missingId;
            }
            id = R.id.no_results_layout;
            View noResultsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (noResultsLayoutView == null) {
                break missingId;
            }
            // The last include bound; the three lookups after it are plain LinearLayout
            // containers.
            FilterLayoutNoResultsLayoutBinding noResultsLayout = FilterLayoutNoResultsLayoutBinding.bind(noResultsLayoutView);
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.more_filter_layout;
            LinearLayout moreFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreFilterLayout == null) {
                break missingId;
            }
            id = R.id.more_filter_container;
            LinearLayout moreFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreFilterContainer == null) {
                break missingId;
            }
            // Reached only when all twenty lookups returned views; the root itself must be a
            // LinearLayout for this cast.
            return new FilterLayoutBinding((LinearLayout) rootView, listView, filter1, filter1Indicator, filter2, filter2Indicator, filter3, filter3Indicator, filter4, filter4Indicator, filterScrollView, listHeader, emptyLayout, listLayout, swipeRefreshLayout, filterHeader, listDivider, noResultsLayout, contentLayout, moreFilterLayout, moreFilterContainer);
        }
        // Converts the last id tried into its package:id/entry resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
