/*
 * Holds the single text view of the line item header layout and binds no data to it. The public
 * constructor maps the view tree into two slots and hands the array to the private constructor,
 * which takes the text view from slot 1, clears the binding tags, stores the binding on the root
 * and marks it dirty. inflate and bind return this concrete class directly, since it has no
 * abstract base of its own.
 */
package databinding;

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
import com.zoho.finance.views.RobotoBoldTextView;

/**
 * Data binding for res/layout/transaction_details_line_item_header.xml (root tag "layout/transaction_details_line_item_header_0"): its 2 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TransactionDetailsLineItemHeaderBindingImpl extends ViewDataBinding {

    /**
     * Null, so no include is mapped; slots are filled only from tagged views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is looked up by plain id; every slot comes from a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Taken from slot 1; a view of another type in that slot throws ClassCastException.
     */
    @NonNull
    public final RobotoBoldTextView headerText;

    /**
     * Starts at -1 with all bits set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    public TransactionDetailsLineItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is passed to the private constructor so that headerText, a final field,
        // can be set from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TransactionDetailsLineItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed data objects, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        this.headerText = (RobotoBoldTextView) bindings[1];
        // Clearing the binding tags after mapping leaves the root to carry this binding through
        // setRootTag; slot 0 must hold a LinearLayout for the cast on the next line.
        this.headerText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty so that one executeBindings pass runs and resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object is shared with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Has the library call executeBindings later; hasPendingBindings is true until then.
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
        // The layout declares no variables, so every id returns false.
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
    public static TransactionDetailsLineItemHeaderBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and builds this binding; a true attachToRoot needs a
        // non-null root.
        return ViewDataBinding.<TransactionDetailsLineItemHeaderBindingImpl>inflateInternal(inflater, R.layout.transaction_details_line_item_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsLineItemHeaderBindingImpl bind(@NonNull View view) {
        // The cast expects the library to map this layout id to this class.
        return (TransactionDetailsLineItemHeaderBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_line_item_header);
    }
}
