/*
 * Exposes the stock detail layout's tagged views through the data binding runtime: a stock label
 * and value, a stock row and a details container. Either inflate or bind reaches the public
 * constructor, which maps the layout into six slots by binding tag. The private constructor reads
 * slots 1 to 4, with slot 0 being the LinearLayout root. No variables exist, so setVariable and
 * onFieldChange always return false, and executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/item_stock_detail_layout.xml (root tag "layout/item_stock_detail_layout_0"): its 6 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ItemStockDetailLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView stockValue;

    @NonNull
    public final LinearLayout stockLayout;

    @NonNull
    public final RobotoRegularTextView stockLabel;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction; invalidateAll then
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemStockDetailLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both tables are null: there are no includes and no views found by plain id, so every
        // slot comes from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStockDetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.stockValue = (RobotoRegularTextView) bindings[4];
        this.stockLayout = (LinearLayout) bindings[1];
        this.stockLabel = (RobotoRegularTextView) bindings[3];
        this.detailsLayout = (LinearLayout) bindings[2];
        // Clearing the tags after mapping leaves the views' tags free once each field holds its
        // view.
        this.stockValue.setTag(null);
        this.stockLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.stockLabel.setTag(null);
        this.detailsLayout.setTag(null);
        // Registers this binding on the root view so that it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once; here that pass
        // only resets the flags.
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
        // With no variables to apply, a rebind consists only of resetting the flags to 0 under the
        // same lock that invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemStockDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component; when attachToRoot is true, the inflated
        // layout is added to root.
        return ViewDataBinding.<ItemStockDetailLayoutBinding>inflateInternal(inflater, R.layout.item_stock_detail_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemStockDetailLayoutBinding bind(@NonNull View view) {
        return (ItemStockDetailLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stock_detail_layout);
    }
}
