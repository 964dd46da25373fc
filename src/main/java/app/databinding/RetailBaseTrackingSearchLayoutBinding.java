/*
 * Holds typed references to the views of the retail_base_tracking_search_layout layout for the
 * data-binding runtime. Either static inflate or bind produces an instance. The public constructor
 * has mapBindings walk the inflated tree into a 16-slot array, and the private constructor copies
 * the slots into fields, wrapping slots 2, 3 and 4 in their own include bindings. The layout has
 * no variables and no observed fields, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.common.CustomSearchLayout;

/**
 * Data binding for res/layout/retail_base_tracking_search_layout.xml (root tag "layout/retail_base_tracking_search_layout_0"): its 16 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class RetailBaseTrackingSearchLayoutBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null, so mapBindings gets no include table; the private constructor
     * binds slots 2 to 4 with the included layouts' own bind methods.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RecyclerView recycler12;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final AppCompatImageView image7;

    /**
     * Null when slot 4 of the mapped array is empty; include3 and include2 follow the same rule
     * for slots 3 and 2.
     */
    @Nullable
    public final TrackingSearchHeaderBinding include4;

    @NonNull
    public final LinearLayout layout13;

    @NonNull
    public final ImageView image14;

    @NonNull
    public final RobotoRegularTextView text15;

    @Nullable
    public final TrackingSearchResultsBinding include3;

    @Nullable
    public final HeaderIncludeBinding include2;

    @NonNull
    public final RelativeLayout layout0;

    @NonNull
    public final CoordinatorLayout coordinator9;

    @NonNull
    public final CustomSearchLayout search11;

    @NonNull
    public final RobotoMediumTextView text8;

    @NonNull
    public final MaterialCardView card5;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public RetailBaseTrackingSearchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: fields take slots 0 to 5, 7 to 9 and 11 to 15, while slots 6 and
        // 10 stay only in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RetailBaseTrackingSearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0);
        this.recycler12 = (RecyclerView) bindings[12];
        this.layout1 = (LinearLayout) bindings[1];
        this.image7 = (AppCompatImageView) bindings[7];
        // An include slot is passed to that layout's bind only when it is present, so an empty
        // slot leaves the field null instead of throwing.
        this.include4 = bindings[4] != null ? TrackingSearchHeaderBinding.bind((View) bindings[4]) : null;
        this.layout13 = (LinearLayout) bindings[13];
        this.image14 = (ImageView) bindings[14];
        this.text15 = (RobotoRegularTextView) bindings[15];
        this.include3 = bindings[3] != null ? TrackingSearchResultsBinding.bind((View) bindings[3]) : null;
        this.include2 = bindings[2] != null ? HeaderIncludeBinding.bind((View) bindings[2]) : null;
        this.layout0 = (RelativeLayout) bindings[0];
        this.coordinator9 = (CoordinatorLayout) bindings[9];
        this.search11 = (CustomSearchLayout) bindings[11];
        this.text8 = (RobotoMediumTextView) bindings[8];
        this.card5 = (MaterialCardView) bindings[5];
        // Clears the tags that mapBindings matched on, so the binding tag strings do not remain as
        // these views' tags.
        this.layout1.setTag(null);
        this.layout0.setTag(null);
        // setRootTag records this binding on root so that it can be looked up from the root view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full rebind, since there is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so the pass only clears the flag, under the same lock that
        // invalidateAll and hasPendingBindings use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RetailBaseTrackingSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and binds it through the default component; with
        // attachToRoot false, the returned binding's root is not added to root.
        return ViewDataBinding.<RetailBaseTrackingSearchLayoutBinding>inflateInternal(inflater, R.layout.retail_base_tracking_search_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static RetailBaseTrackingSearchLayoutBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from retail_base_tracking_search_layout.
        return (RetailBaseTrackingSearchLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.retail_base_tracking_search_layout);
    }
}
