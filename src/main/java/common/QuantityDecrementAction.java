/*
 * A Function0 that lowers a row's quantity by one. It parses the quantity field, writes back the
 * reduced value with a floor of zero, and hands the field to ItemRowController.applyQuantity with
 * the row's id, name, index, stock flag and callback. With no binding it does nothing and still
 * returns Unit.
 */
package common;

import android.text.Editable;

import android.widget.EditText;
import com.zoho.invoice.util.StringUtils;

import app.databinding.ItemPriceIncludeBinding;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import vellaTor.viewmodel.VellaTorViewModel;

public final class QuantityDecrementAction implements Function0 {
    public final Function2 callback;
    public final ItemPriceIncludeBinding binding;
    public final String itemId;
    public final String itemName;
    public final ItemRowController handler;
    public final int rowIndex;
    public final boolean updateStock;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemRowController itemRowController = this.handler;
        ItemPriceIncludeBinding itemPriceIncludeBinding = this.binding;
        if (itemPriceIncludeBinding != null) {
            // A focused field first emits "hide_keyboard" through the view model and loses focus,
            // so the new value is written after editing has ended.
            if (itemPriceIncludeBinding.quantityInput.hasFocus()) {
                itemRowController.viewModel.emitEvent("hide_keyboard");
                itemPriceIncludeBinding.quantityInput.clearFocus();
            }
            EditText robotoRegularEditText = itemPriceIncludeBinding.quantityInput;
            DecimalFormat decimalFormat = StringUtils.decimalFormat;
            Editable text = itemPriceIncludeBinding.quantityInput.getText();
            double d = StringUtils.parseDouble(text != null ? text.toString() : null);
            // A value above 1 drops by exactly 1 and any other value becomes 0: "3.5" becomes 2.5,
            // while "1" and "0.5" become 0. Fractions are kept, so the result need not be a whole
            // number.
            robotoRegularEditText.setText(StringUtils.formatNumber(d > 1.0d ? (Object) Double.valueOf(d - 1) : Integer.valueOf(0)));
            // The field is passed after setText, so it already holds the reduced value.
            itemRowController.applyQuantity(itemPriceIncludeBinding.quantityInput, this.itemId, this.itemName, this.rowIndex, this.updateStock, this.callback);
        }
        // Function0 has to return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }

    /**
     * str and str2 are the item id and name, and i is the row index.
     */
    public QuantityDecrementAction(ItemRowController handler, ItemPriceIncludeBinding itemPriceIncludeBinding, String str, String str2, int i, boolean z, Function2 callback) {
        this.binding = itemPriceIncludeBinding;
        this.handler = handler;
        this.itemId = str;
        this.itemName = str2;
        this.rowIndex = i;
        this.updateStock = z;
        this.callback = callback;
    }
}
