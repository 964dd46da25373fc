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
 * Data binding for res/layout/retail_batch_quantity_line_item_layout.xml, a batch row of the POS
 * batch list: its number and dates bound from {@code batchDetails}, and the quantity stepper. Its
 * implementation is {@link BatchDetailsBinding}.
 */
public abstract class BatchDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final RobotoRegularTextView batchNumberText;

    @NonNull
    public final ItemPriceIncludeBinding quantityLayout;

    @Bindable
    protected BatchDetails batchDetails;

    protected BatchDetailsBindingBase(Object bindingComponent, View root, LinearLayout itemContainer, RobotoRegularTextView batchNumberText, ItemPriceIncludeBinding quantityLayout) {
        super(bindingComponent, root, 0);
        this.itemContainer = itemContainer;
        this.batchNumberText = batchNumberText;
        this.quantityLayout = quantityLayout;
    }

    public abstract void setBatchDetails(@Nullable BatchDetails BatchDetails);

    @Nullable
    public BatchDetails getBatchDetails() {
        return batchDetails;
    }

}
