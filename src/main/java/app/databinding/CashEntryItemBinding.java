/*
 * Fills a cash-entry row from one CashTransaction: the date, the reason, the status and a signed,
 * coloured amount. Setting the transaction (variable id 13) or calling invalidateAll marks dirty
 * bits and requests a rebind. executeBindings later takes a snapshot of those bits under the lock,
 * clears them, reads the transaction once and writes every view. Cash-in entries get a "+ " prefix
 * and the green colour, any other entry a "- " prefix and the red colour, while the status colour
 * comes from EntityConfig. setVariable, invalidateAll and executeBindings share one bit layout, so
 * a new variable needs a new bit in all three.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tormetor.model.CashTransaction;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import app.entity.mapping.EntityConfig;

public final class CashEntryItemBinding extends CashEntryItemBindingBase {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * This is the public entry point. mapBindings walks the inflated layout and returns an array
     * of five view slots, which the private constructor unpacks.
     */
    public CashEntryItemBinding(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CashEntryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by the layout: 0 is the root layout, 1 the date, 2 the reason, 3
        // the status and 4 the amount. Taking the wrong slot puts data in the wrong view or fails
        // the cast.
        super(bindingComponent, root, (RobotoMediumTextView) bindings[4] /* amountText */
                , (RobotoMediumTextView) bindings[1] /* dateText */
                , (RobotoMediumTextView) bindings[3] /* statusText */
                , (RobotoRegularTextView) bindings[2] /* reasonText */
                );
        // Clearing the tags removes the markers the layout used to locate each view; rootLayout's
        // tag is later reused to carry the transaction.
        this.amountText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.reasonText.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then sets the full-rebind
        // bit so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit. It replaces the pending bits rather than ORing
                // them in, because a full rebind already covers the 0x1 transaction bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the 0x1 transaction bit, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this row accepts; for any other id the method returns false
        // and nothing changes. The value is cast to CashTransaction, so a value of another type
        // fails with ClassCastException.
        if (13 == variableId) {
            this.mTransaction = (CashTransaction) variable;
            synchronized(this) {
                // Bit 0x1 marks the transaction as changed; the OR keeps any bits that are already
                // pending.
                mDirtyFlags |= 0x1L;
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
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // This holds the resolved colour for the amount text, green or red depending on the cash
        // type.
        int TransactionCashTransactionTypeCashInViewColorAmountTextAndroidColorZbGreenButtonColorViewColorAmountTextAndroidColorZbRedButtonColor = 0;
        int getRootContextGetResourcesGetColorValStatusColor = 0;
        // Copying and clearing the bits under the lock means a setter called during binding queues
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountFormatted = null;
        java.lang.Integer valStatusColor = null;
        java.lang.String transactionReason = null;
        java.lang.String transactionCreatedTimeFormatted = null;
        java.lang.String creditAmountFormatted = null;
        java.lang.String debitAmountFormatted = null;
        java.lang.String transactionCashTransactionType = null;
        boolean transactionCashTransactionTypeCashIn = false;
        java.lang.String transactionStatusFormatted = null;
        java.lang.String transactionStatus = null;
        java.lang.String amount = null;
        CashTransaction transaction = mTransaction;

        // 0x3 covers a new transaction (0x1) or a full invalidate (0x2); both need every field
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null transaction leaves every string null, so the views are cleared and the
                // entry counts as not cash-in.
                if (transaction != null) {
                    // read transaction.getStatusFormatted()
                    transactionStatusFormatted = transaction.getStatusFormatted();
                    // read transaction.getCreatedTimeFormatted()
                    transactionCreatedTimeFormatted = transaction.getCreatedTimeFormatted();
                    // read transaction.getCashTransactionType()
                    transactionCashTransactionType = transaction.getCashTransactionType();
                    // read transaction.getReason()
                    transactionReason = transaction.getReason();
                    // read transaction.getStatus()
                    transactionStatus = transaction.getStatus();
                }


                // Only the exact value "cash_in" counts as money in; a null or any other type
                // takes the debit path.
                if (transactionCashTransactionType != null) {
                    // read transaction.getCashTransactionType().equals("cash_in")
                    transactionCashTransactionTypeCashIn = transactionCashTransactionType.equals("cash_in");
                    // read transaction.getCashTransactionType().equals("cash_in")
                    transactionCashTransactionTypeCashIn = transactionCashTransactionType.equals("cash_in");
                }
            // These local bits record which amount form is needed: 0x8 for cash-in, 0x4 otherwise,
            // with 0x20 and 0x10 mirroring the same choice. They must be set here, before the 0xc
            // block, because that block runs only when 0x4 or 0x8 is present.
            if((dirtyFlags & 0x3L) != 0) {
                if(transactionCashTransactionTypeCashIn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(transactionCashTransactionTypeCashIn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Transaction.getCashTransactionType().equals("cash_in") ? @android:color/zb_green_button_color : @android:color/zb_red_button_color
                TransactionCashTransactionTypeCashInViewColorAmountTextAndroidColorZbGreenButtonColorViewColorAmountTextAndroidColorZbRedButtonColor = ((transactionCashTransactionTypeCashIn) ? (getColorFromResource(amountText, R.color.zb_green_button_color)) : (getColorFromResource(amountText, R.color.zb_red_button_color)));


                // read EntityConfig.INSTANCE.getStatusColor(transaction.getStatus(), "cash_management")
                valStatusColor = EntityConfig.INSTANCE.getStatusColor(transactionStatus, "cash_management");


                // read getRoot().getContext().getResources().getColor(safeUnbox(valStatusColor))
                getRootContextGetResourcesGetColorValStatusColor = getRoot().getContext().getResources().getColor(androidx.databinding.ViewDataBinding.safeUnbox(valStatusColor));
        }
        // This block builds only the string for the branch chosen above: 0x4 gives the debit text
        // and 0x8 the credit text, so the other string stays null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (transaction != null) {
                    // read transaction.getAmountFormatted()
                    amountFormatted = transaction.getAmountFormatted();
                }


                // For example, an amountFormatted of "250.00" on an entry that is not cash-in
                // gives "- 250.00"; on a cash-in entry the next branch gives "+ 250.00".
                if((dirtyFlags & 0x4L) != 0) {
                        debitAmountFormatted = "- " + amountFormatted;
                }

                if((dirtyFlags & 0x8L) != 0) {
                        creditAmountFormatted = "+ " + amountFormatted;
                }
        }
        // This picks the string the branch built. The flag and the filled string come from the
        // same test, so the chosen value is never the unbuilt one.
        if ((dirtyFlags & 0x3L) != 0) {

                // cash-in entries show the credit form, all others the debit form
                amount = ((transactionCashTransactionTypeCashIn) ? (creditAmountFormatted) : (debitAmountFormatted));
        }
        // All views are written together whenever the transaction changed or a full rebind was
        // requested. The status text colour comes from EntityConfig for the status in the
        // "cash_management" context, and safeUnbox turns a null colour id into 0.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, amount);
            this.amountText.setTextColor(TransactionCashTransactionTypeCashInViewColorAmountTextAndroidColorZbGreenButtonColorViewColorAmountTextAndroidColorZbRedButtonColor);
            // The row's tag holds the transaction itself, so code that has only the view can read
            // it back through getTag().
            this.rootLayout.setTag(transaction);
            TextViewBindingAdapter.setText(this.reasonText, transactionReason);
            TextViewBindingAdapter.setText(this.statusText, transactionStatusFormatted);
            this.statusText.setTextColor(getRootContextGetResourcesGetColorValStatusColor);
            TextViewBindingAdapter.setText(this.dateText, transactionCreatedTimeFormatted);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
