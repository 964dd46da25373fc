/*
 * Data binding for the tax category line item layout, with four text views reached through public
 * fields. The public constructor has mapBindings collect the tagged views into an array, and the
 * private constructor casts its slots to fields and then marks everything dirty. Because
 * setVariable and onFieldChange return false and executeBindings only clears the dirty flag, the
 * binding writes no values into the views, so callers set text on the fields directly.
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
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/tax_category_line_item.xml (root tag "layout/tax_category_line_item_0"): its 5 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TaxCategoryLineItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView text1;

    @NonNull
    public final RobotoMediumTextView text2;

    @NonNull
    public final RobotoRegularTextView text4;

    @NonNull
    public final RobotoRegularTextView text3;

    /**
     * This starts at -1, so hasPendingBindings reports true before the first invalidateAll.
     * invalidateAll sets it to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public TaxCategoryLineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 5 as the number of binding slots, indices 0 to 4, with no includes or untagged
        // ids to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaxCategoryLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.text1 = (RobotoMediumTextView) bindings[1];
        this.text2 = (RobotoMediumTextView) bindings[2];
        this.text4 = (RobotoRegularTextView) bindings[4];
        this.text3 = (RobotoRegularTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Returning false tells callers that no variable id belongs to this layout.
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
    public static TaxCategoryLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TaxCategoryLineItemBinding>inflateInternal(inflater, R.layout.tax_category_line_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TaxCategoryLineItemBinding bind(@NonNull View view) {
        return (TaxCategoryLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tax_category_line_item);
    }
}
