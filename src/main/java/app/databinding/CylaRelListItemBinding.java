/*
 * Data binding over the tax_authority_list_item layout that exposes its root LinearLayout and two
 * text views but binds no variables, so executeBindings only clears the dirty flag. The public
 * constructor maps the three tagged views. The private one types them, clears their tags and
 * stores the binding on the root, and invalidateAll then schedules the first, empty rebind.
 * inflate and bind reach the same constructors through the app's mapper.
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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/tax_authority_list_item.xml (root tag "layout/tax_authority_list_item_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class CylaRelListItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView text2;

    @NonNull
    public final LinearLayout layout0;

    @NonNull
    public final RobotoRegularTextView text1;

    private long mDirtyFlags = -1;

    public CylaRelListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built in the this() call because mapBindings is static and must run before
        // super(), yet its result fills final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CylaRelListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot numbers come from the binding tags: 0 is layout0, 1 is text1 and 2 is text2. The
        // order of these assignments does not matter.
        this.text2 = (RobotoRegularTextView) bindings[2];
        this.layout0 = (LinearLayout) bindings[0];
        this.text1 = (RobotoRegularTextView) bindings[1];
        // Tags are cleared only after the casts, so a layout whose views have other types fails
        // before any tag is touched.
        this.text2.setTag(null);
        this.layout0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id, since the layout declares no variable for a caller to set.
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
    public static CylaRelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CylaRelListItemBinding>inflateInternal(inflater, R.layout.tax_authority_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CylaRelListItemBinding bind(@NonNull View view) {
        return (CylaRelListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tax_authority_list_item);
    }
}
