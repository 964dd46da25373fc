/*
 * Data binding class for the tracking details action layout, which has no variables. The
 * constructor maps five tagged slots once and keeps slots 1 to 4 in fields, with slot 0 being the
 * root. Rebinds only clear a dirty flag, so the views hold whatever the layout or other code puts
 * in them. inflate and bind reach this class through the mapper with the default component.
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
 * Data binding for res/layout/retail_tracking_details_action_layout.xml (root tag "layout/retail_tracking_details_action_layout_0"): its 5 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class RetailTrackingDetailsActionLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView text4;

    @NonNull
    public final RobotoMediumTextView text3;

    @NonNull
    public final RobotoRegularTextView text1;

    @NonNull
    public final LinearLayout layout2;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public RetailTrackingDetailsActionLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each tagged view at the index in its binding tag. Each field's number
        // matches its slot: text1 is slot 1, layout2 is slot 2, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RetailTrackingDetailsActionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text4 = (RobotoMediumTextView) bindings[4];
        this.text3 = (RobotoMediumTextView) bindings[3];
        this.text1 = (RobotoRegularTextView) bindings[1];
        this.layout2 = (LinearLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.text1.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, and no view is changed.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RetailTrackingDetailsActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RetailTrackingDetailsActionLayoutBinding>inflateInternal(inflater, R.layout.retail_tracking_details_action_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static RetailTrackingDetailsActionLayoutBinding bind(@NonNull View view) {
        // The cast relies on the mapper returning this class for
        // retail_tracking_details_action_layout.
        return (RetailTrackingDetailsActionLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.retail_tracking_details_action_layout);
    }
}
