/*
 * Gives typed access to the line-item editor's views and its bound LineItem, and offers two ways
 * to get an instance: inflate the layout fresh, or bind a view that is already inflated. Both
 * paths go through the data binding library with the default component and the same layout id.
 * What comes back is the concrete binding that the library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;

/**
 * Data binding for res/layout/retail_line_item_layout.xml, the POS line-item editor: the item's
 * image, name and SKU bound from {@code lineItem}; the toolbar's back and done buttons, the
 * discount section, the quantity stepper and the unit selector, which the fragment drives. Its
 * implementation is {@link LineItemBinding}.
 */
public abstract class LineItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    /**
     * Nullable, unlike the other view fields, so callers must check it, and priceInclude too,
     * before use.
     */
    @Nullable
    public final DiscountSectionBinding discountSection;

    @NonNull
    public final RobotoMediumTextView doneButton;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RobotoMediumTextView nameText;

    @Nullable
    public final ItemPriceIncludeBinding priceInclude;

    @NonNull
    public final RobotoRegularTextView skuView;

    @NonNull
    public final LinearLayout unitSelector;

    @NonNull
    public final RobotoRegularTextView unitText;

    /**
     * Bindable so layout expressions can read it. getLineItem returns it as it stands, which is
     * null until something assigns it.
     */
    @Bindable
    protected LineItem lineItem;

    protected LineItemBindingBase(Object bindingComponent, View root, ImageView backButton,
            DiscountSectionBinding discountSection, RobotoMediumTextView doneButton, ImageView itemImage,
            RobotoMediumTextView nameText, ItemPriceIncludeBinding priceInclude, RobotoRegularTextView skuView,
            LinearLayout unitSelector, RobotoRegularTextView unitText) {
        // The third argument is the count of observable local fields. Zero means this binding
        // registers no observable fields for change tracking.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.discountSection = discountSection;
        this.doneButton = doneButton;
        this.itemImage = itemImage;
        this.nameText = nameText;
        this.priceInclude = priceInclude;
        this.skuView = skuView;
        this.unitSelector = unitSelector;
        this.unitText = unitText;
    }

    public abstract void setLineItem(@Nullable LineItem lineItem);

    @Nullable
    public LineItem getLineItem() {
        return lineItem;
    }

    @NonNull
    public static LineItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Unlike the view-binding classes here, attaching is left to the library call itself,
        // which receives root and attachToRoot as given.
        return ViewDataBinding.<LineItemBindingBase>inflateInternal(inflater, R.layout.retail_line_item_layout, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LineItemBindingBase bind(@NonNull View view) {
        // The bind result is cast, so the view must have been inflated from this same layout.
        return (LineItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.retail_line_item_layout);
    }
}
