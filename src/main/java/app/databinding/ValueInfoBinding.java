/*
 * Shows a label string and a value string in two text views of a LinearLayout row, and passes the
 * value_info image to the ImageDataBinding parent. setLabel and setValue each store their text,
 * set one dirty bit and request a rebind. executeBindings then writes only the changed text into
 * its view, and invalidateAll forces both through bit 0x4.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.erp.retail.R;

public final class ValueInfoBinding extends ImageDataBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // value_info is mapped by id to slot 3 of the four slots; slots 0 to 2 hold the root, the
        // label and the value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.value_info, 3);
    }
    // views
    @NonNull
    public final com.zoho.finance.views.RobotoLightTextView label;
    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView value;

    public ValueInfoBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ValueInfoBinding(android.view.View root0, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root0, (android.widget.ImageView) bindings[3]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.label = (com.zoho.finance.views.RobotoLightTextView) bindings[1];
        this.label.setTag(null);
        this.value = (com.zoho.finance.views.RobotoRegularTextView) bindings[2];
        this.value.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 36 and 63 are the ids setLabel and setValue report. A non-String value throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // The text is stored before bit 0x1 is set, so a rebind that sees the bit reads the new
        // label.
        this.labelText = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.valueText = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String LabelValue = this.labelText;
        java.lang.String ValueValue = this.valueText;
        // Mask 0x5 writes the label on its own bit or a full rebind, and 0x6 does the same for the
        // value. For example, after setValue alone the bits are 0x2, so only the value view is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, LabelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, ValueValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): all
    flag mapping end*/
}
