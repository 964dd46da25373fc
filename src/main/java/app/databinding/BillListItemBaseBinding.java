package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.list.transaction.BillsList;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
/**
 * Abstract data binding for the views and variables that BillListItemBinding binds.
 */
public abstract class BillListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView totalText;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final RobotoRegularTextView billNumberText;

    @NonNull
    public final RobotoMediumTextView amountAppliedText;

    @NonNull
    public final RobotoRegularTextView taxWithheldText;

    @NonNull
    public final RobotoMediumTextView view7;

    @NonNull
    public final RobotoRegularTextView view8;

    @NonNull
    public final RobotoRegularTextView view9;

    @Bindable
    protected BillsList item;

    protected BillListItemBaseBinding(Object bindingComponent, View root, RobotoRegularTextView totalText, RobotoRegularTextView dateText, RobotoRegularTextView billNumberText, RobotoMediumTextView amountAppliedText, RobotoRegularTextView taxWithheldText, RobotoMediumTextView view7, RobotoRegularTextView view8, RobotoRegularTextView view9) {
        super(bindingComponent, root, 0);
        this.totalText = totalText;
        this.dateText = dateText;
        this.billNumberText = billNumberText;
        this.amountAppliedText = amountAppliedText;
        this.taxWithheldText = taxWithheldText;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

}
