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

    public final RobotoRegularTextView descriptionText;
    @NonNull

    public final RobotoRegularTextView dateText;
    @NonNull

    public final RobotoMediumTextView balanceText;
    @NonNull

    public final RobotoMediumTextView amountText;

    @Bindable
    public Credits credits;

    /**
     * Here the root comes before the binding component, and the medium-weight texts come before
     * the regular ones. Callers must match this order.
     */
    public CreditsBinding(View _root, DataBindingComponent _bindingComponent, RobotoMediumTextView balanceText, RobotoMediumTextView amountText, RobotoRegularTextView descriptionText, RobotoRegularTextView dateText) {
        super((Object) _bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.balanceText = balanceText;
        this.amountText = amountText;
    }

}
