/*
 * Declares the views and the one bindable bill item of a bill list row, for a subclass to bind.
 * The constructor only stores the already resolved views in final fields and registers 0 local
 * observable fields. The item field is never assigned here, so it is null until set.
 */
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
    public final RobotoRegularTextView dateLabel;

    @NonNull
    public final RobotoMediumTextView billNumberText;

    @NonNull
    public final RobotoRegularTextView totalLabel;

    @NonNull
    public final RobotoMediumTextView amountAppliedText;

    @NonNull
    public final RobotoRegularTextView taxWithheldText;

    @NonNull
    public final RobotoRegularTextView taxWithheldLabel;

    /**
     * The bill shown in the row; null on a freshly created binding, so binding code has to handle
     * that case.
     */
    @Bindable
    protected BillsList item;

    /**
     * Copies the view references without checking them; the caller must resolve each view from the
     * layout first.
     */
    protected BillListItemBaseBinding(Object bindingComponent, View root, RobotoRegularTextView totalText, RobotoRegularTextView dateText, RobotoRegularTextView dateLabel, RobotoMediumTextView billNumberText, RobotoRegularTextView totalLabel, RobotoMediumTextView amountAppliedText, RobotoRegularTextView taxWithheldText, RobotoRegularTextView taxWithheldLabel) {
        super(bindingComponent, root, 0);
        this.totalText = totalText;
        this.dateText = dateText;
        this.dateLabel = dateLabel;
        this.billNumberText = billNumberText;
        this.totalLabel = totalLabel;
        this.amountAppliedText = amountAppliedText;
        this.taxWithheldText = taxWithheldText;
        this.taxWithheldLabel = taxWithheldLabel;
    }

}
