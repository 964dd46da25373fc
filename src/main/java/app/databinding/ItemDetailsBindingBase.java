package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.invoice.model.list.ItemsList;
/**
 * Abstract data binding for the views and variables that ItemDetailsBinding2 binds: the line item
 * details and tracking sections it includes (its two watched local fields) and the variables it
 * forwards to them.
 */
public abstract class ItemDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;

    /** The included line item details section (item, name, description, storage, bin). */
    @NonNull
    public final BarcodeScannerSectionBinding lineItemDetailsBinding;

    /** The included tracking details section (the item's unit). */
    @NonNull
    public final ItemSummaryBinding trackingDetailsBinding;

    @NonNull
    public final InsetAwareCoordinatorLayout coordinatorLayout;

    @Nullable
    protected String itemName;

    @Nullable
    protected String itemDescription;

    @Nullable
    protected String storageName;

    @Nullable
    protected ItemsList item;

    @Nullable
    protected String binLocation;

    protected ItemDetailsBindingBase(Object component, View root, LinearLayout layout, BarcodeScannerSectionBinding scannerSection, ItemSummaryBinding itemSummary, InsetAwareCoordinatorLayout coordinatorLayout) {
        super(component, root, 2);
        this.layout = layout;
        this.lineItemDetailsBinding = scannerSection;
        this.trackingDetailsBinding = itemSummary;
        this.coordinatorLayout = coordinatorLayout;
    }

}
