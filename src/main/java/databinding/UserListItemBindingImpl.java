/*
 * Shows one user in a list row. setVariable stores the user and flags it dirty. When the library
 * later runs executeBindings, the name, e-mail and role are written to their text views and the
 * badge visibility is set. The dirty flags, the only state shared between the setter and the
 * binding pass, are read and cleared under the object's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.invoice.model.email.User;

/**
 * Binds res/layout/user_list_item.xml (root tag "layout/user_list_item_0"), which the app's mapper hands to it: the
 * row's user (variable 13, as ListItemViewHolder.bindItem sets it) shows its name, e-mail and role, and the
 * super admin badge only for a super admin. Dirty bits: 0x1 data, 0x2 full rebind.
 */
public class UserListItemBindingImpl extends UserListItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 but is set to 0x2 by the constructor's invalidateAll before any binding pass.
     */
    private long mDirtyFlags = -1;

    /**
     * Written by setVariable and read once per binding pass. Null is allowed and clears the row.
     */
    @Nullable
    private User mData;

    private final TextView userName;
    private final TextView userEmail;
    private final TextView userRole;
    private final View superAdminBadge;

    public UserListItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // 5 slots: index 0 is the root and indices 1 to 4 are the name, e-mail, role and badge,
        // found by binding tags since no ids are given.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.userName = (TextView) bindings[1];
        this.userName.setTag(null);
        this.userEmail = (TextView) bindings[2];
        this.userEmail.setTag(null);
        this.userRole = (TextView) bindings[3];
        this.userRole.setTag(null);
        this.superAdminBadge = (View) bindings[4];
        this.superAdminBadge.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even if no user is ever set, leaving the texts null and the
        // badge gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x2 alone already forces every view to update.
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
        // Any other id is ignored and reported as false, so the caller knows it was not accepted.
        if (13 == variableId) {
            this.mData = (User) variable;
            synchronized (this) {
                // Ors in the bit so a pending full rebind (0x2) is not lost. For example, 0x2 |
                // 0x1 gives 0x3.
                mDirtyFlags |= 0x1L;
            }
            // Tells any listener on this binding that variable 13 changed.
            notifyPropertyChanged(13);
            // Schedules the binding pass. Several calls before it runs collapse into one pass.
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then clearing under the lock means a setVariable that arrives during this
            // pass re-marks the binding for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User data = mData;
        // 0x3 covers both bits. With only two bits defined, any pending pass updates all four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.userName, data != null ? data.getName() : null);
            TextViewBindingAdapter.setText(this.userEmail, data != null ? data.getEmail() : null);
            TextViewBindingAdapter.setText(this.userRole, data != null ? data.getUserRoleFormatted() : null);
            // A null user also hides the badge, since the && short-circuits before isSuperAdmin.
            this.superAdminBadge.setVisibility(data != null && data.isSuperAdmin() ? View.VISIBLE : View.GONE);
        }
    }
}
