/*
 * Data binding class for the search list item layout, extending the library's ViewDataBinding
 * rather than a plain view binding. The public constructor asks mapBindings for the tagged views,
 * stores the root and text view, clears their binding tags and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object lock:
 * invalidateAll sets it, hasPendingBindings reports it as nonzero, and executeBindings clears it
 * without touching any view. setVariable and onFieldChange return false, so no variable or
 * observed field can change the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/search_list_item.xml (root tag "layout/search_list_item_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class SearchListItemBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null means no views are mapped by plain id; only tagged views end up in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout layout0;

    @NonNull
    public final RobotoRegularTextView text1;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public SearchListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array with one slot per tagged view; slots 0 and 1 are read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.layout0 = (RelativeLayout) bindings[0];
        this.text1 = (RobotoRegularTextView) bindings[1];
        // Clearing the binding tags after mapping leaves them free for other uses; setRootTag then
        // marks the root as bound to this instance.
        this.layout0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock makes hasPendingBindings true until executeBindings runs;
            // requestRebind then schedules that run.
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
        // Returning false tells the caller that no variable with this id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this does, so a pending rebind ends without changing either
        // view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates search_list_item and builds this binding through the default
        // DataBindingComponent, attaching to root only when attachToRoot is true.
        return ViewDataBinding.<SearchListItemBinding>inflateInternal(inflater, R.layout.search_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SearchListItemBinding bind(@NonNull View view) {
        // The library checks the view against the search_list_item layout before returning a
        // binding; the cast narrows the generic result to this class.
        return (SearchListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_list_item);
    }
}
