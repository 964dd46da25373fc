/*
 * Shows one unit-conversion row from two bound variables: a UnitConversions object and the id of
 * the selected conversion. setVariable stores either one, marks its dirty bit and requests a
 * rebind; executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. A conversion change rewrites the rate text, the target-unit text and
 * the row tag, while any change redraws the selection background and the tick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.common.UnitConversions;
import com.zoho.invoice.util.StringUtils;

public final class UnitConversionItemBinding extends UnitConversionBaseBinding {

    /**
     * Bits: 1 for the conversion, 2 for the selected id, 4 for a full refresh. It starts with
     * every bit set, but the constructor's invalidateAll replaces that with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout unitConversionRow;
    @NonNull
    public final LinearLayout selectionLayout;

    public UnitConversionItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects five views of the root into an array, whose slots the private
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private UnitConversionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 go to the base-class constructor; slots 0 and 1 become the row and
        // selection layouts here.
        super(bindingComponent, root, (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[3], (AppCompatImageView) bindings[2]);
        // Each tag is cleared after mapping; executeBindings later reuses the row's tag to hold
        // the conversion id.
        this.conversionText.setTag(null);
        this.unitConversionRow = (LinearLayout) bindings[0];
        this.unitConversionRow.setTag(null);
        this.selectionLayout = (LinearLayout) bindings[1];
        this.selectionLayout.setTag(null);
        this.targetUnitText.setTag(null);
        this.tickImage.setTag(null);
        setRootTag(root);
        // Bit 4 falls inside every mask in executeBindings, so the first bind fills every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setter running at the same time adds
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UnitConversions unitConversion = mUnitConversion;
        String selectedUnitConversionId = mSelectedUnitConversionId;
        boolean isSelected = false;
        boolean targetUnitNameEmpty = false;
        String targetUnitLabel = null;
        String targetUnitPrefix;
        String conversionLabel;
        String unitConversionId;
        Drawable selectionBackground;
        Drawable tickDrawable;
        String targetUnitName;
        // Mask 7 covers any input, while mask 5 covers only a conversion change or a full refresh,
        // so a change to the selection alone skips the text work.
        if ((dirtyFlags & 7L) != 0L) {
            long conversionDirty = dirtyFlags & 5L;
            if (conversionDirty != 0L) {
                String targetUnit;
                String baseUnit;
                Double conversionRate;
                if (unitConversion != null) {
                    targetUnitName = unitConversion.getMTargetUnitName();
                    baseUnit = unitConversion.getMBaseUnit();
                    conversionRate = unitConversion.getConversion_rate();
                    targetUnit = unitConversion.getTarget_unit();
                } else {
                    baseUnit = null;
                    conversionRate = null;
                    targetUnit = null;
                    targetUnitName = null;
                }
                // An empty or null name gives 0x100 and no suffix; a name such as Box gives 0x80
                // and the suffix " (Box)".
                targetUnitNameEmpty = TextUtils.isEmpty(targetUnitName);
                String rateText = StringUtils.formatNumber(conversionRate);
                // q1_2.e receives the target unit and an empty string; its result starts the
                // target-unit label.
                targetUnitPrefix = androidx.compose.material.q1_2.e(targetUnit, "");
                if (conversionDirty != 0L) {
                    if (targetUnitNameEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                conversionLabel = androidx.compose.material.q1_2.e(rateText.concat(" "), baseUnit);
            } else {
                conversionLabel = null;
                targetUnitPrefix = null;
                targetUnitName = null;
            }
            if (unitConversion != null) {
                unitConversionId = unitConversion.getUnit_conversion_id();
            } else {
                unitConversionId = null;
            }
            // A null id leaves isSelected false. For example, ids "7" and "7" give true, while "7"
            // against a null selection gives false.
            if (unitConversionId != null) {
                isSelected = unitConversionId.equals(selectedUnitConversionId);
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= isSelected ? 80L : 40L;
            }
            // A selected row gets ic_zb_selected_bg and the selected tick; an unselected row gets
            // no background and ic_zb_ellipse.
            selectionBackground = isSelected ? AppCompatResources.getDrawable(selectionLayout.getContext(), R.drawable.ic_zb_selected_bg) : null;
            tickDrawable = AppCompatResources.getDrawable(tickImage.getContext(),
                    isSelected ? R.drawable.ic_zb_list_selected_tick : R.drawable.ic_zb_ellipse);
        } else {
            unitConversionId = null;
            conversionLabel = null;
            selectionBackground = null;
            tickDrawable = null;
            targetUnitPrefix = null;
            targetUnitName = null;
        }
        // " (" + target unit name + ")"
        String targetUnitNameSuffix = (dirtyFlags & 0x80L) != 0L
                ? " (" + targetUnitName + ")" : null;
        // The text views and the row tag change only when bit 1 or 4 is set; a change to the
        // selection alone leaves them as they were.
        long conversionDirty = dirtyFlags & 5L;
        if (conversionDirty != 0L) {
            targetUnitLabel = androidx.compose.material.q1_2.e(targetUnitPrefix, targetUnitNameEmpty ? "" : targetUnitNameSuffix);
        }
        if (conversionDirty != 0L) {
            TextViewBindingAdapter.setText(this.conversionText, conversionLabel);
            this.unitConversionRow.setTag(unitConversionId);
            TextViewBindingAdapter.setText(this.targetUnitText, targetUnitLabel);
        }
        if ((dirtyFlags & 7L) != 0L) {
            ViewBindingAdapter.setBackground(this.selectionLayout, selectionBackground);
            ImageViewBindingAdapter.setImageDrawable(this.tickImage, tickDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 13 carries the UnitConversions object and id 63 the selected id string; each sets its
        // own bit, notifies listeners of that id and schedules a rebind. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (13 == variableId) {
            mUnitConversion = (UnitConversions) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }
        if (63 == variableId) {
            mSelectedUnitConversionId = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(63);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
