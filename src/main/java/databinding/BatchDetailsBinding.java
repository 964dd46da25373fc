package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.databinding.BatchCustomFieldsLayoutBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding of a batch row that the batch selection list inflates (batch_selection_line_item_layout, whose
 * binding the mapper builds as BatchDetailsBinding4): the row's custom-fields section (batch_cl_layout), whose
 * view and button the list shows and handles for each batch.
 */
public abstract class BatchDetailsBinding extends ViewDataBinding {
    @NonNull
    public final BatchCustomFieldsLayoutBinding batchCLLayout;

    protected BatchDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.batchCLLayout = BatchCustomFieldsLayoutBinding.bind(root.findViewById(R.id.batch_cl_layout));
    }
}
