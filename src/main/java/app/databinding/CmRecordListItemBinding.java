/*
 * Data-binding class for the cm_record_list_item layout, which holds a root LinearLayout and two
 * text views and takes no variables. mapBindings collects the tagged views into an array whose
 * slots fill the final fields, and dirtyFlags then tracks whether a rebind is pending.
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings only clears the
 * flag, and setVariable rejects every id, so callers must fill the text views directly.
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

/**
 * Data binding for res/layout/cm_record_list_item.xml (root tag "layout/cm_record_list_item_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class CmRecordListItemBinding extends ViewDataBinding {

    /**
     * Both static tables are null: there are no includes needing special handling and no views
     * looked up by plain id, so mapBindings relies only on binding tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView valueText;

    @NonNull
    public final RobotoMediumTextView labelText;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 1; any
     * nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    public CmRecordListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views mapBindings must place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CmRecordListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slots follow the binding tags: 0 is the root, 1 the label and 2 the value, so valueText
        // reads slot 2 even though it is assigned before labelText.
        this.valueText = (RobotoMediumTextView) bindings[2];
        this.labelText = (RobotoMediumTextView) bindings[1];
        // Clears the binding tags used for mapping, leaving the views' tags free for other use.
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root so the static bind below can find it for an already
        // inflated view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, which tells the caller that this layout does not accept the
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; clearing the flag is what makes hasPendingBindings
        // report false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static CmRecordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CmRecordListItemBinding>inflateInternal(inflater, R.layout.cm_record_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CmRecordListItemBinding bind(@NonNull View view) {
        // The cast requires the view to come from cm_record_list_item.
        return (CmRecordListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cm_record_list_item);
    }
}
