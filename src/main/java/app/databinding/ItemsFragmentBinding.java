/*
 * Forwards seven variables set on the items screen to two nested bindings, searchBinding and
 * unitBinding, and keeps them in step with this one. Each setter stores its value, sets one dirty
 * bit, notifies the property id and requests a rebind. executeBindings then passes only the
 * changed values down and flushes both children with executeBindingsOn. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach both children, so the three bindings are
 * refreshed, checked and lifecycle-scoped as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class ItemsFragmentBinding extends BaseTrackingSearchBinding {

    /**
     * This is the include table for 13 binding slots: slot 0 holds tracking_details_action_layout
     * at index 9 and slot 1 holds line_item_details_layout at index 8.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"tracking_details_action_layout"},
            new int[] {9},
            new int[] {com.zoho.erp.retail.R.layout.tracking_details_action_layout});
        sIncludes.setIncludes(1, 
            new String[] {"line_item_details_layout"},
            new int[] {8},
            new int[] {com.zoho.erp.retail.R.layout.line_item_details_layout});
        // These are views that carry an id but no expression, mapped to slot indexes 4 to 7 and 10
        // to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zoho.erp.retail.R.id.title_layout, 4);
        sViewsWithIds.put(com.zoho.erp.retail.R.id.progressbar, 5);
        sViewsWithIds.put(com.zoho.erp.retail.R.id.preferred_bin_layout, 6);
        sViewsWithIds.put(com.zoho.erp.retail.R.id.empty_text_layout, 7);
        sViewsWithIds.put(com.zoho.erp.retail.R.id.root_view, 10);
        sViewsWithIds.put(com.zoho.erp.retail.R.id.search_layout, 11);
        sViewsWithIds.put(com.zoho.erp.retail.R.id.autocomplete_recycler_view, 12);
    }

    public ItemsFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull com.google.android.material.appbar.AppBarLayout appbarLayout, @NonNull androidx.recyclerview.widget.RecyclerView autocompleteRecyclerView, @NonNull android.widget.LinearLayout titleLayout, @NonNull BarcodeScannerSectionBinding searchBinding, @NonNull EmptyStateBinding2 emptyBinding, @NonNull ItemSummaryBinding summaryBinding, @NonNull android.widget.LinearLayout preferredBinLayout, @NonNull SelectedFilterBinding filterBinding, @NonNull ProgressBarBinding progressbarBinding, @NonNull android.widget.RelativeLayout rootView, @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout searchLayout, @NonNull com.zoho.invoice.common.CustomSearchLayout searchView, @NonNull FilterListToolbarBinding toolbarBinding) {
        // Every argument is handed unchanged to BaseTrackingSearchBinding in the order it
        // declares. This constructor sets no tags and does not call invalidateAll, so mDirtyFlags
        // starts at Java's default of 0.
        super(bindingComponent, root
            , appbarLayout
            , autocompleteRecyclerView
            , titleLayout
            , searchBinding
            , emptyBinding
            , summaryBinding
            , preferredBinLayout
            , filterBinding
            , progressbarBinding
            , rootView
            , searchLayout
            , searchView
            , toolbarBinding
            );
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit and is part of every mask tested in
                // executeBindings. The children are invalidated too, so their own views are
                // redrawn.
                mDirtyFlags = 0x200L;
        }
        searchBinding.invalidateAll();
        unitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so one check here covers the whole tree.
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        if (unitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids map to setters: 38 the query, 64 the sku, 62 the unit conversions, 35 the item,
        // 1 the title, 29 the enabled flag and 60 the hint; any other id returns false. Each value
        // is cast to the setter's type, so a wrong type fails with ClassCastException.
        if (38 == variableId) {
            setSearchQuery((String) variable);
        }
        else if (64 == variableId) {
            setSku((String) variable);
        }
        else if (62 == variableId) {
            setUnitConversions((com.zoho.invoice.model.common.UnitConversions) variable);
        }
        else if (35 == variableId) {
            setItem((com.zoho.invoice.model.list.ItemsList) variable);
        }
        else if (1 == variableId) {
            setTitleText((String) variable);
        }
        else if (29 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (60 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this bit layout: 0x4 the query, 0x8 the sku, 0x10 the unit conversions,
     * 0x20 the item, 0x40 the title, 0x80 the enabled flag and 0x100 the hint.
     */
    @Override
    public final void setSearchQuery(@Nullable String SearchQuery) {
        this.mSearchQuery = SearchQuery;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setSku(@Nullable String Sku) {
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setUnitConversions(@Nullable com.zoho.invoice.model.common.UnitConversions UnitConversions) {
        this.mUnitConversions = UnitConversions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final void setItem(@Nullable com.zoho.invoice.model.list.ItemsList Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is searchBinding and local field 1 is unitBinding; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBinding((BarcodeScannerSectionBinding) object, fieldId);
            case 1 :
                return onChangeUnitBinding((ItemSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBinding(BarcodeScannerSectionBinding SearchBinding, int fieldId) {
        // Field id 0 stands for a change to the whole child object. Setting 0x1 and returning true
        // reports that change as relevant to this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitBinding(ItemSummaryBinding UnitBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        searchBinding.setLifecycleOwner(lifecycleOwner);
        unitBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the bits under the lock means setters called while
        // binding schedule a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchQuery = mSearchQuery;
        java.lang.String sku = mSku;
        com.zoho.invoice.model.common.UnitConversions unitConversions = mUnitConversions;
        com.zoho.invoice.model.list.ItemsList item = mItem;
        java.lang.String titleText = mTitleText;
        java.lang.Boolean enabledFlag = mEnabledFlag;
        java.lang.String hint = mHint;
        java.lang.String unitUnitString = null;

        // For example, setItem sets 0x20, so 0x220 matches and the unit is read from the item. A
        // null item sends a null unit to unitBinding.
        if ((dirtyFlags & 0x220L) != 0) {



                if (item != null) {
                    // read item.getUnit()
                    unitUnitString = item.getUnit();
                }
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.unitBinding.setUnitConversions(unitConversions);
        }
        // The item feeds both children: its unit string goes to unitBinding and the item itself
        // goes to searchBinding.
        if ((dirtyFlags & 0x220L) != 0) {

            this.unitBinding.setUnit(unitUnitString);
            this.searchBinding.setItem(item);
        }
        // Each remaining mask pairs one variable bit with 0x200, so a variable is pushed down only
        // when it changed or on a full rebind.
        if ((dirtyFlags & 0x280L) != 0) {

            this.unitBinding.setEnabledFlag(enabledFlag);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.searchBinding.setHint(hint);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.searchBinding.setSku(sku);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.searchBinding.setSearchQuery(searchQuery);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.searchBinding.setTitleText(titleText);
        }
        // This runs the children's pending bindings now, after their inputs are set, so they
        // reflect the same values in this pass.
        executeBindingsOn(searchBinding);
        executeBindingsOn(unitBinding);
    }
    // dirty flag
    public long mDirtyFlags;
}
