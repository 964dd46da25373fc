/*
 * Declares the eight views of a payment list row and a paymentList variable as an abstract base.
 * The constructor only stores the views it is given, and the abstract rebinding methods of
 * ViewDataBinding are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.payments.PaymentListDetails;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
/**
 * Abstract data binding for the views and variables that PaymentListItemBinding binds.
 */
public abstract class PaymentListRowBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView balanceText;

    @NonNull
    public final RobotoMediumTextView amountText;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final RobotoRegularTextView paymentDateText;

    @NonNull
    public final RobotoRegularTextView paymentModeText;

    @NonNull
    public final RobotoMediumTextView paymentNumberText;

    @NonNull
    public final RobotoRegularTextView referenceNumberText;

    @NonNull
    public final RobotoRegularTextView referenceLabel;

    /**
     * Protected and with no accessor in this class, so only subclasses and code in this package
     * can read or write it.
     */
    @Bindable
    protected PaymentListDetails paymentList;

    protected PaymentListRowBinding(Object bindingComponent, View root, RobotoRegularTextView balanceText, RobotoMediumTextView amountText, LinearLayout balanceLayout, RobotoRegularTextView paymentDateText, RobotoRegularTextView paymentModeText, RobotoMediumTextView paymentNumberText, RobotoRegularTextView referenceNumberText, RobotoRegularTextView referenceLabel) {
        // The 0 tells the base class that this binding observes no fields of its variables.
        super(bindingComponent, root, 0);
        this.balanceText = balanceText;
        this.amountText = amountText;
        this.balanceLayout = balanceLayout;
        this.paymentDateText = paymentDateText;
        this.paymentModeText = paymentModeText;
        this.paymentNumberText = paymentNumberText;
        this.referenceNumberText = referenceNumberText;
        this.referenceLabel = referenceLabel;
    }

}
