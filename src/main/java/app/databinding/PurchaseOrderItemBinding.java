/*
 * Fills one purchase-order list row from a PurchaseOrderList: number, date, total, status text and
 * a status color, with the order id stored as the row's tag. setVariable stores the order and sets
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings rewrites the row only when either bit
 * was pending, taking and clearing the bits under the lock first.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;

import app.entity.mapping.EntityConfig;

public final class PurchaseOrderItemBinding extends PurchaseOrderItemBinding3 {

    public long dirtyFlags;

    public PurchaseOrderItemBinding(DataBindingComponent bindingComponent, View root, RobotoMediumTextView totalText,
            RobotoRegularTextView dateText, LinearLayout itemLayout, RobotoMediumTextView purchaseOrderNumberText,
            RobotoSlabRegularTextView statusText) {
        super(bindingComponent, root, totalText, dateText, itemLayout, purchaseOrderNumberText, statusText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing in one locked step means an order set during this pass schedules its
        // own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PurchaseOrderList purchaseOrder = mPurchaseOrder;
        long purchaseOrderDirty = dirtyFlags & 0x3L;
        String purchaseOrderTotal = null;
        String purchaseOrderNumber;
        String purchaseOrderId;
        String orderStatusFormatted;
        String dateFormatted;
        int statusColor;
        if (purchaseOrderDirty != 0) {
            String orderStatus;
            // A null order blanks every text and clears the tag, while the status color is still
            // looked up with a null status.
            if (purchaseOrder != null) {
                purchaseOrderNumber = purchaseOrder.getPurchaseorder_number();
                purchaseOrderId = purchaseOrder.getPurchaseorder_id();
                purchaseOrderTotal = purchaseOrder.getTotal_formatted();
                orderStatusFormatted = purchaseOrder.getOrder_status_formatted();
                dateFormatted = purchaseOrder.getDate_formatted();
                orderStatus = purchaseOrder.getOrder_status();
            } else {
                purchaseOrderNumber = null;
                purchaseOrderId = null;
                orderStatus = null;
                purchaseOrderTotal = null;
                orderStatusFormatted = null;
                dateFormatted = null;
            }
            // getStatusColor gives a color resource id, which is then resolved through the root
            // view's resources into an actual color value.
            int statusColorRes = EntityConfig.INSTANCE.getStatusColor(orderStatus, null);
            statusColor = getRoot().getContext().getResources().getColor(statusColorRes);
        } else {
            purchaseOrderId = null;
            orderStatusFormatted = null;
            dateFormatted = null;
            statusColor = 0;
            purchaseOrderNumber = null;
        }
        if (purchaseOrderDirty != 0) {
            TextViewBindingAdapter.setText(this.totalText, purchaseOrderTotal);
            TextViewBindingAdapter.setText(this.dateText, dateFormatted);
            // The row keeps the order id as its tag, so code holding only the row view can read
            // which order it shows.
            this.itemLayout.setTag(purchaseOrderId);
            TextViewBindingAdapter.setText(this.purchaseOrderNumberText, purchaseOrderNumber);
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.statusText, orderStatusFormatted);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 falls inside the 0x3 mask, so the next pass rewrites the row from the
                // current order.
                dirtyFlags = 0x1L << 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched; changes arrive only through setVariable.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; the cast throws ClassCastException for a value that is
        // not a PurchaseOrderList, and any other id returns false with nothing changed.
        if (13 == variableId) {
            mPurchaseOrder = (PurchaseOrderList) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): purchaseOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
