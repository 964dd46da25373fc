/*
 * Declares the views and variables of a line-item quantities panel: a label and a value text for
 * each quantity kind (shipped, cancelled, invoiced, packed, picked, returned), plus a flex
 * container. The line item and the transaction type come in through abstract setters that a
 * subclass implements. This class only holds the views and the two fields.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
/**
 * Abstract data binding for the views and variables that LineItemDetailsBinding4 binds.
 */
public abstract class LineItemQuantitiesBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView shippedQuantityText;

    @NonNull
    public final RobotoRegularTextView shippedLabel;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final RobotoRegularTextView cancelledQuantityText;

    @NonNull
    public final RobotoRegularTextView cancelledLabel;

    @NonNull
    public final RobotoRegularTextView invoicedQuantityText;

    @NonNull
    public final RobotoRegularTextView invoicedLabel;

    @NonNull
    public final RobotoRegularTextView packedQuantityText;

    @NonNull
    public final RobotoRegularTextView packedLabel;

    @NonNull
    public final RobotoRegularTextView pickedQuantityText;

    @NonNull
    public final RobotoRegularTextView pickedLabel;

    @NonNull
    public final RobotoRegularTextView returnedQuantityText;

    @NonNull
    public final RobotoRegularTextView returnedLabel;

    /**
     * Not Bindable, and there is no getter here; reads and writes happen in the subclass.
     */
    @Nullable
    protected LineItem lineItem;

    @Nullable
    protected String transactionType;

    /**
     * Arguments are positional and mostly of one type, so a swapped pair in the subclass call
     * still compiles and puts a label where a value was meant. Keep the declared order, noting
     * that flexLayout sits between the shipped pair and the cancelled pair.
     */
    protected LineItemQuantitiesBinding(Object dataBindingComponent, View view, RobotoRegularTextView shippedQuantityText, RobotoRegularTextView shippedLabel, FlexboxLayout flexLayout, RobotoRegularTextView cancelledQuantityText, RobotoRegularTextView cancelledLabel, RobotoRegularTextView invoicedQuantityText, RobotoRegularTextView invoicedLabel, RobotoRegularTextView packedQuantityText, RobotoRegularTextView packedLabel, RobotoRegularTextView pickedQuantityText, RobotoRegularTextView pickedLabel, RobotoRegularTextView returnedQuantityText, RobotoRegularTextView returnedLabel) {
        // Zero observable local fields are registered for change tracking.
        super(dataBindingComponent, view, 0);
        this.shippedQuantityText = shippedQuantityText;
        this.shippedLabel = shippedLabel;
        this.flexLayout = flexLayout;
        this.cancelledQuantityText = cancelledQuantityText;
        this.cancelledLabel = cancelledLabel;
        this.invoicedQuantityText = invoicedQuantityText;
        this.invoicedLabel = invoicedLabel;
        this.packedQuantityText = packedQuantityText;
        this.packedLabel = packedLabel;
        this.pickedQuantityText = pickedQuantityText;
        this.pickedLabel = pickedLabel;
        this.returnedQuantityText = returnedQuantityText;
        this.returnedLabel = returnedLabel;
    }

    public abstract void setLineItem(@Nullable LineItem lineItem);

    public abstract void setTransactionType(@Nullable String transactionType);

}
