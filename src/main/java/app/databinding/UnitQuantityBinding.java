/*
 * Binds a unit name, a unit conversion and an enabled flag to three text views: two show the unit
 * name, and a label shows either the unit name or the conversion's base unit. Each setter stores
 * its value, sets a dirty bit, notifies listeners and requests a rebind, and setVariable routes
 * ids 61, 62 and 29 to those setters. executeBindings takes and clears the bits, then derives
 * visibility and label text through intermediate bits, so work runs only for inputs that changed.
 * invalidateAll sets bit 8, which every mask includes.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.common.UnitConversions;

public final class UnitQuantityBinding extends BarcodeScannerSectionBinding {

    /**
     * Maps nine view ids to binding-array slots 4 through 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantity_layout, 4);
        sViewsWithIds.put(R.id.pending_qty_layout, 5);
        sViewsWithIds.put(R.id.pending_qty, 6);
        sViewsWithIds.put(R.id.exceeded_qty_layout, 7);
        sViewsWithIds.put(R.id.exceeded_qty, 8);
        sViewsWithIds.put(R.id.selected_quantity_layout, 9);
        sViewsWithIds.put(R.id.selected_qty, 10);
        sViewsWithIds.put(R.id.remove_duplicates, 11);
        sViewsWithIds.put(R.id.done, 12);
    }

    public UnitQuantityBinding(DataBindingComponent bindingComponent, View root, RobotoMediumTextView primaryUnitNameText, RobotoMediumTextView secondaryUnitNameText, RobotoRegularTextView unitConversionLabel, RobotoRegularTextView pendingQtyLabel, RobotoMediumTextView pendingQty, LinearLayout exceededQtyLayout, RobotoRegularTextView exceededQtyLabel, RobotoMediumTextView exceededQty, RobotoRegularTextView selectedQtyLabel, LinearLayout selectedQuantityLayout) {
        super(bindingComponent, root, primaryUnitNameText, secondaryUnitNameText, unitConversionLabel, pendingQtyLabel, pendingQty, exceededQtyLayout, exceededQtyLabel, exceededQty, selectedQtyLabel, selectedQuantityLayout);
    }

    @Override
    public final void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setUnitName(@Nullable String unitName) {
        this.mUnitName = unitName;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setUnitConversion(@Nullable UnitConversions unitConversion) {
        this.mUnitConversion = unitConversion;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String unitName = mUnitName;
        UnitConversions unitConversion = mUnitConversion;
        Boolean enabled = mEnabled;
        // Mask 9 means the unit name changed or a full refresh is due; only then is visibility
        // recomputed and applied.
        long unitNameDirty = dirtyFlags & 9L;
        boolean useUnitName = false;
        int unitNameVisibility;
        if (unitNameDirty != 0L) {
            boolean unitNameEmpty = TextUtils.isEmpty(unitName);
            if (unitNameDirty != 0L) {
                dirtyFlags |= unitNameEmpty ? 32L : 16L;
            }
            // An empty or null unit name hides both unit-name views and the conversion label
            // together.
            if (unitNameEmpty) {
                unitNameVisibility = View.GONE;
            } else {
                unitNameVisibility = View.VISIBLE;
            }
        } else {
            unitNameVisibility = View.VISIBLE;
        }
        long enabledDirty = dirtyFlags & 0xfL;
        boolean enabledNot;
        if (enabledDirty != 0L) {
            // A null enabled value unboxes to false, so it behaves like disabled.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            enabledNot = !enabledValue;
            if (enabledDirty != 0L) {
                if (!enabledValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            enabledNot = false;
        }
        String labelText = null;
        boolean noConversion;
        // This is read only when enabled (0x400); noConversion is true when the conversion or its
        // id is null or empty.
        if ((dirtyFlags & 0x400L) != 0L) {
            noConversion = TextUtils.isEmpty(unitConversion != null ? unitConversion.getUnit_conversion_id() : null);
        } else {
            noConversion = false;
        }
        long conversionDirty = dirtyFlags & 0xfL;
        if (conversionDirty != 0L) {
            // Being disabled forces noConversion, so the label falls back to the unit name
            // whatever the conversion holds.
            if (enabledNot) {
                noConversion = true;
            }
            if (conversionDirty != 0L) {
                if (noConversion) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            noConversion = false;
        }
        String baseUnit;
        boolean baseUnitEmpty;
        if ((dirtyFlags & 0x40L) != 0L) {
            if (unitConversion != null) {
                baseUnit = unitConversion.getMBaseUnit();
            } else {
                baseUnit = null;
            }
            baseUnitEmpty = TextUtils.isEmpty(baseUnit);
        } else {
            baseUnitEmpty = false;
            baseUnit = null;
        }
        long labelDirty = dirtyFlags & 0xfL;
        if (labelDirty != 0L) {
            // useUnitName is noConversion or an empty base unit. Example: enabled, id "7", base
            // unit "kg" and unit name "box" give the label "kg"; being disabled, or an empty base
            // unit, gives "box".
            if (noConversion) {
                useUnitName = true;
            } else {
                useUnitName = baseUnitEmpty;
            }
            if (labelDirty != 0L) {
                if (useUnitName) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0L && unitConversion != null) {
            baseUnit = unitConversion.getMBaseUnit();
        }
        long textDirty = dirtyFlags & 0xfL;
        if (textDirty != 0L) {
            labelText = useUnitName ? unitName : baseUnit;
        }
        // Visibility and unit-name text update only on bit 1 or 8, so a conversion or enabled
        // change alone leaves visibility untouched.
        if ((dirtyFlags & 9L) != 0L) {
            this.primaryUnitNameText.setVisibility(unitNameVisibility);
            TextViewBindingAdapter.setText(this.primaryUnitNameText, unitName);
            this.secondaryUnitNameText.setVisibility(unitNameVisibility);
            TextViewBindingAdapter.setText(this.secondaryUnitNameText, unitName);
            this.unitConversionLabel.setVisibility(unitNameVisibility);
        }
        // The label text updates on any input change.
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.unitConversionLabel, labelText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8, which every mask in executeBindings includes, and
            // schedules a rebind.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Casts follow the id, so a value of the wrong type throws ClassCastException; an unknown
        // id returns false.
        if (61 == variableId) {
            setUnitName((String) variable);
            return true;
        }
        if (62 == variableId) {
            setUnitConversion((UnitConversions) variable);
            return true;
        }
        if (29 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Bits: 1 for the unit name, 2 for the conversion, 4 for enabled, 8 for a full refresh. It has
     * no initializer, so it starts at 0 and nothing is pending until a setter or invalidateAll
     * runs; reads and writes happen under the instance lock.
     */
    public long mDirtyFlags;
}
