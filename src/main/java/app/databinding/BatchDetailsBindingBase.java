package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;
/**
 * Abstract data binding for the views and variables that BatchDetailsBinding binds.
 */
public abstract class BatchDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RobotoRegularTextView batchNumberText;

    @NonNull
    public final ItemPriceIncludeBinding view4;

    protected BatchDetailsBindingBase(Object bindingComponent, View root, LinearLayout detailsLayout, RobotoRegularTextView batchNumberText, ItemPriceIncludeBinding view4) {
        super(bindingComponent, root, 0);
        this.detailsLayout = detailsLayout;
        this.batchNumberText = batchNumberText;
        this.view4 = view4;
    }

    public abstract void setBatchDetails(@Nullable BatchDetails BatchDetails);

}
