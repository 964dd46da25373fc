package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
/**
 * Abstract data binding for the views and variables that CurrencyBinding binds.
 */
public abstract class CurrencyBaseBinding extends ViewDataBinding {
    @androidx.annotation.Nullable
    protected com.zoho.invoice.model.settings.misc.Currency currency;

    protected CurrencyBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
