/*
 * Abstract data binding base that holds five row views and a bindable purchase-order value. A
 * subclass must supply the views through the constructor and do the binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;
/**
 * Abstract data binding for the views and variables that PurchaseOrderItemBinding binds.
 */
public abstract class PurchaseOrderItemBinding3 extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView totalText;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final RobotoMediumTextView purchaseOrderNumberText;

    @NonNull
    public final RobotoSlabRegularTextView statusText;

    /**
     * Protected so that a subclass can set it and read it when binding; it starts as null.
     */
    @Bindable
    protected PurchaseOrderList mPurchaseOrder;

    protected PurchaseOrderItemBinding3(Object bindingComponent, View root, RobotoMediumTextView totalText, RobotoRegularTextView dateText, LinearLayout itemLayout, RobotoMediumTextView purchaseOrderNumberText, RobotoSlabRegularTextView statusText) {
        // Passing 0 as the local field count tells the base class this binding observes no fields,
        // so no change listeners are registered.
        super(bindingComponent, root, 0);
        this.totalText = totalText;
        this.dateText = dateText;
        this.itemLayout = itemLayout;
        this.purchaseOrderNumberText = purchaseOrderNumberText;
        this.statusText = statusText;
    }

}
