/*
 * Declares three text views and two bindable variables, an invoice list row and a list type
 * string, that a concrete subclass fills through its own setters and binding pass; this class only
 * stores the views handed to its constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.InvoiceList;
/**
 * Abstract data binding for the views and variables that InvoiceItemBinding binds.
 */
public abstract class InvoiceItemBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView amountText;

    @NonNull
    public final RobotoMediumTextView dateText;

    @NonNull
    public final RobotoRegularTextView numberText;

    @Bindable
    protected InvoiceList mInvoice;

    @Bindable
    protected String mListType;

    protected InvoiceItemBindingBase(android.view.View root, Object bindingComponent, RobotoMediumTextView amountText, RobotoMediumTextView dateText, RobotoRegularTextView numberText) {
        // The zero tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.amountText = amountText;
        this.dateText = dateText;
        this.numberText = numberText;
    }

}
