/*
 * Binds a flexbox row of three views, the root, a name text and a kit chip. The views are found in
 * the inflated layout by their binding tags and driven from three string variables inherited from
 * AssociatedItemHeaderBinding. Each setter stores its value and ors in its own dirty bit before
 * requesting a rebind. executeBindings takes the whole mask at once and uses it to choose which
 * views to update. The chip's text comes from the formatted combo type and its visibility from the
 * raw combo type, so the two values are set separately.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/item_name_with_kit_chip_layout.xml (root tag "layout/item_name_with_kit_chip_layout_0"): its 3 views are mapped by their
 * binding tags. Binds the name into the name view and, for a combo item (a combo type set), shows
 * the formatted combo type in the chip; dirty bits: name 0x1, combo type 0x2, formatted 0x4, all 0x8.
 */
public class ItemNameWithKitChipLayoutBinding extends AssociatedItemHeaderBinding {

    /**
     * Null, together with sViewsWithIds: the layout has no included layouts and no id-only views,
     * so mapBindings locates the three views by tag alone.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemNameWithKitChipLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 slots: index 0 is the FlexboxLayout root, 1 the name
        // view, and 2 the chip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNameWithKitChipLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RobotoRegularTextView) bindings[1], (RobotoMediumTextView) bindings[2]);
        // The tags were needed only to locate the views, so they are cleared once the views are
        // held.
        this.kitChip.setTag(null);
        this.itemName.setTag(null);
        ((FlexboxLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, yet it belongs to both masks tested in executeBindings (0x9 and
            // 0xE), so a full invalidation rewrites both the name and the chip.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setComboType(@Nullable String comboType) {
        this.mComboType = comboType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setComboTypeFormatted(@Nullable String comboTypeFormatted) {
        this.mComboTypeFormatted = comboTypeFormatted;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // Returns false for every id, so these variables can be set only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the name bit 0x1 combined with the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            itemName.setText(mName);
        }
        // 0xE is combo type 0x2, formatted 0x4 and full 0x8. Example: setComboType("") alone gives
        // mask 0x2, so the chip text is reset from mComboTypeFormatted and the chip is hidden
        // because the type is empty.
        if ((dirtyFlags & 0xEL) != 0) {
            boolean isCombo = !android.text.TextUtils.isEmpty(mComboType);
            kitChip.setText(mComboTypeFormatted);
            kitChip.setVisibility(isCombo ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static ItemNameWithKitChipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNameWithKitChipLayoutBinding>inflateInternal(inflater, R.layout.item_name_with_kit_chip_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemNameWithKitChipLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from item_name_with_kit_chip_layout.
        return (ItemNameWithKitChipLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_name_with_kit_chip_layout);
    }
}
