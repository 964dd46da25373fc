/*
 * Data binding for a compact customer row that exposes its root ConstraintLayout and four text
 * views as typed fields but binds no variables, so rebinding leaves the views untouched. The
 * public constructor collects the tagged views into an array. The private one casts them into the
 * fields, clears their tags, stores the binding on the root and schedules the first rebind.
 * inflate and bind both end in these constructors through the app's mapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/customers_compact_list_item.xml (root tag "layout/customers_compact_list_item_0"): its 6 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class CustomersCompactListItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView avatarText;

    @NonNull
    public final RobotoMediumTextView nameText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView amountText;

    @NonNull
    public final RobotoRegularTextView detailText;

    private long dirtyFlags = -1;

    /**
     * mapBindings is static, so it can run inside this() before super(). Splitting the work over
     * two constructors lets the final fields be filled after super from the array it returns.
     */
    public CustomersCompactListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomersCompactListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots follow the layout's binding tag numbers: 0 is the root ConstraintLayout, 1 the
        // avatar, 2 the name, 3 the detail and 4 the amount text. A type mismatch at any slot
        // fails here with a ClassCastException.
        this.avatarText = (RobotoRegularTextView) bindings[1];
        this.nameText = (RobotoMediumTextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.amountText = (RobotoMediumTextView) bindings[4];
        this.detailText = (RobotoRegularTextView) bindings[3];
        // Clearing each tag removes the binding marker that mapBindings matched on, leaving the
        // tags free for other use.
        this.avatarText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.detailText.setTag(null);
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
        return false;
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
    }

    @NonNull
    public static CustomersCompactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CustomersCompactListItemBinding>inflateInternal(inflater, R.layout.customers_compact_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CustomersCompactListItemBinding bind(@NonNull View view) {
        return (CustomersCompactListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.customers_compact_list_item);
    }
}
