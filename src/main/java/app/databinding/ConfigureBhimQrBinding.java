/*
 * Binds the QR configuration layout through the data binding base class and exposes its root
 * LinearLayout as rootLayout. The public constructor asks mapBindings for a two-slot view array,
 * which the private constructor reads. The layout has no variables and no observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 * inflate and bind go through DataBindingUtil's default component with this layout's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/configure_bhim_qr_layout.xml (root tag "layout/configure_bhim_qr_layout_0"): its 2 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ConfigureBhimQrBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings has no included bindings and no id-only views to
     * resolve for this layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ConfigureBhimQrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConfigureBhimQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag is cleared before setRootTag runs; if rootLayout is the root view,
        // swapping these two lines would wipe the root tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists; setting it keeps hasPendingBindings true until the next
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ConfigureBhimQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the base class so the new view tree is tied to a binding for this
        // layout id; whether it is attached follows attachToRoot.
        return ViewDataBinding.<ConfigureBhimQrBinding>inflateInternal(inflater, R.layout.configure_bhim_qr_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ConfigureBhimQrBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this layout, since the base bind looks the
        // binding up by layout id.
        return (ConfigureBhimQrBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.configure_bhim_qr_layout);
    }
}
