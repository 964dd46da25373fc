/*
 * Declares, as an abstract base, the views and bindable variables of an item row: fourteen view
 * references fixed at construction and six variables. Callers write the row's data through the
 * abstract setters. Storing each value and refreshing the views is left to the concrete subclass,
 * which supplies all six setter bodies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ItemsList;
/**
 * Abstract data binding for the views and variables that StockItemBinding binds; as the binding of
 * line_item_details_layout it is the item summary (ItemSummaryBinding) that the sheets include.
 */
public abstract class ImageBinding extends ItemSummaryBinding {
    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RobotoRegularTextView itemName;

    @NonNull
    public final RobotoRegularTextView unitLabel;

    @NonNull
    public final RobotoRegularTextView skuText;

    @NonNull
    public final RobotoRegularTextView unitText;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final RobotoMediumTextView quantityText;

    @NonNull
    public final RobotoRegularTextView requiredQuantityText;

    @NonNull
    public final RobotoMediumTextView quantityUnitText;

    @NonNull
    public final RobotoRegularTextView descriptionText;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final RobotoRegularTextView requiredQuantityLabel;

    protected ImageBinding(Object bindingComponent, View root, LinearLayout detailsLayout, LinearLayout rootLayout, ImageView itemImage, RobotoRegularTextView itemName, RobotoRegularTextView unitLabel, RobotoRegularTextView skuText, RobotoRegularTextView unitText, LinearLayout itemsLayout, RobotoMediumTextView quantityText, RobotoRegularTextView requiredQuantityText, RobotoMediumTextView quantityUnitText, RobotoRegularTextView descriptionText, LinearLayout descriptionLayout, RobotoRegularTextView requiredQuantityLabel) {
        // Each view reference is assigned once here and is final, so the binding points at the
        // same views for its whole life. The superclass receives the binding component and root
        // first.
        super(bindingComponent, root, 0);
        this.detailsLayout = detailsLayout;
        this.rootLayout = rootLayout;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.unitLabel = unitLabel;
        this.skuText = skuText;
        this.unitText = unitText;
        this.itemsLayout = itemsLayout;
        this.quantityText = quantityText;
        this.requiredQuantityText = requiredQuantityText;
        this.quantityUnitText = quantityUnitText;
        this.descriptionText = descriptionText;
        this.descriptionLayout = descriptionLayout;
        this.requiredQuantityLabel = requiredQuantityLabel;
    }

    /** The row's variables; written only through their setters. */
    @Bindable
    @Nullable
    protected String type;

    @Bindable
    @Nullable
    protected String description;

    @Bindable
    @Nullable
    protected String quantity;

    /**
     * selected is a primitive, so it reads false until setSelected is called. The String and
     * ItemsList variables start null.
     */
    @Bindable
    protected boolean selected;

    @Bindable
    @Nullable
    protected String hint;

    @Bindable
    @Nullable
    protected ItemsList item;

    /**
     * Each setter is abstract, so a concrete subclass decides how the value is kept and pushed to
     * the views. Null is accepted by every setter except setSelected, which takes a primitive
     * boolean.
     */
    public abstract void setType(@Nullable String Type);

    public abstract void setDescription(@Nullable String Description);

    public abstract void setQuantity(@Nullable String Quantity);

    public abstract void setSelected(boolean Selected);

    public abstract void setHint(@Nullable String Hint);

    /**
     * item carries an ItemsList, the only model object among the variables. The other five are
     * four strings and one flag.
     */
    public abstract void setItem(@Nullable ItemsList Item);

}
