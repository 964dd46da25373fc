package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * The views of one warehouse row of the item form (its location spinner, opening stock quantity
 * and value, and the batches, serial numbers and storages links), bound by the item form when it
 * adds the row.
 */
public final class ItemSpinnerHolder implements ViewBinding {
    /** The row itself; its index among the section's rows is the row's index. */
    @NonNull
    public final LinearLayout container;

    /** The add batches link. */
    @NonNull
    public final RobotoRegularTextView valueField;

    /** The add serial numbers link. */
    @NonNull
    public final RobotoRegularTextView serialNumber;

    /** The opening stock quantity. */
    @NonNull
    public final RobotoRegularEditText openingStock;

    /** The opening stock value. */
    @NonNull
    public final RobotoRegularEditText openingStockValue;

    @NonNull
    public final ImageView removeWarehouse;

    /** The select storages link. */
    @NonNull
    public final RobotoRegularTextView editText;

    /** The warehouse location; entry 0 is the select prompt. */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final RobotoRegularTextView warehouseText;

    public ItemSpinnerHolder(@NonNull LinearLayout container, @NonNull RobotoRegularTextView valueField,
            @NonNull RobotoRegularTextView serialNumber, @NonNull RobotoRegularEditText openingStock,
            @NonNull RobotoRegularEditText openingStockValue, @NonNull ImageView removeWarehouse,
            @NonNull RobotoRegularTextView editText, @NonNull Spinner spinner,
            @NonNull RobotoRegularTextView warehouseText) {
        this.container = container;
        this.valueField = valueField;
        this.serialNumber = serialNumber;
        this.openingStock = openingStock;
        this.openingStockValue = openingStockValue;
        this.removeWarehouse = removeWarehouse;
        this.editText = editText;
        this.spinner = spinner;
        this.warehouseText = warehouseText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }
}
