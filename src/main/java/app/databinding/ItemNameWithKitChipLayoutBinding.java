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
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ItemNameWithKitChipLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView kitChip;

    @NonNull
    public final RobotoRegularTextView itemName;

    private long mDirtyFlags = -1;

    public ItemNameWithKitChipLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNameWithKitChipLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.kitChip = (RobotoMediumTextView) bindings[2];
        this.itemName = (RobotoRegularTextView) bindings[1];
        this.kitChip.setTag(null);
        this.itemName.setTag(null);
        ((FlexboxLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemNameWithKitChipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNameWithKitChipLayoutBinding>inflateInternal(inflater, R.layout.item_name_with_kit_chip_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemNameWithKitChipLayoutBinding bind(@NonNull View view) {
        return (ItemNameWithKitChipLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_name_with_kit_chip_layout);
    }
}
