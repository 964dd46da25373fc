/*
 * Data binding for the creation toolbar layout, with no variables. mapBindings collects its two
 * tagged views into an array, and the constructor stores them, clears their tags and marks the
 * binding dirty. setVariable always returns false and executeBindings only resets the flag, so a
 * rebind writes nothing to the views. The flag only records whether a pass is pending. inflate and
 * bind both call the library helpers with this layout id and the default component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;

/**
 * Data binding for res/layout/creation_toolbar.xml (root tag "layout/creation_toolbar_0"): its 2 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class CreationToolbarBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView titleText;

    @NonNull
    public final InsetAwareToolbar toolbar;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x1; any
     * non-zero value means a binding pass is pending.
     */
    private long dirtyFlags = -1;

    public CreationToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array; null includes and ids mean only the tagged views
        // are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CreationToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // mapBindings placed the title text at index 1 and the toolbar at index 0, following their
        // binding tags.
        this.titleText = (RobotoMediumTextView) bindings[1];
        this.toolbar = (InsetAwareToolbar) bindings[0];
        // The binding tags are needed only by mapBindings; clearing them frees the views' tags
        // once mapping is done.
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock; requestRebind then schedules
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
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, which makes hasPendingBindings report false; no view is
            // written.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static CreationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CreationToolbarBinding>inflateInternal(inflater, R.layout.creation_toolbar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CreationToolbarBinding bind(@NonNull View view) {
        // The library looks up the binding class for this layout id; the cast assumes the view was
        // inflated from creation_toolbar.
        return (CreationToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.creation_toolbar);
    }
}
