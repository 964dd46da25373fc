/*
 * Binds the one-text layout. The public constructor maps the tagged views into an array. The
 * private one casts index 0 to the LinearLayout root and index 1 to text1, clears their binding
 * tags, registers the binding on the root and marks it dirty. With no variables or observed
 * fields, executeBindings only resets the dirty flag.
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
 * Data binding for res/layout/single_textview.xml (root tag "layout/single_textview_0"): its 2 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class SingleTextviewBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView text1;

    /**
     * All bits stay set until invalidateAll narrows the value to 0x1. executeBindings then clears
     * it to 0, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1;

    public SingleTextviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call so the array exists before the final text1
        // field is assigned in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text1 = (RobotoRegularTextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        this.text1.setTag(null);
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
        // No observable is tracked (zero local fields), so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SingleTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SingleTextviewBinding>inflateInternal(inflater, R.layout.single_textview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SingleTextviewBinding bind(@NonNull View view) {
        return (SingleTextviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.single_textview);
    }
}
