/*
 * Declares, as an abstract binding, the seven text views of a bill row and the bindable bill
 * variable mBill. The class has no binding logic of its own, so filling the views from mBill is
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.list.transaction.BillsList;

public abstract class BillItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.zoho.finance.views.RobotoMediumTextView amountText;
    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView dateText;
    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView numberText;
    @NonNull
    public final com.zoho.finance.views.RobotoMediumTextView totalText;
    @NonNull
    public final com.zoho.finance.views.RobotoSlabRegularTextView balanceText;
    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView referenceText;
    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView noteText;
    // variables
    @Bindable
    public BillsList mBill;

    public BillItemBinding(DataBindingComponent _bindingComponent, View _root
        , com.zoho.finance.views.RobotoMediumTextView amountText
        , com.zoho.finance.views.RobotoRegularTextView dateText
        , com.zoho.finance.views.RobotoRegularTextView numberText
        , com.zoho.finance.views.RobotoMediumTextView totalText
        , com.zoho.finance.views.RobotoSlabRegularTextView balanceText
        , com.zoho.finance.views.RobotoRegularTextView referenceText
        , com.zoho.finance.views.RobotoRegularTextView noteText
        ) {
        // The final 0 tells the base binding that this layout tracks no observable fields, so no
        // field-change listeners are registered.
        super((Object) _bindingComponent, _root, 0);
        this.amountText = amountText;
        this.dateText = dateText;
        this.numberText = numberText;
        this.totalText = totalText;
        this.balanceText = balanceText;
        this.referenceText = referenceText;
        this.noteText = noteText;
    }

}
