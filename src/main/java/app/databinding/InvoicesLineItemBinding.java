/*
 * Binds one invoice per row: setVariable stores the invoice, sets the single dirty bit and
 * requests a rebind, and executeBindings later copies the invoice's preformatted strings into the
 * five mapped text views. The constructor takes its slots from mapBindings, clears the binding
 * tags and registers the binding on the root.
 */
package app.databinding;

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
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.InvoiceList;

/**
 * Data binding for res/layout/invoices_line_item.xml (root tag "layout/invoices_line_item_0"), which the app's mapper builds for that tag.
 * Variable 13 (DetailsRecyclerViewListViewHolder.setBindingObj) is the customer's invoice, whose number, date, status,
 * total and balance fill the texts; the root carries its id as its tag for the row's click (the list opens its details).
 */
public class InvoicesLineItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView numberView;

    @NonNull
    public final RobotoRegularTextView dateView;

    @NonNull
    public final RobotoRegularTextView statusView;

    @NonNull
    public final RobotoMediumTextView totalView;

    @NonNull
    public final RobotoRegularTextView balanceView;

    /**
     * One bit covers the whole binding since there is a single variable; -1 marks everything dirty
     * until the first pass.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private InvoiceList invoice;

    public InvoicesLineItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five text views at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.numberView = (RobotoMediumTextView) bindings[1];
        this.dateView = (RobotoRegularTextView) bindings[2];
        this.statusView = (RobotoRegularTextView) bindings[3];
        this.totalView = (RobotoMediumTextView) bindings[4];
        this.balanceView = (RobotoRegularTextView) bindings[5];
        this.numberView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.totalView.setTag(null);
        this.balanceView.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false without changing state.
        if (variableId != 13) return false;
        // The cast throws ClassCastException if variable 13 is given anything but an InvoiceList;
        // null is accepted.
        invoice = (InvoiceList) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The views update on the next rebind pass, not here; executePendingBindings applies them
        // at once.
        requestRebind();
        return true;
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
        // Reads the field once into a local, so every text in this pass comes from the same
        // invoice even if setVariable replaces it meanwhile.
        InvoiceList row = invoice;
        // With no invoice the pass ends after clearing the flags, so the views keep their previous
        // texts and the root keeps its previous tag.
        if (row == null) return;
        // The id goes in the plain view tag, while setRootTag keeps the binding under a separate
        // keyed tag, so the two do not clash.
        getRoot().setTag(row.getInvoice_id());
        numberView.setText(row.getInvoice_number());
        dateView.setText(row.getDate_formatted());
        statusView.setText(row.getStatus_formatted());
        totalView.setText(row.getTotal_formatted());
        balanceView.setText(row.getBalance_formatted());
    }

    @NonNull
    public static InvoicesLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InvoicesLineItemBinding>inflateInternal(inflater, R.layout.invoices_line_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static InvoicesLineItemBinding bind(@NonNull View view) {
        return (InvoicesLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.invoices_line_item);
    }
}
