package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
/**
 * Abstract data binding for the views and variables that LineItemBinding binds.
 */
public abstract class LineItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final DiscountSectionBinding discountSectionBinding;

    @NonNull
    public final RobotoMediumTextView itemNameText;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RobotoMediumTextView skuText;

    @NonNull
    public final ItemPriceIncludeBinding itemPriceInclude;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RobotoRegularTextView unitValue;

    protected LineItemBindingBase(Object bindingComponent, View root, ImageView imageView2, DiscountSectionBinding discountSectionBinding, RobotoMediumTextView itemNameText, ImageView itemImage, RobotoMediumTextView skuText, ItemPriceIncludeBinding itemPriceInclude, RobotoRegularTextView amountText, LinearLayout actionLayout, RobotoRegularTextView unitValue) {
        super(bindingComponent, root, 0);
        this.imageView2 = imageView2;
        this.discountSectionBinding = discountSectionBinding;
        this.itemNameText = itemNameText;
        this.itemImage = itemImage;
        this.skuText = skuText;
        this.itemPriceInclude = itemPriceInclude;
        this.amountText = amountText;
        this.actionLayout = actionLayout;
        this.unitValue = unitValue;
    }

    public abstract void setLineItem(@Nullable LineItem LineItem);

}
