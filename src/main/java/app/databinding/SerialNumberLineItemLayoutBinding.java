/*
 * Binds one serial-number row to a SerialNumberDetails. setSerialNumber, or setVariable with id
 * 49, stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then puts that
 * object into the row root's tag and shows its serial number in the serialnumber text view.
 * invalidateAll sets bit 0x2 to force the same pass without a new value, because executeBindings
 * tests the mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails;

/**
 * Data binding for res/layout/serial_number_line_item_layout.xml (root tag "layout/serial_number_line_item_layout_0"), which the app's mapper builds for that tag:
 * one serial number of the picker's list. Its variable (id 49, the adapter's) is the row's SerialNumberDetails: the row's
 * tag (which a tap on the row reads) and its number's text.
 */
public class SerialNumberLineItemLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // serialnumber is found by id into slot 1. The root takes slot 0, so mapBindings is sized
        // 2.
        sViewsWithIds.put(R.id.serialnumber, 1);
    }

    @NonNull
    public final TextView serialnumber;

    @Nullable
    protected SerialNumberDetails mSerialNumber;

    private long mDirtyFlags = -1;

    public SerialNumberLineItemLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.serialnumber = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 49 is accepted. Any other id returns false so the caller knows the variable is
        // not handled here. A value of another type passed with id 49 fails the cast.
        if (49 != variableId) {
            return false;
        }
        setSerialNumber((SerialNumberDetails) variable);
        return true;
    }

    public void setSerialNumber(@Nullable SerialNumberDetails serialNumber) {
        this.mSerialNumber = serialNumber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 49 is announced to observers before the rebind is requested.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public SerialNumberDetails getSerialNumber() {
        return mSerialNumber;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter call made during the pass then
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SerialNumberDetails serialNumber = mSerialNumber;
        // Either bit qualifies: 0x1 comes from a new value and 0x2 from invalidateAll. After
        // construction mDirtyFlags is 0x2, so the first pass runs before any value is set; it
        // clears the tag and sets the text to null. A null serialNumber later does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            getRoot().setTag(serialNumber);
            TextViewBindingAdapter.setText(this.serialnumber, serialNumber != null ? serialNumber.getSerialnumber() : null);
        }
    }

    @NonNull
    public static SerialNumberLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SerialNumberLineItemLayoutBinding>inflateInternal(inflater, R.layout.serial_number_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SerialNumberLineItemLayoutBinding bind(@NonNull View view) {
        return (SerialNumberLineItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.serial_number_line_item_layout);
    }
}
