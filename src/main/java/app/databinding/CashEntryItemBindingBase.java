/*
 * Abstract data binding base that stores four text views for a cash entry row (amount, date,
 * status and reason) and a bindable CashTransaction field that subclasses read when they run their
 * bindings. The constructor passes zero local observable fields to ViewDataBinding and only stores
 * the view references it is given.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import tormetor.model.CashTransaction;
/**
 * Abstract data binding for the views and variables that CashEntryItemBinding binds.
 */
public abstract class CashEntryItemBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView amountText;

    @NonNull
    public final RobotoMediumTextView dateText;

    @NonNull
    public final RobotoMediumTextView statusText;

    @NonNull
    public final RobotoRegularTextView reasonText;

    @Bindable
    protected CashTransaction mTransaction;

    protected CashEntryItemBindingBase(Object bindingComponent, android.view.View root, RobotoMediumTextView amountText, RobotoMediumTextView dateText, RobotoMediumTextView statusText, RobotoRegularTextView reasonText) {
        super(bindingComponent, root, 0);
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.reasonText = reasonText;
    }

}
