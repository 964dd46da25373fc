/*
 * Binds a ContactPersonSelector onto a contact row: the avatar image, an included description
 * binding with name and secondary text, and the enabled and selected states of the item layout.
 * setSelector, also reached through setVariable with id 10, marks bit 0x2 and requests a rebind.
 * executeBindings applies those values and then runs the description binding, whose own changes
 * mark bit 0x1 through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector;

public final class ContactPersonItemBinding2 extends ContactPersonItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the root in slot 0 includes the common description layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_contact_details_description"},
            new int[] {2},
            new int[] {R.layout.common_contact_details_description});
    }

    public ContactPersonItemBinding2(DataBindingComponent bindingComponent, View root, AppCompatImageView avatarImage,
            CommonContactDescriptionBinding descriptionBinding, LinearLayout itemLayout) {
        super(bindingComponent, root, avatarImage, descriptionBinding, itemLayout);
    }

    /**
     * Stores the selector, marks bit 0x2 and notifies property 10, the same id that setVariable
     * accepts.
     */
    @Override
    public final void setSelector(@Nullable ContactPersonSelector selector) {
        this.mSelector = selector;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full rebind; the description binding is invalidated too, so it
                // reapplies its own values.
                mDirtyFlags = 0x4L;
        }
        descriptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has bits set or the description binding still has unapplied
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 10 returns false, so the caller knows the variable was not handled.
        if (10 == variableId) {
            setSelector((ContactPersonSelector) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the description binding. A change there with field id 0 sets bit 0x1
        // and returns true; every other notification is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionBinding((CommonContactDescriptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionBinding(CommonContactDescriptionBinding descriptionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change made during the pass triggers a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactPersonSelector selector = mSelector;
        String secondaryText = null;
        String displayName = null;
        boolean selectorIsSelected = false;
        boolean selectorIsEnabled = false;

        int isSelectorIsSelectedViewVISIBLEViewGONE = 0;
        // Mask 0x6 stands for a new selector or a full rebind. A null selector leaves both texts
        // null and both flags false, so the avatar is hidden and the layout is disabled and
        // unselected.
        if ((dirtyFlags & 0x6L) != 0) {
            if (selector != null) {
                selectorIsSelected = selector.isSelected();
                selectorIsEnabled = selector.isEnabled();
                secondaryText = selector.getSecondaryText();
                displayName = selector.getDisplayName();
            }
            if (selectorIsSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // The avatar shows only for a selected contact: isSelected true gives VISIBLE, false
            // gives GONE.
            if (selectorIsSelected) {
                isSelectorIsSelectedViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                isSelectorIsSelectedViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Bit 0x1 alone skips this block, because a change in the description binding is handled
        // by that binding's own pass below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarImage.setVisibility(isSelectorIsSelectedViewVISIBLEViewGONE);
            this.descriptionBinding.setDisplayName(displayName);
            this.descriptionBinding.setSecondaryText(secondaryText);
            this.itemLayout.setEnabled(selectorIsEnabled);
            this.itemLayout.setSelected(selectorIsSelected);
        }
        // Runs the description binding in the same pass, so the name and text just set reach its
        // views.
        executeBindingsOn(descriptionBinding);
    }
    // dirty flag
    public long mDirtyFlags;
}
