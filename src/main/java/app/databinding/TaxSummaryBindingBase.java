package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.transaction.Details;
/**
 * Abstract data binding for the views and variables that TaxSummaryBindingImpl binds.
 */
public abstract class TaxSummaryBindingBase extends ViewDataBinding {
    /** The summary card, shown only when the transaction has a partial tax exemption summary. */
    @NonNull
    public final CardView root;

    @Nullable
    protected Details details;

    protected TaxSummaryBindingBase(Object bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, 0);
        this.root = cardView;
    }

    public abstract void setDetails(@Nullable Details details);

}
