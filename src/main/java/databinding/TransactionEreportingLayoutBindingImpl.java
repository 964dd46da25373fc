/*
 * Holds the e-reporting card's views and an e-invoice details value, and tracks pending rebinds in
 * a dirty-flag word. The public constructor maps the layout's tagged views into a nine-slot array
 * and hands them to the parent binding. It then clears their tags, registers itself on the root
 * and marks itself dirty. Setting the details ORs in bit 0x2 and requests a rebind, but
 * executeBindings only clears the flags, so no view is written from the details.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import app.databinding.TransactionEreportingLayoutBinding;

/**
 * Data binding for res/layout/transaction_ereporting_layout.xml (root tag "layout/transaction_ereporting_layout_0"): its 9 views are mapped by their
 * binding tags. Its views are not bound from the e-invoice details it holds.
 */
public class TransactionEreportingLayoutBindingImpl extends TransactionEreportingLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;









    /**
     * Starts at -1 with every bit set. invalidateAll narrows it to 0x1, setEInvoiceDetails adds
     * 0x2, and executeBindings resets it to 0, which is the only value hasPendingBindings reports
     * as idle.
     */
    private long mDirtyFlags = -1;

    public TransactionEreportingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires this(...) to come first, so the views are mapped inside the argument list.
        // There are nine slots, no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TransactionEreportingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the parent expects. Slot 7 is mapped but not passed
        // on.
        super(bindingComponent, root, (CardView) bindings[0], (RobotoRegularTextView) bindings[6],
                (LinearLayout) bindings[4], (AppCompatImageView) bindings[1], (ImageView) bindings[8],
                (RobotoSlabRegularTextView) bindings[3], (RobotoRegularTextView) bindings[2], (LinearLayout) bindings[5]);
        // Clears the binding tags used to locate these views so each tag is free again. The root
        // is then tagged with this binding so DataBindingUtil can find it from the view.
        this.eReportingCard.setTag(null);
        this.detailText.setTag(null);
        this.detailLayout.setTag(null);
        this.icon.setTag(null);
        this.slabText.setTag(null);
        this.headerText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit rather than clearing the word, so hasPendingBindings reports true
            // until the requested pass runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a rebind pass, which ends in executeBindings.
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
        // Accepts no variable id, so the details can only be set through setEInvoiceDetails.
        return false;
    }

    @Override
    public void setEInvoiceDetails(@Nullable EInvoiceDetails eInvoiceDetails) {
        this.mEInvoiceDetails = eInvoiceDetails;
        synchronized (this) {
            // Taken under the same lock as executeBindings, so a reset there cannot interleave
            // with this bit being added.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
}
