/*
 * Declares the views and bindable variables for a unit conversion row, for a concrete data-binding
 * subclass to fill in. The constructor stores the three views and passes 0 as the local field
 * count.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.common.UnitConversions;
/**
 * Abstract data binding for the views and variables that UnitConversionItemBinding binds.
 */
public abstract class UnitConversionBaseBinding extends ViewDataBinding {
    /**
     * Text view for the conversion.
     */
    @NonNull
    public final RobotoRegularTextView conversionText;

    /**
     * Text view for the target unit.
     */
    @NonNull
    public final RobotoRegularTextView targetUnitText;

    /**
     * Image view for the tick mark.
     */
    @NonNull
    public final AppCompatImageView tickImage;

    @Bindable
    protected String mSelectedUnitConversionId;

    @Bindable
    protected UnitConversions mUnitConversion;

    protected UnitConversionBaseBinding(Object bindingComponent, View root, RobotoRegularTextView conversionText, RobotoRegularTextView targetUnitText, AppCompatImageView tickImage) {
        // A count of 0 means ViewDataBinding keeps no slots for observable fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.conversionText = conversionText;
        this.targetUnitText = targetUnitText;
        this.tickImage = tickImage;
    }

}
