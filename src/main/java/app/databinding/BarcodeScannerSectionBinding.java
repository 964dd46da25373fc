package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.common.UnitConversions;
/**
 * Abstract data binding for the views and variables that UnitQuantityBinding binds.
 */
public abstract class BarcodeScannerSectionBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView primaryUnitNameText;

    @NonNull
    public final RobotoMediumTextView secondaryUnitNameText;

    @NonNull
    public final LinearLayout unitConversionLabel;

    @NonNull
    public final RobotoRegularTextView pendingQtyLabel;

    @NonNull
    public final RobotoMediumTextView pendingQty;

    @NonNull
    public final LinearLayout exceededQtyLayout;

    @NonNull
    public final RobotoRegularTextView exceededQtyLabel;

    @NonNull
    public final RobotoMediumTextView exceededQty;

    @NonNull
    public final RobotoRegularTextView selectedQtyLabel;

    @NonNull
    public final LinearLayout selectedQuantityLayout;

    @Bindable
    protected Boolean mEnabled;

    @Bindable
    protected UnitConversions mUnitConversion;

    @Bindable
    protected String mUnitName;

    protected BarcodeScannerSectionBinding(Object bindingComponent, View root, RobotoMediumTextView primaryUnitNameText, RobotoMediumTextView secondaryUnitNameText, LinearLayout unitConversionLabel, RobotoRegularTextView pendingQtyLabel, RobotoMediumTextView pendingQty, LinearLayout exceededQtyLayout, RobotoRegularTextView exceededQtyLabel, RobotoMediumTextView exceededQty, RobotoRegularTextView selectedQtyLabel, LinearLayout selectedQuantityLayout) {
        super(bindingComponent, root, 0);
        this.primaryUnitNameText = primaryUnitNameText;
        this.secondaryUnitNameText = secondaryUnitNameText;
        this.unitConversionLabel = unitConversionLabel;
        this.pendingQtyLabel = pendingQtyLabel;
        this.pendingQty = pendingQty;
        this.exceededQtyLayout = exceededQtyLayout;
        this.exceededQtyLabel = exceededQtyLabel;
        this.exceededQty = exceededQty;
        this.selectedQtyLabel = selectedQtyLabel;
        this.selectedQuantityLayout = selectedQuantityLayout;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setUnitName(@Nullable String unitName);

    public abstract void setUnitConversion(@Nullable UnitConversions unitConversion);

}
