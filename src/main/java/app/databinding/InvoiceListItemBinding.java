/*
 * Binds an InvoiceList onto a list row: invoice number, date, total, amount applied, tax withheld
 * and an early-payment discount, each with a label built from a string resource and ": ". Setting
 * the invoice sets bit 1 of dirtyFlags, and a full invalidation sets bit 2. executeBindings copies
 * and clears the flags and reads every invoice value when either bit is set; it reads the raw
 * tax-withheld and discount amounts only in the branches that need them. Two visibility results,
 * one from tax withheld and one from the early discount, are computed and applied to two layouts,
 * while labels are written only on full invalidation.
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
import com.zoho.invoice.model.list.transaction.InvoiceList;
import com.zoho.invoice.util.StringUtils;

public final class InvoiceListItemBinding extends InvoiceListItemBindingBase {
    /**
     * Both layouts are taken from slots 7 and 10 in the constructor, and executeBindings sets
     * their visibility.
     */
    @NonNull
    public final LinearLayout amountLayout;
    /**
     * Bit 1 means the invoice changed and bit 2 means a full invalidation; higher bits are set
     * during executeBindings to mark the branches taken. The starting -1 is replaced by 2 in the
     * constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout earlyDiscountLayout;

    public InvoiceListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Thirteen slots, found only through the layout's binding tags, with no includes and no id
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    private InvoiceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not in slot order, so
        // each index must match its parameter's position and view type.
        super(bindingComponent, root, (RobotoRegularTextView) bindings[9], (RobotoRegularTextView) bindings[8], (RobotoRegularTextView) bindings[6], (RobotoRegularTextView) bindings[5], (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[3], (RobotoMediumTextView) bindings[1], (RobotoMediumTextView) bindings[2], (RobotoRegularTextView) bindings[12], (RobotoRegularTextView) bindings[11]);
        this.discountAmountText.setTag(null);
        this.discountLabelText.setTag(null);
        this.totalText.setTag(null);
        this.totalLabelText.setTag(null);
        this.dateText.setTag(null);
        this.dateLabelText.setTag(null);
        this.invoiceNumberText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.earlyDiscountLayout = (LinearLayout) bindings[10];
        this.earlyDiscountLayout.setTag(null);
        this.amountLayout = (LinearLayout) bindings[7];
        this.amountLayout.setTag(null);
        this.amountAppliedText.setTag(null);
        this.taxWithheldText.setTag(null);
        this.taxWithheldLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // A full invalidation is just bit 2; because executeBindings tests mask 3, the invoice is
        // re-read too.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, since it has no child bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only id 13, the invoice. It stores the invoice, sets bit 1 under the lock, tells
     * observers of property 13 and schedules a rebind; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 != variableId) {
            return false;
        }
        this.invoice = (InvoiceList) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
        return true;
    }

    /**
     * No observable fields are tracked, so this never marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String invoiceNumber;
        String discountAmount;
        String invoiceDate;
        String invoiceId;
        String taxWithheld;
        String amountApplied;
        String invoiceTotal;
        boolean earlyDiscountExists;
        boolean taxWithheldEmpty;
        int earlyDiscountFlag;
        boolean hideTaxWithheld = true;
        boolean taxWithheldZero;
        boolean showEarlyDiscount;
        int visibility = 0;
        int discountVisibility;
        // Snapshots and clears the flags under the lock, so an update arriving during binding
        // triggers a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InvoiceList invoice = this.invoice;
        // With a null invoice, all strings stay null and earlyDiscountExists is false, so both
        // visibilities computed below come out GONE (8).
        if ((dirtyFlags & 3) != 0) {
            if (invoice != null) {
                invoiceDate = invoice.getDate_formatted();
                invoiceId = invoice.getInvoice_id();
                taxWithheld = invoice.getTax_amount_withheld_formatted();
                amountApplied = invoice.getAmount_applied_formatted();
                invoiceTotal = invoice.getTotal_formatted();
                earlyDiscountExists = invoice.isEarlyPaymentDiscountApplicable();
                invoiceNumber = invoice.getInvoice_number();
                discountAmount = invoice.getDiscountAmountFormatted();
            } else {
                invoiceDate = null;
                invoiceId = null;
                taxWithheld = null;
                amountApplied = null;
                invoiceTotal = null;
                earlyDiscountExists = false;
                invoiceNumber = null;
                discountAmount = null;
            }
            taxWithheldEmpty = TextUtils.isEmpty(taxWithheld);
            if (earlyDiscountExists) {
                earlyDiscountFlag = 1;
            } else {
                earlyDiscountFlag = 0;
            }
            // Bit 32 or 16 records whether the formatted tax-withheld string is empty; only bit 16
            // leads to reading the raw amount below.
            if ((dirtyFlags & 3) != 0) {
                if (taxWithheldEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Bit 128 or 64 records whether an early-payment discount applies; only bit 128 leads
            // to reading the raw discount amount.
            if ((dirtyFlags & 3) != 0) {
                if (earlyDiscountFlag != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        } else {
            invoiceDate = null;
            invoiceId = null;
            taxWithheld = null;
            amountApplied = null;
            invoiceTotal = null;
            invoiceNumber = null;
            discountAmount = null;
            taxWithheldEmpty = false;
            earlyDiscountFlag = 0;
        }
        // Reads the raw withheld amount only when the formatted one is non-empty; taxWithheldZero
        // is the negation of StringUtils.isNotEmpty(raw, true).
        if ((dirtyFlags & 16) != 0) {
            taxWithheldZero = !StringUtils.isNotEmpty(invoice != null ? invoice.getTax_amount_withheld() : null, true);
        } else {
            taxWithheldZero = false;
        }
        // Reads the raw discount amount only when the early-payment discount is applicable;
        // otherwise showEarlyDiscount stays false.
        if ((dirtyFlags & 128) != 0) {
            showEarlyDiscount = StringUtils.isNotEmpty(invoice != null ? invoice.getDiscount_amount() : null, true);
        } else {
            showEarlyDiscount = false;
        }
        // hideTaxWithheld starts true and stays true for an empty formatted amount; otherwise it
        // takes taxWithheldZero. showEarlyDiscount is forced false when no discount applies.
        // Example: a non-empty formatted amount with isNotEmpty(raw, true) true gives
        // taxWithheldZero false, so hideTaxWithheld is false and its visibility is 0.
        if ((dirtyFlags & 3) != 0) {
            if (!taxWithheldEmpty) {
                hideTaxWithheld = taxWithheldZero;
            }
            if (earlyDiscountFlag == 0) {
                showEarlyDiscount = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (hideTaxWithheld) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (showEarlyDiscount) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // After these lines, visibility holds the tax-withheld result (8 when hidden, else 0)
            // and discountVisibility holds the early-discount result (0 when shown, else 8).
            int taxWithheldVisibility = hideTaxWithheld ? 8 : 0;
            if (!showEarlyDiscount) {
                visibility = 8;
            }
            discountVisibility = visibility;
            visibility = taxWithheldVisibility;
        } else {
            discountVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.discountAmountText, discountAmount);
            TextViewBindingAdapter.setText(this.totalText, invoiceTotal);
            TextViewBindingAdapter.setText(this.dateText, invoiceDate);
            // Keeps the invoice id as the number view's tag, replacing the null set in the
            // constructor, so it can be read back from the view.
            this.invoiceNumberText.setTag(invoiceId);
            TextViewBindingAdapter.setText(this.invoiceNumberText, invoiceNumber);
            // earlyDiscountLayout takes the tax-withheld visibility and amountLayout takes the
            // early-discount one, as computed above.
            this.earlyDiscountLayout.setVisibility(visibility);
            this.amountLayout.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.amountAppliedText, amountApplied);
            TextViewBindingAdapter.setText(this.taxWithheldText, taxWithheld);
        }
        // The four labels use only string resources and ": ", nothing from the invoice, so they
        // are written only when bit 2 is set.
        if ((dirtyFlags & 2) != 0) {
            RobotoRegularTextView robotoRegularTextView = this.discountLabelText;
            StringBuilder sb = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.discountLabelText, R.string.zb_early_payment_discount_label, sb, ": ", robotoRegularTextView);
            robotoRegularTextView = this.totalLabelText;
            StringBuilder sb2 = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.totalLabelText, R.string.customer_payments_invoices_invoiceamount, sb2, ": ", robotoRegularTextView);
            robotoRegularTextView = this.dateLabelText;
            StringBuilder sb3 = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.dateLabelText, R.string.zb_invoice_date, sb3, ": ", robotoRegularTextView);
            robotoRegularTextView = this.taxWithheldLabelText;
            StringBuilder sb4 = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.taxWithheldLabelText, R.string.customer_payments_withholdingtax, sb4, ": ", robotoRegularTextView);
        }
    }
}
