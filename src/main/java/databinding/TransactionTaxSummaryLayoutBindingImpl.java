/*
 * Binds the tax summary card. mapBindings fills three slots from the layout's tags, and the
 * private constructor keeps only slot 0, the card. It then untags the card, registers on the root
 * and marks itself dirty. Flags move from -1 to 0x1 on invalidateAll and to 0 in executeBindings,
 * which writes nothing. The static inflate and bind return this concrete class rather than the
 * abstract base, for the same layout id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/transaction_tax_summary_layout.xml (root tag "layout/transaction_tax_summary_layout_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TransactionTaxSummaryLayoutBindingImpl extends TransactionTaxSummaryLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CardView taxSummaryCard;

    private long mDirtyFlags = -1;

    public TransactionTaxSummaryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped inside the this(...) arguments, since the delegating call must
        // come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TransactionTaxSummaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Only slot 0 is stored; slots 1 and 2 are mapped but not kept.
        this.taxSummaryCard = (CardView) bindings[0];
        this.taxSummaryCard.setTag(null);
        setRootTag(root);
        // Called once the card is untagged and the root registered, so the first pass is requested
        // on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a pass resets the word, for example 0x1 right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id; the binding takes no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole rebind pass: flags go to 0 and no view changes.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TransactionTaxSummaryLayoutBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the tax summary layout with the default component, typed as this class.
        return ViewDataBinding.<TransactionTaxSummaryLayoutBindingImpl>inflateInternal(inflater, R.layout.transaction_tax_summary_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionTaxSummaryLayoutBindingImpl bind(@NonNull View view) {
        // Casts the binding found for the view to this concrete class.
        return (TransactionTaxSummaryLayoutBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_tax_summary_layout);
    }
}
