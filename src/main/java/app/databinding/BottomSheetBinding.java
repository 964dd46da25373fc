/*
 * Wraps the views of a bottom sheet that comes in two shapes. For the filter-list shape, bind
 * checks six required children, throws as soon as one is missing, and passes them to the first
 * constructor. That constructor then looks up the optional views and binds the nested header. The
 * second constructor serves the compose shape and leaves every filter-list field null. Both shapes
 * find the header and recycler view from the root, and getRoot returns that root in either shape.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for res/layout/bottom_sheet.xml.
 */
public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final LinearLayout filterListLayout;

    @NonNull
    public final MaterialCardView toolbarCardView;

    @NonNull
    public final RobotoRegularEditText searchField;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from the child whose id is header. That bind throws NullPointerException naming the
     * first header child it cannot find, so building either shape fails if the header lacks a
     * required view.
     */
    @NonNull
    public final BottomSheetHeaderBinding header;

    /**
     * Looked up by the same id that bind uses for toolbarCardView.
     */
    @NonNull
    public final MaterialCardView filterListToolbarCardView;

    @NonNull
    public final View inputField;

    @Nullable
    public final ComposeView composeView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the compose-shape constructor sets this field; the filter-list constructor leaves it
     * null, while header is filled in both shapes.
     */
    @Nullable
    public final BottomSheetHeaderBinding headerBinding;

    public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull LinearLayout filterListLayout, @NonNull MaterialCardView toolbarCardView, @NonNull RobotoRegularEditText searchField, @NonNull LinearLayout searchLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.close = close;
        this.filterListLayout = filterListLayout;
        this.toolbarCardView = toolbarCardView;
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.header = BottomSheetHeaderBinding.bind(rootView.findViewById(R.id.header));
        // These lookups are optional: findViewById searches the whole tree, the root included, and
        // returns null for an absent id without raising any missing-view error.
        this.filterListToolbarCardView = rootView.findViewById(R.id.filter_list_toolbar_card_view);
        this.inputField = rootView.findViewById(R.id.input_field);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.composeView = null;
        this.headerBinding = null;
    }

    /**
     * The compose sheet with a header (res/layout/compose_view_bs_with_header.xml); the fields of the
     * filter-list shape are null in this shape.
     */
    public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull BottomSheetHeaderBinding headerBinding) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.headerBinding = headerBinding;
        // header is rebuilt from the root's header child instead of being taken from the passed
        // headerBinding, so the two may be different binding objects.
        this.header = BottomSheetHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.close = null;
        this.filterListLayout = null;
        this.toolbarCardView = null;
        this.searchField = null;
        this.searchLayout = null;
        this.toolbar = null;
        this.filterListToolbarCardView = null;
        this.inputField = null;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. The view is
        // added by hand below, so passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so after a break id holds the id that failed.
        // With several views absent, the error names only the earliest one in lookup order.
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.filter_list_layout;
            LinearLayout filterListLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterListLayout == null) {
                break missingId;
            }
            id = R.id.filter_list_toolbar_card_view;
            MaterialCardView toolbarCardView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCardView == null) {
                break missingId;
            }
            id = R.id.search_field;
            RobotoRegularEditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            // The toolbar field comes from zi_sort_field_layout_toolbar, not from an id named
            // toolbar.
            id = R.id.zi_sort_field_layout_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new BottomSheetBinding((LinearLayout) rootView, close, filterListLayout, toolbarCardView, searchField, searchLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
