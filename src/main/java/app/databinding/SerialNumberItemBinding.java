/*
 * Shows a serial number in one text view through data binding. setVariable with id 13 stores a
 * SerialNumberDetails and sets bit 1, and invalidateAll sets bit 2; both then request a rebind.
 * executeBindings clears the flags under the lock and writes the text whenever either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails;

public final class SerialNumberItemBinding extends SerialNumberBindingBase {

    /**
     * Bit 1 marks a changed details variable and bit 2 a full refresh; it starts at 0, so nothing
     * is pending until one of them is set.
     */
    public long mDirtyFlags;

    public SerialNumberItemBinding(DataBindingComponent bindingComponent, View root, RobotoRegularTextView serialNumberText) {
        super(bindingComponent, root, serialNumberText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SerialNumberDetails serialNumberDetails = this.serialNumberDetails;
        String serialNumber = null;
        dirtyFlags = dirtyFlags & 3L;

        // With null details the text is set to null, which empties it; for example, invalidateAll
        // before any setVariable gives flags 2, and 2 & 3 is non-zero, so the view is cleared.
        if (dirtyFlags != 0 && serialNumberDetails != null) {
            serialNumber = serialNumberDetails.getSerialnumber();
        }
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(serialNumberText, serialNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            //noinspection RedundantIfStatement
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) {
            serialNumberDetails = ((SerialNumberDetails) variable);

            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }

        return false;
    }
}
