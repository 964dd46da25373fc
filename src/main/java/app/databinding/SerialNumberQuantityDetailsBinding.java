/*
 * Wraps the quantity-details LinearLayout as a data binding with one boolean variable, id 33.
 * Setting that variable, directly or through setVariable, stores it, sets bit 0x1 and requests a
 * rebind. executeBindings only clears the flags, so the value is held but not shown by this class.
 * bind accepts any root that is a LinearLayout and does no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/serial_number_quantity_details.xml: the serial-number screen's
 * required-quantity block, bound to whether the total quantity must be met.
 */
public class SerialNumberQuantityDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    protected boolean mIsTotalQtyRestrictionNeeded;

    /**
     * Starts at -1 (all bits set), and invalidateAll resets it to -1. hasPendingBindings therefore
     * stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SerialNumberQuantityDetailsBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        setRootTag(rootView);
        invalidateAll();
    }

    public void setIsTotalQtyRestrictionNeeded(boolean isTotalQtyRestrictionNeeded) {
        this.mIsTotalQtyRestrictionNeeded = isTotalQtyRestrictionNeeded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 33) {
            // The value is unboxed, so it must be a non-null Boolean when the id is 33.
            setIsTotalQtyRestrictionNeeded((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerialNumberQuantityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind casts the LinearLayout root, not the parent. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.serial_number_quantity_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SerialNumberQuantityDetailsBinding bind(@NonNull View rootView) {
        // The default DataBindingComponent is used because bind takes no component of its own.
        return new SerialNumberQuantityDetailsBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView);
    }
}
