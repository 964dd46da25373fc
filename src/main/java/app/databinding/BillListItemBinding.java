/*
 * Binds a bill list row to a BillsList item through Android data binding. setVariable stores the
 * item, marks a dirty bit under the object's lock and schedules a rebind. executeBindings later
 * reads and clears those bits and copies the item's formatted bill number, date, total, applied
 * amount and withheld tax into the row's text views. It also stores the bill id and the item as
 * view tags and shows or hides the tax row. The fixed labels are written only on a full rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.BillsList;
import com.zoho.invoice.util.StringUtils;

public final class BillListItemBinding extends BillListItemBaseBinding  {

    // Dirty bits: 0x1 item, 0x2 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout billLayout;
    @NonNull
    public final LinearLayout taxLayout;

    public BillListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns an array of 10 slots; the private constructor casts each slot to a
        // fixed view type, so slot positions must match the layout's binding order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private BillListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (RobotoRegularTextView) bindings[6], (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[3], (RobotoMediumTextView) bindings[1], (RobotoRegularTextView) bindings[5]
            , (RobotoMediumTextView) bindings[2], (RobotoRegularTextView) bindings[9], (RobotoRegularTextView) bindings[8]);
        this.totalText.setTag(null);
        this.dateText.setTag(null);
        this.dateLabel.setTag(null);
        this.billNumberText.setTag(null);
        this.totalLabel.setTag(null);
        this.billLayout = (LinearLayout) bindings[0];
        this.billLayout.setTag(null);
        this.taxLayout = (LinearLayout) bindings[7];
        this.taxLayout.setTag(null);
        this.amountAppliedText.setTag(null);
        this.taxWithheldText.setTag(null);
        this.taxWithheldLabel.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll makes the first pass a full rebind, so every view, including
        // the fixed labels, is filled once.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 is enough, because both masks executeBindings tests (3L and
                // 2L) include that bit.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the item is observed, so edits inside a BillsList show only after
        // setVariable is called again or the binding is invalidated.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 13 is the only variable accepted; other ids return false and change nothing. A
        // non-BillsList value throws ClassCastException, while null is accepted and clears the
        // row.
        if (13 == variableId) {
            this.item = (BillsList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setVariable during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BillsList item = this.item;
        long itemDirty = dirtyFlags & 3L;
        int TaxLayoutGONeViewVISIBLE = 0;
        String noAmount = null;
        String ItemBillnumber;
        String ItemDateformatted;
        String ItemTaxamountwithheldformatted;
        boolean ItemTaxamountwithheldhEmpty;
        String ItemBillid;
        String ItemAmountappliedformatted;
        String ItemTotalformatted;

        if (itemDirty != 0L) {
            // A null item yields null strings, which clear the texts, and empty tax text, which
            // hides the tax row.
            if (item != null) {
                ItemBillnumber = item.getBill_number();
                ItemDateformatted = item.getDate_formatted();
                ItemTaxamountwithheldformatted = item.getTax_amount_withheld_formatted();
                ItemBillid = item.getBill_id();
                ItemAmountappliedformatted = item.getAmount_applied_formatted();
                ItemTotalformatted = item.getTotal_formatted();
            } else {
                ItemBillnumber = null;
                ItemDateformatted = null;
                ItemTaxamountwithheldformatted = null;
                ItemBillid = null;
                ItemAmountappliedformatted = null;
                ItemTotalformatted = null;
            }
            ItemTaxamountwithheldhEmpty = TextUtils.isEmpty(ItemTaxamountwithheldformatted);
            if (itemDirty != 0L) {
                if (ItemTaxamountwithheldhEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            ItemTaxamountwithheldhEmpty = false;
            ItemAmountappliedformatted = null;
            ItemTotalformatted = null;
            ItemBillid = null;
            ItemBillnumber = null;
            ItemDateformatted = null;
            ItemTaxamountwithheldformatted = null;
        }
        // The tax row is hidden when there is no formatted tax or the withheld amount is not valid
        boolean hideTax = true;
        // The raw withheld amount is checked only when the 0x10 bit, set above for non-empty
        // formatted tax, is on. Example: formatted tax "5.00" with a raw amount that isValidAmount
        // rejects still hides the row.
        boolean invalidTax = (0x10L & dirtyFlags) != 0L
                ? !StringUtils.isValidAmount(item != null ? item.getTax_amount_withheld() : noAmount, true)
                : false;
        long taxDirty = dirtyFlags & 3L;
        if (taxDirty != 0L) {
            if (!ItemTaxamountwithheldhEmpty) {
                hideTax = invalidTax;
            }
            if (taxDirty != 0L) {
                dirtyFlags |= hideTax ? 8L : 4L;
            }
            if (hideTax) {
                // 8 is View.GONE; the default 0 is View.VISIBLE, so the row reappears for a later
                // item with valid tax.
                TaxLayoutGONeViewVISIBLE = 8;
            }
        }
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(totalText, ItemTotalformatted);
            TextViewBindingAdapter.setText(dateText, ItemDateformatted);
            // The bill id goes on the bill number view's tag and the whole item on the row
            // layout's tag, where getTag can read them back.
            billNumberText.setTag(ItemBillid);
            TextViewBindingAdapter.setText(billNumberText, ItemBillnumber);
            billLayout.setTag(item);
            taxLayout.setVisibility(TaxLayoutGONeViewVISIBLE);
            TextViewBindingAdapter.setText(amountAppliedText, ItemAmountappliedformatted);
            TextViewBindingAdapter.setText(taxWithheldText, ItemTaxamountwithheldformatted);
        }
        // The three labels depend on no variable, so only a full rebind (bit 0x2) writes them, not
        // an item change.
        if ((dirtyFlags & 2L) != 0L) {
            RobotoRegularTextView dateLabel = this.dateLabel;
            StringBuilder builder = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.dateLabel, R.string.bill_date_label, builder, ": ", dateLabel);
            RobotoRegularTextView totalLabel = this.totalLabel;
            StringBuilder builder1 = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.totalLabel, R.string.customer_payments_bill_amount, builder1, ": ", totalLabel);
            RobotoRegularTextView taxWithheldLabel = this.taxWithheldLabel;
            StringBuilder builder2 = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.taxWithheldLabel, R.string.customer_payments_withholdingtax, builder2, ": ", taxWithheldLabel);
        }
    }
}
