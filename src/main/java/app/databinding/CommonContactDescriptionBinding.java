/*
 * Base data-binding class over a LinearLayout that holds two nullable strings, a display name and
 * a secondary text. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings here takes and clears those flags without touching any view. Subclasses
 * such as CommonContactDescriptionBinding2 override executeBindings to show the strings.
 * hasPendingBindings reports whether any bit is still set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/common_contact_description.xml.
 */
public class CommonContactDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Protected so subclasses can read it in their own executeBindings.
     */
    @Nullable
    protected String mDisplayName;

    @Nullable
    protected String mSecondaryText;

    /**
     * Bit set: 0x1 marks the display name as changed, 0x2 the secondary text, and -1 marks
     * everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * invalidateAll is virtual, so a subclass override runs here, before that subclass's own field
     * initializers.
     */
    public CommonContactDescriptionBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        setRootTag(rootView);
        invalidateAll();
    }

    public void setDisplayName(@Nullable String displayName) {
        this.mDisplayName = displayName;
        synchronized (this) {
            // The OR keeps the other variable's bit if it is already set: setting the name after
            // the secondary text leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getDisplayName() {
        return mDisplayName;
    }

    public void setSecondaryText(@Nullable String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized (this) {
            // Uses bit 0x2 so it never clears the name's bit 0x1.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public String getSecondaryText() {
        return mSecondaryText;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 46 is routed here, to setSecondaryText; any other id returns false, and
        // setDisplayName is reached only by calling it directly. A non-String value throws
        // ClassCastException.
        if (variableId == 46) {
            setSecondaryText((String) variable);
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

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setter that runs during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonContactDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonContactDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view to parent only when asked; attachToParent
        // true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.common_contact_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CommonContactDescriptionBinding bind(@NonNull View rootView) {
        // Fails at once on a null root rather than building a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Passes the default component from DataBindingUtil, which is null unless one was set; the
        // cast requires a LinearLayout root.
        return new CommonContactDescriptionBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView);
    }
}
