package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
/**
 * Abstract data binding for the views and variables that ItemDetailsBinding2 binds.
 */
public abstract class ItemDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final BarcodeScannerSectionBinding scannerSection;

    @NonNull
    public final ItemSummaryBinding itemSummary;

    @NonNull
    public final InsetAwareCoordinatorLayout coordinatorLayout;

    protected ItemDetailsBindingBase(Object component, View root, LinearLayout layout, BarcodeScannerSectionBinding scannerSection, ItemSummaryBinding itemSummary, InsetAwareCoordinatorLayout coordinatorLayout) {
        super(component, root, 0);
        this.layout = layout;
        this.scannerSection = scannerSection;
        this.itemSummary = itemSummary;
        this.coordinatorLayout = coordinatorLayout;
    }

}
