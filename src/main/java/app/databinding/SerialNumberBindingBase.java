/*
 * Abstract base that holds the serial number text view and a nullable SerialNumberDetails variable
 * for subclasses. Its constructor registers zero observed fields with ViewDataBinding and stores
 * the text view; subclasses supply all binding logic.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularTextView;
/**
 * Abstract data binding for the views and variables that SerialNumberItemBinding binds.
 */
public abstract class SerialNumberBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView serialNumberText;

    @androidx.annotation.Nullable
    protected com.zoho.invoice.model.items.dorveDex.SerialNumberDetails serialNumberDetails;

    protected SerialNumberBindingBase(Object bindingComponent, View root, RobotoRegularTextView serialNumberText) {
        super(bindingComponent, root, 0);
        this.serialNumberText = serialNumberText;
    }

}
