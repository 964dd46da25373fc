/*
 * Binds one LineItem into a row showing its image, unit, warehouse location and formatted
 * quantity, and forwards its name and combo-type values into the included associatedItemHeader
 * binding. setLineItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads the item once, writes the views, and then runs
 * the header's pending bindings. Lifecycle owner, pending-state checks and invalidation are passed
 * through to the header.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.StringUtils;
import com.zoho.invoice.util.AppUtils;
import com.zoho.invoice.util.ViewBindingsKt;

public final class LineItemDetailsBinding3 extends AssociatedLineItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Describes the view tree to ViewDataBinding. It has ten view slots: slot 2 includes
        // item_name_with_kit_chip_layout, whose binding fills slot 7, and three id-bearing views
        // sit at slots 6, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"item_name_with_kit_chip_layout"}, new int[]{7}, new int[]{R.layout.item_name_with_kit_chip_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_tracking_details_layout, 6);
        sViewsWithIds.put(R.id.location_layout, 8);
        sViewsWithIds.put(R.id.more_information_drop_down_arrow, 9);
    }

    /**
     * Bit 0x1 marks a header change, 0x2 a new lineItem and 0x4 a full invalidation; reads and
     * writes are guarded by this.
     */
    public long mDirtyFlags;

    /**
     * Only passes the views to the superclass. mDirtyFlags starts at 0, so nothing is bound until
     * setLineItem or invalidateAll runs.
     */
    public LineItemDetailsBinding3(DataBindingComponent bindingComponent, View root, LinearLayout itemTrackingDetailsLayout, ImageView itemImage, AssociatedItemHeaderBinding itemNameWithKitChipLayout, IncludedRowBinding kitChipLayout, LinearLayout locationLayout, RobotoRegularTextView itemUnitValue, RobotoRegularTextView locationText, RobotoRegularTextView quantityText) {
        super(bindingComponent, root, itemTrackingDetailsLayout, itemImage, itemNameWithKitChipLayout, kitChipLayout, locationLayout, itemUnitValue, locationText, quantityText);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double lineItemQuantity = null;
        java.lang.String multiplyWithUOM = null;
        LineItem lineItem = mLineItem;
        java.lang.String lineItemImage = null;
        int itemUnitValueViewVISIBLEViewGONE = 0;
        java.lang.String itemUnitValue = null;
        java.lang.String itemMeasurementValue = null;
        java.lang.String itemName_0 = null;
        java.lang.String itemMeasurementUnit_0 = null;
        boolean lineItemUOM = false;
        java.lang.String itemName = null;

        // Mask 0x6 runs this block on a new item or a full invalidation. Local names do not match
        // their contents: itemName_0 holds combo_type, itemMeasurementValue holds
        // combo_type_formatted, itemMeasurementUnit_0 holds the warehouse location name,
        // lineItemUOM is true when the unit is empty, and multiplyWithUOM is the formatted
        // quantity. A null lineItem leaves the unit null, so the unit view is GONE; a unit of "kg"
        // makes it VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (lineItem != null) {
                // read lineItem.image_document_id
                lineItemImage = lineItem.getImage_document_id();
                // read lineItem.unit
                itemUnitValue = lineItem.getUnit();
                // read lineItem.combo_type_formatted
                itemMeasurementValue = lineItem.getCombo_type_formatted();
                // read lineItem.totalKitItemQuantity
                lineItemQuantity = lineItem.getTotalKitItemQuantity();
                // read lineItem.combo_type
                itemName_0 = lineItem.getCombo_type();
                // read lineItem.warehouseLocationName
                itemMeasurementUnit_0 = lineItem.getWarehouseLocationName();
                // read lineItem.name
                itemName = lineItem.getName();
            }
            // read TextUtils.isEmpty(lineItem.unit)
            lineItemUOM = TextUtils.isEmpty(itemUnitValue);
            // read StringUtils.formatQuantity(lineItem.totalKitItemQuantity)
            multiplyWithUOM = StringUtils.formatQuantity(lineItemQuantity);
            if ((dirtyFlags & 0x6L) != 0) {
                if (lineItemUOM) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(lineItem.unit) ? View.GONE : View.VISIBLE
            itemUnitValueViewVISIBLEViewGONE = (lineItemUOM) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (AppUtils.isTablet(getRoot().getContext())) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.loadImage(this.itemImage, lineItemImage);
            associatedItemHeader.setName(itemName);
            associatedItemHeader.setComboType(itemName_0);
            associatedItemHeader.setComboTypeFormatted(itemMeasurementValue);
            this.itemUnitValue.setVisibility(itemUnitValueViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.itemUnitValue, itemUnitValue);
            TextViewBindingAdapter.setText(this.locationText, itemMeasurementUnit_0);
            TextViewBindingAdapter.setText(this.quantityText, multiplyWithUOM);
        }
        // Only a full invalidation (0x4) recomputes image visibility, which is visible on tablets
        // and gone otherwise. Setting a new item alone (0x2 & 0x4 = 0) leaves the image visibility
        // as it was.
        if ((dirtyFlags & 0x4L) != 0) {
            // read Util.isTablet(view.getContext()) ? View.VISIBLE : View.GONE
            this.itemImage.setVisibility(AppUtils.isTablet(getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }
        // Runs after the header's variables are set, so the header renders them in this same pass.
        executeBindingsOn(associatedItemHeader);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 34 is the only one handled; any other id reports false.
        if (34 == variableId) {
            setLineItem((LineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLineItem(@Nullable LineItem lineItem) {
        this.mLineItem = lineItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same owner, so its lifecycle-aware observations follow
        // this row.
        this.associatedItemHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (associatedItemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone passes both the 0x6 and the 0x4
                // checks (0x4 & 0x6 = 0x4), so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        associatedItemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header. A change with fieldId 0 marks bit 0x1 and returns true,
            // which makes ViewDataBinding request a rebind; anything else returns false.
            case 0 :
                return onChangeAssociatedItemHeader((AssociatedItemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssociatedItemHeader(AssociatedItemHeaderBinding AssociatedItemHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
