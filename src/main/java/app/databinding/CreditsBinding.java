package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.settings.misc.Credits;

/**
 * Data-binding base for a credits row. No setter is declared, so the bound Credits is reached
 * through the public credits field.
 */
public abstract class CreditsBinding extends ViewDataBinding {

    @NonNull

    public final RobotoMediumTextView descriptionText;
    @NonNull

    public final RobotoMediumTextView dateText;
    @NonNull

    public final RobotoRegularTextView balanceText;
    @NonNull

    public final RobotoRegularTextView amountText;

    @Bindable
    public Credits credits;

    /**
     * Here the root comes before the binding component, and the medium-weight texts (description,
     * date) come before the regular ones (amount, balance). Callers must match this order.
     */
    public CreditsBinding(View _root, DataBindingComponent _bindingComponent, RobotoMediumTextView descriptionText, RobotoMediumTextView dateText, RobotoRegularTextView amountText, RobotoRegularTextView balanceText) {
        super((Object) _bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.balanceText = balanceText;
        this.amountText = amountText;
    }

}
