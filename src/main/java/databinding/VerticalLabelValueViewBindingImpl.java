/*
 * Binds the label and value strings to the two text views of the plain label/value layout. Setters
 * record the new string and a dirty bit under the object lock, notify observers and schedule a
 * rebind. executeBindings then consumes the bits and updates only the matching views. The first
 * pass after construction writes both views, because the constructor ends in invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.VerticalLabelValueViewBinding;

/**
 * Binds res/layout/vertical_label_value_view.xml. Dirty bits: 0x1 label, 0x2 value, 0x4 full rebind.
 */
public class VerticalLabelValueViewBindingImpl extends VerticalLabelValueViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Begins at -1, so hasPendingBindings is true from the start. invalidateAll in the constructor
     * then narrows the value to 0x4.
     */
    public long mDirtyFlags = -1;

    public VerticalLabelValueViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The three slots from mapBindings are the root LinearLayout (0), the label view (1) and
        // the value view (2). The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VerticalLabelValueViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the tags that mapBindings used leaves the views free of binding markers.
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Returns false for any other id so the caller knows this layout has no such variable. A
        // non-String value fails the cast, and null is stored as is.
        if (36 == variableId) {
            setLabel((String) variable);
        } else if (63 == variableId) {
            setValue((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and reset atomically. Any setter call racing with the view
            // writes sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 matches the label bit or full rebind, and 0x6 matches the value bit or full rebind.
        // After the constructor the flags are 0x4, so both masks hit and both views are written,
        // with null if no setter has run.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, mLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, mValue);
        }
    }
}
