/*
 * Declares the typed handle for a data-bound row: eight child views plus a bindable item model,
 * with applying item to the views left to a subclass. Instances come either from inflate, which
 * inflates the layout through the data binding runtime, or from bind on an existing view. In both
 * cases the runtime resolves the concrete binding from the retail_item_layout id.
 */
package databinding;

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
import app.databinding.ItemPriceIncludeBinding;
import app.databinding.ItemStockIncludeBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import item.data.model.ItemListDetails;

/**
 * Data binding for res/layout/retail_item_layout.xml, a row of the POS item list: the item's name,
 * SKU and rate bound from {@code item}; the add button, the quantity stepper and the unit label,
 * which the adapter drives. Its implementation is {@link app.databinding.ItemRowBinding}.
 */
public abstract class RetailItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView addBtn;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final RobotoMediumTextView nameText;

    @NonNull
    public final RobotoRegularTextView skuText;

    @NonNull
    public final ItemPriceIncludeBinding priceInclude;

    @NonNull
    public final RobotoRegularTextView salesRate;

    @NonNull
    public final ItemStockIncludeBinding stockInclude;

    /**
     * Protected and without a setter here, so only subclass code assigns it; getItem returns
     * whatever was last assigned, or null before any assignment.
     */
    @Bindable
    protected ItemListDetails item;

    protected RetailItemLayoutBinding(Object bindingComponent, View root, RobotoMediumTextView addBtn,
            LinearLayout container, ImageView thumbnail, RobotoMediumTextView nameText, RobotoRegularTextView skuText,
            ItemPriceIncludeBinding priceInclude, RobotoRegularTextView salesRate, ItemStockIncludeBinding stockInclude) {
        // The third argument is the number of observable local fields ViewDataBinding tracks; zero
        // means this binding registers no field observers of its own.
        super(bindingComponent, root, 0);
        this.addBtn = addBtn;
        this.container = container;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.skuText = skuText;
        this.priceInclude = priceInclude;
        this.salesRate = salesRate;
        this.stockInclude = stockInclude;
    }

    @Nullable
    public ItemListDetails getItem() {
        return item;
    }

    @NonNull
    public static RetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers that need no custom component
        // avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates retail_item_layout and returns the binding the runtime creates
        // for it, typed here as this class.
        return ViewDataBinding.<RetailItemLayoutBinding>inflateInternal(inflater, R.layout.retail_item_layout, root,
                attachToRoot, component);
    }

    public static RetailItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RetailItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the retail_item_layout id instead of inflating
        // anew, then casts the result to this type.
        return (RetailItemLayoutBinding) bind(component, view, R.layout.retail_item_layout);
    }
}
