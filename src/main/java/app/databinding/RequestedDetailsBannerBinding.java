/*
 * Wraps the requested details banner layout in a data binding that exposes five mapped views, root
 * included, but has no variables or observed fields. The public constructor maps the tree first
 * and hands the array to a private constructor. That constructor copies each slot into a final
 * field, stores the binding on the root and schedules one rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/requested_details_banner.xml (root tag "layout/requested_details_banner_0"): its 5 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class RequestedDetailsBannerBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings gets no include or id table and fills the slots from
     * binding tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout0;

    @NonNull
    public final RobotoRegularTextView text4;

    private long mDirtyFlags = -1;

    public RequestedDetailsBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static, so it can run inside the this(...) call before super. Its five
        // slots match the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RequestedDetailsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image2 = (AppCompatImageView) bindings[2];
        this.layout3 = (LinearLayout) bindings[3];
        this.layout1 = (LinearLayout) bindings[1];
        // Slot 0 is the root LinearLayout; its tag is cleared below once the mapping no longer
        // needs it.
        this.layout0 = (LinearLayout) bindings[0];
        this.text4 = (RobotoRegularTextView) bindings[4];
        this.layout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a pending rebind; executeBindings resets the flags to 0.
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
        // No variable exists for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RequestedDetailsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RequestedDetailsBannerBinding>inflateInternal(inflater, R.layout.requested_details_banner, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static RequestedDetailsBannerBinding bind(@NonNull View view) {
        return (RequestedDetailsBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.requested_details_banner);
    }
}
