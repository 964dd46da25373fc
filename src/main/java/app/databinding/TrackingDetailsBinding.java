/*
 * Binding for a tracking-details layout that binds no values: the views named in sViewsWithIds are
 * only looked up, and executeBindings does nothing but clear the pending bits. invalidateAll sets
 * bit 0x1 and requests a rebind, which makes hasPendingBindings report true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TrackingDetailsBinding extends CustomFieldsBinding {

    /**
     * Four layout IDs mapped to the slots where their views are stored when the layout is
     * inflated.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tracking_details_title, 2);
        sViewsWithIds.put(R.id.tracking_details_description, 3);
        sViewsWithIds.put(R.id.update_tracking_details, 4);
    }

    public long dirtyFlags;

    public TrackingDetailsBinding(DataBindingComponent bindingComponent, View root, RobotoRegularTextView regularTextView,
            RobotoRegularTextView regularTextView1) {
        super(bindingComponent, root, regularTextView, regularTextView1);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write, so clearing the bits under the lock is all a pass does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
