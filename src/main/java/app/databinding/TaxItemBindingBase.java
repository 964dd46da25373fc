/*
 * Base class for a data-binding row that fixes three child views at construction and adds a Tax
 * variable that a subclass binds to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.taxes.model.Tax;

/**
 * Abstract data binding for the views and variable that TaxItemBinding binds.
 */
public abstract class TaxItemBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView countryText;

    @NonNull
    public final LinearLayout taxRow;

    @NonNull
    public final RobotoRegularTextView percentageText;

    @Bindable
    @Nullable
    protected Tax tax;

    protected TaxItemBindingBase(Object bindingComponent, View root, RobotoRegularTextView countryText,
            LinearLayout taxRow, RobotoRegularTextView percentageText) {
        // The 0 is ViewDataBinding's count of observable local fields, so this binding tracks
        // none.
        super(bindingComponent, root, 0);
        this.countryText = countryText;
        this.taxRow = taxRow;
        this.percentageText = percentageText;
    }
}
