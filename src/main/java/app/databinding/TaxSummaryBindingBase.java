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
    @NonNull
    public final CardView cardView;

    protected TaxSummaryBindingBase(Object bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
    }

    public abstract void setDetails(@Nullable Details details);

}
