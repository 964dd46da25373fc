/*
 * Binds the expenses list item layout through the data binding library rather than plain view
 * binding. The constructor has the library map the tagged views into an array, copies the six
 * slots into typed fields and clears their tags. It then marks the binding dirty and schedules a
 * rebind. Because the layout declares no variables and observes no fields, a rebind only clears
 * the dirty flag. The static inflate and bind helpers both go through the library's default
 * component.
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
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

/**
 * Data binding for res/layout/expenses_list_item.xml (root tag "layout/expenses_list_item_0"): its 6 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ExpensesListItemBinding extends ViewDataBinding {

    /**
     * Null because the layout has no includes that need binding-aware mapping.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view is mapped by plain id; all six are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final RobotoMediumTextView amountView;

    @NonNull
    public final RobotoMediumTextView titleView;

    @NonNull
    public final RobotoRegularTextView dateView;

    @NonNull
    public final RobotoSlabRegularTextView statusView;

    /**
     * A dirty-flag mask; any non-zero value means a rebind is pending. It starts at -1, so the
     * binding counts as pending even before invalidateAll runs. Every read and write in the
     * methods below takes this object's lock.
     */
    private long mDirtyFlags = -1;

    public ExpensesListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 sizes the bindings array that mapBindings fills from the views' tags. The
        // slots are read by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExpensesListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the number of observable local fields, which matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0);
        // Slots follow the tag numbering: 0 is the root, 1 the title, 2 the amount, 3 the date, 4
        // the status and 5 the attachment icon. A new view in the layout shifts these indexes, and
        // the array size above must grow with it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.attachmentIcon = (ImageView) bindings[5];
        this.amountView = (RobotoMediumTextView) bindings[2];
        this.titleView = (RobotoMediumTextView) bindings[1];
        this.dateView = (RobotoRegularTextView) bindings[3];
        this.statusView = (RobotoSlabRegularTextView) bindings[4];
        // The binding tags have been used by mapBindings and are cleared, so each view's tag is
        // free for the app's own use.
        this.rootLayout.setTag(null);
        this.attachmentIcon.setTag(null);
        this.amountView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        // Records this binding on the root view, which lets the static bind method find this
        // binding for that view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is the only flag this layout uses; with no variables there is
            // nothing else to track.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll until the next binding pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so every variable id is rejected, because the layout declares no
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing the bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExpensesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the library with the default component. As with LayoutInflater, a null
        // root gives the view no layout params from a container.
        return ViewDataBinding.<ExpensesListItemBinding>inflateInternal(inflater, R.layout.expenses_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ExpensesListItemBinding bind(@NonNull View view) {
        // Casts the library's result for this layout id, so it needs a view inflated from
        // expenses_list_item.
        return (ExpensesListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.expenses_list_item);
    }
}
