/*
 * Maps the warning layout through the data-binding runtime instead of per-id lookups. mapBindings
 * walks the tree and returns an array indexed by each view's tag number, and the private
 * constructor picks its six widgets out of that array. Since no variable feeds any view, the
 * pending-binding cycle only moves the dirty flag. Construction calls invalidateAll, which marks
 * the binding dirty and schedules a rebind, and executeBindings clears the flag without touching a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/transaction_address_redacted_warning_layout.xml (root tag "layout/transaction_address_redacted_warning_layout_0"): its 7 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TransactionAddressRedactedWarningLayoutBinding2 extends ViewDataBinding {

    /**
     * Null because the layout has no bound includes for mapBindings to resolve.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view is mapped by plain id; every mapped view comes from its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ProgressBar bar5;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final RobotoRegularTextView text6;

    @NonNull
    public final RobotoRegularTextView text4;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final RobotoRegularTextView text2;

    /**
     * Starts all-ones, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows it to one bit.
     */
    private long mDirtyFlags = -1;

    public TransactionAddressRedactedWarningLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root and indexes 1 to 6 are the six tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TransactionAddressRedactedWarningLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view carrying that tag number has the field's type. A mismatch
        // throws ClassCastException.
        this.bar5 = (ProgressBar) bindings[5];
        this.image1 = (ImageView) bindings[1];
        this.text6 = (RobotoRegularTextView) bindings[6];
        this.text4 = (RobotoRegularTextView) bindings[4];
        this.layout3 = (LinearLayout) bindings[3];
        this.text2 = (RobotoRegularTextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so the data-binding runtime can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit suffices because the layout has no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial all-ones, counts as pending.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag, since no expression writes to any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TransactionAddressRedactedWarningLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the runtime, which maps the layout's root tag to this class using
        // the default binding component.
        return ViewDataBinding.<TransactionAddressRedactedWarningLayoutBinding2>inflateInternal(inflater, R.layout.transaction_address_redacted_warning_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionAddressRedactedWarningLayoutBinding2 bind(@NonNull View view) {
        // The cast assumes the runtime resolves this layout's root tag to this class.
        return (TransactionAddressRedactedWarningLayoutBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_address_redacted_warning_layout);
    }
}
