/*
 * Declares the views of a purchase order row (number, vendor, date, amount, status and two icons)
 * and a bindable PurchaseOrderList for a concrete subclass to fill; the constructor only stores
 * the views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;

public abstract class PurchaseOrderItemBinding2 extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView amountText;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final RobotoMediumTextView orderNumberText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final RobotoRegularTextView statusText;

    @NonNull
    public final RobotoMediumTextView vendorText;

    @Bindable
    public PurchaseOrderList purchaseOrder;

    /**
     * Root comes first and bindingComponent fourth, so arguments must follow this exact order. The
     * types alone won't catch a swap of the two icons or of two text views of the same type.
     */
    public PurchaseOrderItemBinding2(View root, AppCompatImageView statusIcon,
                                    AppCompatImageView menuIcon, DataBindingComponent bindingComponent,
                                    RobotoMediumTextView amountText, RobotoMediumTextView orderNumberText,
                                    RobotoMediumTextView vendorText, RobotoRegularTextView dateText,
                                    RobotoRegularTextView statusText) {
        // Zero local observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.menuIcon = menuIcon;
        this.amountText = amountText;
        this.statusText = statusText;
        this.orderNumberText = orderNumberText;
        this.vendorText = vendorText;
    }

}
