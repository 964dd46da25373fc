/*
 * Binds one bill's data and three display switches onto text fields and layouts. Callers pass
 * values through setVariable, which stores each value in its field, sets that input's bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and rewrites only the views whose inputs changed. invalidateAll sets bit 0x10, which lies inside
 * all four masks (0x11, 0x12, 0x14, 0x18), so it forces every view to be rewritten.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.BillsList;
import com.zoho.invoice.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final  class BillDetailsBinding extends BillDetailsBindingBase {

    /**
     * Layout IDs paired with the slot each view is stored under when the layout is inflated.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_amount_layout, 12);
        sViewsWithIds.put(R.id.error_message, 13);
    }

    /**
     * Pending-change bits, touched only under synchronized (this) so a setVariable on one thread
     * and an executeBindings on another cannot lose a bit; the bit meanings follow the mapping at
     * the end of the class.
     */
    public long dirtyFlags;

    public BillDetailsBinding(DataBindingComponent bindingComponent, View root, RobotoRegularEditText amountText,
            RobotoRegularTextView amountDueText, RobotoRegularTextView dueDateText, LinearLayout contentLayout, RobotoRegularTextView billNumberText,
            View displayModeLayout, RobotoRegularTextView purchaseOrderText, RobotoRegularTextView taxWithheldLayout, RobotoRegularTextView dateText,
            RobotoRegularTextView totalText, RobotoRegularEditText taxWithheldText, LinearLayout paymentAmountLayout) {
        super(bindingComponent, root, amountText, amountDueText, dueDateText, contentLayout, billNumberText, displayModeLayout, purchaseOrderText, taxWithheldLayout, dateText, totalText, taxWithheldText, paymentAmountLayout);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step, so a setVariable arriving during this
        // pass sets fresh bits and schedules another pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Inputs are read once into locals so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        BillsList bill = mBill;
        int displayMode = mDisplayMode;
        Boolean showPaymentAmount = mShowPaymentAmount;
        Boolean hideTaxWithheld = mHideTaxWithheld;
        // Bill-derived text is recomputed when bit 0x1 (new bill) or 0x10 (invalidateAll) is set;
        // with neither, every view fed from the bill keeps its current text.
        long billDirty = dirtyFlags & 0x11L;
        double amountApplied = 0.0;
        String taxAmountWithheld;
        String dueOnString;
        String amountDueString;
        String purchaseOrderNumbersText;
        boolean hasAmountApplied;
        boolean hasTaxWithheld;
        int purchaseOrderVisibility;
        String dateFormatted;
        String totalFormatted;
        String billNumber;
        if (billDirty != 0) {
            String amountDueFormatted;
            ArrayList<String> purchaseOrderNumbers;
            String dueDateFormatted;
            // A null bill leaves every bill-derived value null and amountApplied at 0.0.
            if (bill != null) {
                dateFormatted = bill.getDate_formatted();
                dueDateFormatted = bill.getDue_date_formatted();
                amountDueFormatted = bill.getAmount_due_formatted();
                purchaseOrderNumbers = bill.getPurchaseorder_numbers();
                totalFormatted = bill.getTotal_formatted();
                billNumber = bill.getBill_number();
                amountApplied = bill.getAmount_applied();
                taxAmountWithheld = bill.getTax_amount_withheld();
            } else {
                taxAmountWithheld = null;
                dateFormatted = null;
                dueDateFormatted = null;
                amountDueFormatted = null;
                purchaseOrderNumbers = null;
                totalFormatted = null;
                billNumber = null;
            }
            // The due date and amount due are passed as format arguments into string resources
            // rather than shown raw.
            dueOnString = dueDateText.getResources().getString(R.string.zb_due_on_text, dueDateFormatted);
            amountDueString = amountDueText.getResources().getString(R.string.zb_due_text, amountDueFormatted);
            DecimalFormat decimalFormat = StringUtils.DECIMAL_FORMAT;
            // A null list leaves the purchase-order text empty. Otherwise the joined numbers are used, and
            // a null result also falls back to empty.
            if (purchaseOrderNumbers == null
                    || (purchaseOrderNumbersText = CollectionsKt.joinToString(purchaseOrderNumbers, ", ", "", "", -1, "...", null)) == null) {
                purchaseOrderNumbersText = "";
            }
            // Example: ["PO-1", "PO-2"] is joined to "PO-1, PO-2"; the view is VISIBLE only when
            // isNotEmpty accepts the list, and GONE otherwise.
            boolean hasPurchaseOrders = StringUtils.isNotEmpty(purchaseOrderNumbers);
            hasAmountApplied = StringUtils.isValidAmount(amountApplied, true);
            hasTaxWithheld = StringUtils.isValidAmountText(taxAmountWithheld, true);
            // The bits added here go only into the local copy and steer the later checks of this
            // same pass; they never reach the field.
            if (billDirty != 0) {
                dirtyFlags |= hasPurchaseOrders ? 1024L : 512L;
            }
            // Bit 0x4000 marks that the applied amount will be formatted and bit 0x40 that the
            // withheld tax will; only those branches call the StringUtils formatters below.
            if ((dirtyFlags & 0x11L) != 0) {
                if (hasAmountApplied) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (hasTaxWithheld) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            purchaseOrderVisibility = hasPurchaseOrders ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to a view, because the write block below runs only
            // when a bill bit is set.
            taxAmountWithheld = null;
            dueOnString = null;
            amountDueString = null;
            purchaseOrderNumbersText = null;
            dateFormatted = null;
            totalFormatted = null;
            billNumber = null;
            purchaseOrderVisibility = 0;
            hasAmountApplied = false;
            hasTaxWithheld = false;
        }

        long displayModeDirty = dirtyFlags & 0x12L;
        int displayModeVisibility;
        if (displayModeDirty != 0) {
            // Example: displayMode 0 hides displayModeLayout (GONE); 1 or any other value shows
            // it.
            boolean isDefaultMode = displayMode == 0;
            if (displayModeDirty != 0) {
                dirtyFlags |= isDefaultMode ? 256L : 128L;
            }
            displayModeVisibility = isDefaultMode ? View.GONE : View.VISIBLE;
        } else {
            displayModeVisibility = 0;
        }

        long paymentAmountDirty = dirtyFlags & 0x14L;
        int paymentAmountVisibility;
        if (paymentAmountDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showPaymentAmount hides
            // paymentAmountLayout.
            boolean showPayment = ViewDataBinding.safeUnbox(showPaymentAmount);
            if (paymentAmountDirty != 0) {
                dirtyFlags |= showPayment ? 65536L : 32768L;
            }
            paymentAmountVisibility = showPayment ? View.VISIBLE : View.GONE;
        } else {
            paymentAmountVisibility = 0;
        }

        long taxWithheldDirty = dirtyFlags & 0x18L;
        int taxWithheldVisibility;
        if (taxWithheldDirty != 0) {
            // Null also unboxes to false here, so an unset hideTaxWithheld leaves
            // taxWithheldLayout VISIBLE; only true hides it.
            boolean hideTax = ViewDataBinding.safeUnbox(hideTaxWithheld);
            if (taxWithheldDirty != 0) {
                dirtyFlags |= hideTax ? 4096L : 2048L;
            }
            taxWithheldVisibility = !hideTax ? View.VISIBLE : View.GONE;
        } else {
            taxWithheldVisibility = 0;
        }

        // Formatting happens only when the bit chosen above says the value passed its validity
        // check, so a value that fails the check is never formatted.
        String formattedTaxWithheld = (dirtyFlags & 0x40L) != 0 ? StringUtils.formatAmountText(taxAmountWithheld) : null;
        String formattedAmountApplied;
        if ((dirtyFlags & 0x4000L) != 0) {
            DecimalFormat decimalFormat = StringUtils.DECIMAL_FORMAT;
            formattedAmountApplied = StringUtils.formatAmount(amountApplied);
        } else {
            formattedAmountApplied = null;
        }

        // Re-read after the bit additions; bits 0x1 and 0x10 are unchanged, so this is the same
        // bill test as before.
        billDirty = dirtyFlags & 0x11L;
        String amountAppliedString;
        String taxWithheldString;
        if (billDirty != 0) {
            // Example: an amount that fails isValidAmount clears amountText to an empty string
            // instead of showing a formatted figure.
            amountAppliedString = hasAmountApplied ? formattedAmountApplied : "";
            taxWithheldString = !hasTaxWithheld ? "" : formattedTaxWithheld;
        } else {
            amountAppliedString = null;
            taxWithheldString = null;
        }
        // Each view group is written only when one of its own inputs or invalidateAll flagged it,
        // so a change to displayMode alone leaves all bill texts untouched.
        if (billDirty != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountAppliedString);
            TextViewBindingAdapter.setText(this.amountDueText, amountDueString);
            TextViewBindingAdapter.setText(this.dueDateText, dueOnString);
            TextViewBindingAdapter.setText(this.billNumberText, billNumber);
            this.purchaseOrderText.setVisibility(purchaseOrderVisibility);
            TextViewBindingAdapter.setText(this.purchaseOrderText, purchaseOrderNumbersText);
            TextViewBindingAdapter.setText(this.dateText, dateFormatted);
            TextViewBindingAdapter.setText(this.totalText, totalFormatted);
            TextViewBindingAdapter.setText(this.taxWithheldText, taxWithheldString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.displayModeLayout.setVisibility(displayModeVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.taxWithheldLayout.setVisibility(taxWithheldVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.paymentAmountLayout.setVisibility(paymentAmountVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setVariable or invalidateAll until the next executeBindings clears the
            // bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x10 is part of every mask used in executeBindings, so the next pass
                // rewrites all views even though no variable changed.
                dirtyFlags = 0x1L << 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id casts the value to that variable's type (a wrong type throws
        // ClassCastException), stores it, sets its bit, notifies listeners and schedules a rebind;
        // an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (13 == variableId) {
            mBill = (BillsList) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else if (18 == variableId) {
            mDisplayMode = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        else if (53 == variableId) {
            mShowPaymentAmount = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        }
        else if (20 == variableId) {
            mHideTaxWithheld = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): bill
        flag 1 (0x2L): displayMode
        flag 2 (0x4L): showPaymentAmount
        flag 3 (0x8L): hideTaxWithheld
        flag 4 (0x10L): null
    flag mapping end*/
}
