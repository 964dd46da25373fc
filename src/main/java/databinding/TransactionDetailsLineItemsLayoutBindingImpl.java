/*
 * Holds the tagged views of the transaction line items card and binds no data to them. The public
 * constructor maps the view tree into 14 slots. The private one takes each field from its slot,
 * binds the two included layouts through their own bind methods, clears the binding tags it used
 * and marks the binding dirty. Its own inflate and bind return this concrete class rather than the
 * abstract base.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/transaction_details_line_items_layout.xml (root tag "layout/transaction_details_line_items_layout_0"): its 14 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TransactionDetailsLineItemsLayoutBindingImpl extends TransactionDetailsLineItemsLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Null when the include's slot was empty in the mapped tree, so callers must check it before
     * use.
     */
    @Nullable
    public final LineItemsSectionBinding lineItemsSection;

    @NonNull
    public final RobotoRegularTextView regularText;

    @NonNull
    public final LinearLayout textLayout;

    /**
     * Null in the same case as lineItemsSection, here when slot 8 is empty.
     */
    @Nullable
    public final LineItemsListBinding lineItemsList;

    @NonNull
    public final RobotoRegularTextView secondRegularText;

    @NonNull
    public final LinearLayout secondTextLayout;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final View view5;

    /**
     * -1 sets every bit until invalidateAll in the constructor leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    public TransactionDetailsLineItemsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole tree once and passes the array to the private constructor, so the final
        // fields can be set from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TransactionDetailsLineItemsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed data objects, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // An empty slot gives null here rather than a failing bind call on a null view.
        this.lineItemsSection = bindings[7] != null ? LineItemsSectionBinding.bind((View) bindings[7]) : null;
        // These direct casts throw ClassCastException if a tagged view is not the expected widget
        // type; slot 0 must be a CardView.
        this.regularText = (RobotoRegularTextView) bindings[4];
        this.textLayout = (LinearLayout) bindings[3];
        this.lineItemsList = bindings[8] != null ? LineItemsListBinding.bind((View) bindings[8]) : null;
        this.secondRegularText = (RobotoRegularTextView) bindings[6];
        this.secondTextLayout = (LinearLayout) bindings[5];
        this.layout3 = (LinearLayout) bindings[11];
        this.view5 = (View) bindings[10];
        ((CardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Clearing the tags of the mapped views stops them from being read as binding tags again;
        // setRootTag then stores this binding on the root.
        this.regularText.setTag(null);
        this.textLayout.setTag(null);
        this.secondRegularText.setTag(null);
        this.secondTextLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so one executeBindings pass runs and simply clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object is shared with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Has the library call executeBindings later; hasPendingBindings stays true until then.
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
        // The layout declares no variables, so every id is refused.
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
    public static TransactionDetailsLineItemsLayoutBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and builds its binding; a true attachToRoot needs a
        // non-null root.
        return ViewDataBinding.<TransactionDetailsLineItemsLayoutBindingImpl>inflateInternal(inflater, R.layout.transaction_details_line_items_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsLineItemsLayoutBindingImpl bind(@NonNull View view) {
        // The cast succeeds only if the library maps this layout id to this class.
        return (TransactionDetailsLineItemsLayoutBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_line_items_layout);
    }
}
