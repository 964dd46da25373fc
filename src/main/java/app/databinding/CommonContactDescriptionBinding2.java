/*
 * Subclass of CommonContactDescriptionBinding for the common_contact_details_description layout,
 * adding the title and description text views that mapBindings finds by tag. It inherits the
 * display-name and secondary-text setters. Its executeBindings copies those two strings into
 * titleText and descriptionText. It keeps its own dirtyFlags, which its invalidateAll,
 * hasPendingBindings and executeBindings use.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/common_contact_details_description.xml (root tag "layout/common_contact_details_description_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. It is the description binding that a contact person row includes: the display
 * name shows in the title, the secondary text in the description.
 */
public class CommonContactDescriptionBinding2 extends CommonContactDescriptionBinding {

    /**
     * Both tables are null, so mapBindings maps views only through their binding tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView descriptionText;

    @NonNull
    public final RobotoMediumTextView titleText;

    /**
     * Used by the overrides below; the inherited setters set bits in the base class's mDirtyFlags,
     * not in this field.
     */
    private long dirtyFlags = -1;

    public CommonContactDescriptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views are mapped: the root, the title and the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonContactDescriptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor stores root as rootView and calls invalidateAll, which resolves to
        // the override below.
        super(bindingComponent, (LinearLayout) root);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot order follows the tags: 1 is the title and 2 the description.
        this.descriptionText = (RobotoRegularTextView) bindings[2];
        this.titleText = (RobotoMediumTextView) bindings[1];
        // Clears the binding tags used for mapping, leaving the views' tags free.
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Both strings are written on every pass, whichever one changed; a null value leaves its
        // view empty.
        titleText.setText(mDisplayName);
        descriptionText.setText(mSecondaryText);
    }

    @NonNull
    public static CommonContactDescriptionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CommonContactDescriptionBinding2>inflateInternal(inflater, R.layout.common_contact_details_description, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CommonContactDescriptionBinding2 bind(@NonNull View view) {
        // The cast requires the view to come from common_contact_details_description.
        return (CommonContactDescriptionBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_contact_details_description);
    }
}
