/*
 * Maps the three row views, tracks pending changes in a dirty-flag word guarded by synchronized
 * blocks, and on executeBindings writes the name text and the check mark's visibility. setData and
 * invalidateAll set bits and request a rebind, and executeBindings consumes and clears those bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.organization.OrgDetails;

/**
 * Binds res/layout/organization_list_item.xml. Dirty bits: 0x1 data, 0x2 full rebind.
 */
public class OrganizationListItemBindingImpl extends OrganizationListItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the full-rebind
     * bit before any binding runs.
     */
    private long mDirtyFlags = -1;

    public OrganizationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array indexed root layout 0, name 1, icon 2, which
        // the private constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrganizationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RobotoRegularTextView) bindings[1], (LinearLayout) bindings[0],
                (ImageView) bindings[2]);
        this.organizationName.setTag(null);
        this.rootLayout.setTag(null);
        this.selectedIcon.setTag(null);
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
        // Only variable id 13 is handled; any other id returns false, so the caller knows the
        // value was not applied.
        if (13 == variableId) {
            setData((OrgDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable OrgDetails data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Flags are copied and cleared under the lock, so a setData arriving during the rebind
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrgDetails data = mData;
        String name = null;
        int selectedVisibility = View.GONE;
        // The 0x3 mask covers both the data bit and the full-rebind bit. Null data leaves the name
        // null and the icon GONE, while data whose isOrgBeingViewed is true sets the icon VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                name = data.getName();
                if (data.isOrgBeingViewed()) {
                    selectedVisibility = View.VISIBLE;
                }
            }
            TextViewBindingAdapter.setText(this.organizationName, name);
            this.selectedIcon.setVisibility(selectedVisibility);
        }
    }
}
