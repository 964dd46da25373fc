/*
 * Data binding for a layout with no variables. It maps only the root, keeps a single dirty flag,
 * and its executeBindings just clears that flag. The first constructor takes the inflated root and
 * registers itself on it, leaving the four nullable child fields null. The mapper's second form
 * receives the card root and its looked-up children and keeps them in those fields.
 */
package databinding;

import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;
import com.zoho.finance.views.RobotoRegularTextView;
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

/**
 * Data binding for res/layout/transaction_other_details_layout.xml (root tag "layout/transaction_other_details_layout_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable: only its root is mapped.
 */
public class AcquisitionVatSummaryBinding extends ViewDataBinding {

    /**
     * With no id table, mapBindings locates only the views that carry binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at the start, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1;

    @Nullable
    public LinearLayout acquisitionVatSummary;

    @Nullable
    public RobotoRegularTextView vatAmountText;

    @Nullable
    public RobotoRegularTextView vatNameText;

    @Nullable
    public RobotoRegularTextView vatSummaryTitle;

    public AcquisitionVatSummaryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Asks for one slot, and slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // building another.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public AcquisitionVatSummaryBinding(@NonNull CardView rootView, @NonNull LinearLayout acquisitionVatSummary, @NonNull RobotoRegularTextView vatAmountText, @NonNull RobotoRegularTextView vatNameText, @NonNull RobotoRegularTextView vatSummaryTitle) {
        // Passes no binding component and zero observed fields. mDirtyFlags keeps its initial
        // all-set value, because this form does not call invalidateAll.
        super(null, rootView, 0);
        this.acquisitionVatSummary = acquisitionVatSummary;
        this.vatAmountText = vatAmountText;
        this.vatNameText = vatNameText;
        this.vatSummaryTitle = vatSummaryTitle;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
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
        // No variable id is accepted, so every call is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcquisitionVatSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AcquisitionVatSummaryBinding>inflateInternal(inflater, R.layout.transaction_other_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static AcquisitionVatSummaryBinding bind(@NonNull View view) {
        // Casts whatever binding the default component yields for this layout id on the given
        // view.
        return (AcquisitionVatSummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_other_details_layout);
    }
}
