/*
 * Fills an invoice row with its date, its number and one amount, and tags the row with the invoice
 * id. Two variables feed it: the list type (id 37) and the InvoiceList (id 13). Each setter sets
 * its own dirty bit and requests a rebind, and executeBindings consumes the bits in one pass. When
 * the list type is "applied_invoices" the row shows the applied amount, otherwise the credited
 * amount. Only the amount depends on both variables; the other views depend on the invoice alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.InvoiceList;

public final class InvoiceItemBinding extends InvoiceItemBindingBase {

    /**
     * This marks base_line_item as a view that mapBindings must place in slot 4, even though it
     * carries no binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_line_item, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public InvoiceItemBinding(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // There are five slots: 0 the root, 1 the date, 2 the amount, 3 the number and 4 the
        // base_line_item view.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InvoiceItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent, (RobotoMediumTextView) bindings[2] /* amountText */
                , (RobotoMediumTextView) bindings[1] /* dateText */
                , (RobotoRegularTextView) bindings[3] /* numberText */
                );
        final Object view0 = bindings[4];
        // The slot is null when the view is absent from the inflated layout; only a view that is
        // present is passed to MoreOptionBinding.bind.
        if (view0 != null) {
            MoreOptionBinding.bind((View) view0);
        }
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.numberText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; bit 0x1 belongs to the list type and bit 0x2 to
                // the invoice.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 37 or 13 returns false without touching state. A value of the wrong
        // type fails the cast.
        if (37 == variableId) {
            this.mListType = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        }
        else if (13 == variableId) {
            this.mInvoice = (InvoiceList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listTypeApplied__invoices = false;
        java.lang.String creditedAmountFormatted = null;
        java.lang.String dateFormatted = null;
        java.lang.String amountAppliedFormatted = null;
        java.lang.String invoiceNumber = null;
        java.lang.String amount = null;
        java.lang.String invoiceId = null;
        java.lang.String listType = mListType;
        com.zoho.invoice.model.list.transaction.InvoiceList invoice = mInvoice;

        // The amount choice depends on both variables and on a full rebind, hence the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null list type counts as not "applied_invoices" and falls back to the credited
                // amount.
                if (listType != null) {
                    // read listType.equals("applied_invoices")
                    listTypeApplied__invoices = listType.equals("applied_invoices");
                }
            // 0x10 selects the applied amount and 0x8 the credited amount. These bits must be set
            // before the 0x18 block so that it calls only the getter it needs.
            if((dirtyFlags & 0x7L) != 0) {
                if(listTypeApplied__invoices) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The date, the id and the number depend only on the invoice or a full rebind (0x2 or
        // 0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (invoice != null) {
                    // read invoice.getDate_formatted()
                    dateFormatted = invoice.getDate_formatted();
                    // read invoice.getInvoice_id()
                    invoiceId = invoice.getInvoice_id();
                    // read invoice.getInvoice_number()
                    invoiceNumber = invoice.getInvoice_number();
                }
        }
        // For example, a listType of "applied_invoices" sets 0x10, so only
        // getAmount_applied_formatted() is called and creditedAmountFormatted stays null.
        if ((dirtyFlags & 0x18L) != 0) {



                if ((dirtyFlags & 0x8L) != 0) {
                    if (invoice != null) {
                        // read invoice.getCredited_amount_formatted()
                        creditedAmountFormatted = invoice.getCredited_amount_formatted();
                    }
                }

                if ((dirtyFlags & 0x10L) != 0) {
                    if (invoice != null) {
                        // read invoice.getAmount_applied_formatted()
                        amountAppliedFormatted = invoice.getAmount_applied_formatted();
                    }
                }
        }
        // The flag and the filled string come from the same test, so the chosen value is the one
        // that was actually read.
        if ((dirtyFlags & 0x7L) != 0) {

                // read listType.equals("applied_invoices") ? invoice.getAmount_applied_formatted() : invoice.getCredited_amount_formatted()
                amount = ((listTypeApplied__invoices) ? (amountAppliedFormatted) : (creditedAmountFormatted));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, dateFormatted);
            TextViewBindingAdapter.setText(this.numberText, invoiceNumber);
            // The row tag carries the invoice id string, not the InvoiceList object, so code
            // reading getTag() gets the id.
            this.rootLayout.setTag(invoiceId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
