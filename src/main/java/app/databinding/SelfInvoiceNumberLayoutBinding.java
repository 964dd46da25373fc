/*
 * Data binding for the self-invoice number layout, which has no variables. The constructor maps
 * the tagged views into a four-slot array, keeps slots 0 and 1 as layout0 and text1, and schedules
 * one initial pass. mDirtyFlags records whether a pass is pending: invalidateAll sets it,
 * executeBindings clears it without touching any view, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/self_invoice_number_layout.xml (root tag "layout/self_invoice_number_layout_0"): its 4 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class SelfInvoiceNumberLayoutBinding extends ViewDataBinding {

    /**
     * Null because the layout has no includes, so mapBindings has none to bind.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by plain id; slots are filled from binding tags alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView text1;

    @NonNull
    public final LinearLayout layout0;

    private long mDirtyFlags = -1;

    public SelfInvoiceNumberLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so the array exists before the private constructor reads it. The
        // layout has 4 slots, of which only 0 and 1 are kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelfInvoiceNumberLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text1 = (TextView) bindings[1];
        this.layout0 = (LinearLayout) bindings[0];
        // The views' layout tags are cleared after mapping. setRootTag then records this binding
        // on the root, which bind(view) relies on to find it again.
        this.text1.setTag(null);
        this.layout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists because there are no variables. Any nonzero value keeps
            // hasPendingBindings true until executeBindings resets it.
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
        // Always false: the layout declares no variables, so every id is reported as not handled.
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
    public static SelfInvoiceNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SelfInvoiceNumberLayoutBinding>inflateInternal(inflater, R.layout.self_invoice_number_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SelfInvoiceNumberLayoutBinding bind(@NonNull View view) {
        return (SelfInvoiceNumberLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.self_invoice_number_layout);
    }
}
