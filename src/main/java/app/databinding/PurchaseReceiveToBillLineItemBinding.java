/*
 * Binding for a receive-to-bill row: a check box found by id plus a receive value held for the
 * caller. The static table maps the check box id to slot 1, so mapBindings returns the root in
 * slot 0 and the check box in slot 1. setReceive and getReceive only store and return the value.
 * No view reads it, and executeBindings merely clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.list.ReceiveBaseList;

/**
 * Data binding for res/layout/purchase_receive_to_bill_line_item_layout.xml (root tag "layout/purchase_receive_to_bill_line_item_layout_0"), which the app's mapper builds for that tag.
 * The row's check box is mapped by id; the receive variable is the row's purchase receive.
 */
public class PurchaseReceiveToBillLineItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the array index that mapBindings uses for the view with this id, matching
        // bindings[1] in the constructor.
        sViewsWithIds.put(R.id.receive_check_box, 1);
    }

    @NonNull
    public final CheckBox receiveCheckBox;

    @Nullable
    protected ReceiveBaseList mReceive;

    private long mDirtyFlags = -1;

    public PurchaseReceiveToBillLineItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Two slots are used: 0 for the root and 1 for the check box taken from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.receiveCheckBox = (CheckBox) bindings[1];
        ((View) bindings[0]).setTag(null);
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
        // The receive is set through setReceive rather than through a variable id, so every id
        // here returns false.
        return false;
    }

    /** The purchase receive this row stands for. */
    public void setReceive(@Nullable ReceiveBaseList receive) {
        // Only stores the value and requests no rebind, so views bound earlier stay as they are.
        this.mReceive = receive;
    }

    @Nullable
    public ReceiveBaseList getReceive() {
        return mReceive;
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
    public static PurchaseReceiveToBillLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PurchaseReceiveToBillLineItemBinding>inflateInternal(inflater, R.layout.purchase_receive_to_bill_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static PurchaseReceiveToBillLineItemBinding bind(@NonNull View view) {
        return (PurchaseReceiveToBillLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.purchase_receive_to_bill_line_item_layout);
    }
}
