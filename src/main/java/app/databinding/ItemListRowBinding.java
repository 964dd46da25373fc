package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import item.data.model.ItemListDetails;
/**
 * Abstract data binding for the views and variables that ItemRowBinding binds.
 */
public abstract class ItemListRowBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView itemName;

    @NonNull
    public final LinearLayout priceRow;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RobotoMediumTextView sku;

    @NonNull
    public final RobotoRegularTextView unit;

    @NonNull
    public final ItemPriceIncludeBinding itemPrice;

    @NonNull
    public final RobotoRegularTextView price;

    @NonNull
    public final ItemStockIncludeBinding itemStock;

    @Bindable
    protected ItemListDetails item;

    protected ItemListRowBinding(Object bindingComponent, View root, RobotoMediumTextView itemName, LinearLayout priceRow, ImageView itemImage, RobotoMediumTextView sku, RobotoRegularTextView unit, ItemPriceIncludeBinding itemPrice, RobotoRegularTextView price, ItemStockIncludeBinding itemStock) {
        super(bindingComponent, root, 0);
        this.itemName = itemName;
        this.priceRow = priceRow;
        this.itemImage = itemImage;
        this.sku = sku;
        this.unit = unit;
        this.itemPrice = itemPrice;
        this.price = price;
        this.itemStock = itemStock;
    }

}
