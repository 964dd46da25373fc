/*
 * Binds one communication-method selector to a row's icon, label and container through the data
 * binding rebind cycle. setSelector stores the selector, raises bit 0x1 in mDirtyFlags and asks
 * for a rebind. The framework later calls executeBindings, which clears the flags and copies the
 * selector's icon, selected state and clickability onto the views. mDirtyFlags is the shared
 * state: it is changed only while synchronized on the binding, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethodSelector;

/**
 * Shows the selector's method icon, its selected state on the icon and label, and dims the row
 * when the method can't be toggled.
 */
public final class CommunicationMethodBindingImpl extends CommunicationMethodBinding {

    /**
     * Starts with all 64 bits set, so a new binding counts as pending until its first
     * executeBindings; any non-zero value means a pass is owed.
     */
    private long mDirtyFlags = -1L;

    public CommunicationMethodBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView iconView, LinearLayout container, RobotoRegularTextView labelView) {
        super(bindingComponent, root, iconView, container, labelView);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled once a
        // selector is present and the framework runs executeBindings.
        invalidateAll();
    }

    @Override
    public void setSelector(@Nullable CommunicationMethodSelector selector) {
        // The selector is stored before the flag is raised, so a pass started by the flag already
        // sees the new value. Null is accepted and makes the next pass leave the views unchanged.
        this.mSelector = selector;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id here; every id returns false, so the selector can only
        // arrive through setSelector.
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
            // Flags are cleared before the selector is read, so a setSelector arriving during this
            // pass raises them again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        CommunicationMethodSelector selector = mSelector;
        // With no selector the pass ends after clearing the flags, and the views keep whatever
        // they last showed.
        if (selector == null) {
            return;
        }
        iconView.setImageResource(selector.getCommunicationMethod().getImgSrc());
        iconView.setSelected(selector.isSelected());
        labelView.setSelected(selector.isSelected());
        // A method that can't be toggled is drawn at half opacity: isClickable false gives alpha
        // 0.5, true gives 1.
        container.setAlpha(selector.isClickable() ? 1f : 0.5f);
    }
}
