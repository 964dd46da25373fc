/*
 * Abstract data binding for a row of three text views and a bindable Details value; the binding
 * logic is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionDetailsBinding3 extends ViewDataBinding {

    @NonNull

    public final RobotoRegularTextView labelText;
    @NonNull

    public final RobotoRegularTextView valueText;
    @NonNull

    public final RobotoRegularTextView totalText;

    @Bindable
    public Details details;

    public TransactionDetailsBinding3(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView labelText, RobotoRegularTextView valueText, RobotoRegularTextView totalText) {
        // The final 0 means no observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.labelText = labelText;
        this.valueText = valueText;
        this.totalText = totalText;
    }

   /**
    * Declared only; the implementing class decides how Details reaches the three texts, and null
    * is accepted.
    */
   public abstract void setDetails(@Nullable Details details);

}
