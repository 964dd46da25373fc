/*
 * Holds the views of an invoice row, four pairs of label and value texts plus the invoice number
 * and applied amount, and one bindable invoice that a subclass binds into them. The constructor
 * only stores the given views; which of them get filled, and from which invoice fields, is decided
 * by the subclass's executeBindings.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.zoho.invoice.model.list.transaction.InvoiceList;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
/**
 * Abstract data binding for the views and variables that InvoiceListItemBinding binds.
 */
public abstract class InvoiceListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView discountAmountText;

    @NonNull
    public final RobotoRegularTextView discountLabelText;

    @NonNull
    public final RobotoRegularTextView totalText;

    @NonNull
    public final RobotoRegularTextView totalLabelText;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final RobotoRegularTextView dateLabelText;

    @NonNull
    public final RobotoMediumTextView invoiceNumberText;

    @NonNull
    public final RobotoMediumTextView amountAppliedText;

    @NonNull
    public final RobotoRegularTextView taxWithheldText;

    @NonNull
    public final RobotoRegularTextView taxWithheldLabelText;

    /**
     * Protected so the subclass's setter and executeBindings can read and write it directly; it
     * stays null until a setter runs.
     */
    @Bindable
    protected InvoiceList invoice;

    protected InvoiceListItemBindingBase(Object bindingComponent, View root, RobotoRegularTextView discountAmountText, RobotoRegularTextView discountLabelText, RobotoRegularTextView totalText, RobotoRegularTextView totalLabelText, RobotoRegularTextView dateText, RobotoRegularTextView dateLabelText, RobotoMediumTextView invoiceNumberText, RobotoMediumTextView amountAppliedText, RobotoRegularTextView taxWithheldText, RobotoRegularTextView taxWithheldLabelText) {
        // Zero local observable fields, so no onFieldChange callbacks are registered for this
        // binding.
        super(bindingComponent, root, 0);
        this.discountAmountText = discountAmountText;
        this.discountLabelText = discountLabelText;
        this.totalText = totalText;
        this.totalLabelText = totalLabelText;
        this.dateText = dateText;
        this.dateLabelText = dateLabelText;
        this.invoiceNumberText = invoiceNumberText;
        this.amountAppliedText = amountAppliedText;
        this.taxWithheldText = taxWithheldText;
        this.taxWithheldLabelText = taxWithheldLabelText;
    }

}
