/*
 * Concrete data binding for the details_toolbar layout, built through inflate or bind with the
 * default component. The constructor maps the layout's two tagged views into slots, stores them,
 * clears their tags and registers itself on the root. After that the binding has no variables and
 * observes no fields, so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Data binding for res/layout/details_toolbar.xml (root tag "layout/details_toolbar_0"): its 2 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class DetailsToolbarBinding2 extends DetailsToolbarBinding {

    /**
     * Both this and sViewsWithIds are null, so mapBindings looks for no included layouts and no
     * id-only views, only tagged ones.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView titleView;

    private long mDirtyFlags = -1;

    public DetailsToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of slots mapBindings fills: slot 0 becomes the toolbar, slot 1 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DetailsToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[0]);
        this.titleView = (RobotoMediumTextView) bindings[1];
        // The mapping tags are cleared now that the views are held in fields; setRootTag then
        // marks the root with this binding so that bind on the same view can find it.
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit and schedules executeBindings; until that runs,
            // hasPendingBindings returns true.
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
        // The layout has no variables, so every id is rejected.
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
    public static DetailsToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DetailsToolbarBinding2>inflateInternal(inflater, R.layout.details_toolbar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DetailsToolbarBinding2 bind(@NonNull View view) {
        return (DetailsToolbarBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.details_toolbar);
    }
}
