/*
 * Shows one sale in a history list. setVariable stores the row's InvoiceList and marks the binding
 * dirty. The framework later calls executeBindings, which copies the customer name, formatted
 * total, invoice number and formatted date into four TextViews and tags the root with the sale.
 * mDirtyFlags records whether a rebind is pending and is read and written only under the binding's
 * monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.list.transaction.InvoiceList;

/**
 * Data binding for res/layout/sales_history_list_item.xml (root tag "layout/sales_history_list_item_0"), which the app's mapper builds for that tag.
 * The row shows the sale (variable 13, the list's InvoiceList): its customer, total, number and date.
 */
public class SalesHistoryListItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1 this binding uses.
     */
    private long mDirtyFlags = -1;

    @Nullable
    public InvoiceList item;
    @NonNull
    public final TextView customerText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView dateText;

    public SalesHistoryListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Maps one binding slot, the root; clearing its tag removes the layout tag, and setRootTag
        // then links the root view back to this binding.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        customerText = root.findViewById(R.id.sale_history_customer);
        totalText = root.findViewById(R.id.sale_history_total);
        numberText = root.findViewById(R.id.sale_history_number);
        dateText = root.findViewById(R.id.sale_history_date);
        setRootTag(root);
        // Schedules the first bind, so a new row shows no text until an item is set.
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
        // 13 is the row's item, as ListItemViewHolder.bindItem sets it.
        if (variableId != 13) return false;
        item = (InvoiceList) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are cleared inside the lock before the views are written, so a setVariable
            // arriving during the writes marks the binding dirty again instead of being dropped.
            mDirtyFlags = 0;
        }
        // Read once into a local so all four texts come from the same item even if item is
        // reassigned meanwhile.
        InvoiceList sale = item;
        // A null item passes null to each TextView, blanking the row.
        customerText.setText(sale == null ? null : sale.getContact_name());
        totalText.setText(sale == null ? null : sale.getTotal_formatted());
        numberText.setText(sale == null ? null : sale.getInvoice_number());
        dateText.setText(sale == null ? null : sale.getDate_formatted());
        // The row's click hands its tag (the sale) to the list (ListClickListener kind 0).
        getRoot().setTag(sale);
    }

    @NonNull
    public static SalesHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SalesHistoryListItemBinding>inflateInternal(inflater, R.layout.sales_history_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SalesHistoryListItemBinding bind(@NonNull View view) {
        return (SalesHistoryListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sales_history_list_item);
    }
}
