package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.invoice.model.list.ItemsList;
/**
 * Abstract data binding for the views and variables that BatchDetailsBinding2 binds.
 */
public abstract class BatchBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    /** The included line item details section (item, organization, item and company ids). */
    @NonNull
    public final BarcodeScannerSectionBinding lineItemDetails;

    /** The included tracking details action section (the item's unit). */
    @NonNull
    public final ItemSummaryBinding trackingDetailsAction;

    @NonNull
    public final InsetAwareCoordinatorLayout coordinatorLayout;

    @Bindable
    protected String mCompanyId;

    @Bindable
    protected ItemsList mItem;

    @Bindable
    protected String mItemId;

    @Bindable
    protected String mOrganizationId;

    protected BatchBindingBase(Object dataBindingComponent, View view, LinearLayout linearLayout, BarcodeScannerSectionBinding barcodeScannerSectionBinding, ItemSummaryBinding itemSummaryBinding, InsetAwareCoordinatorLayout insetAwareCoordinatorLayout) {
        super(dataBindingComponent, view, 2);
        this.contentLayout = linearLayout;
        this.lineItemDetails = barcodeScannerSectionBinding;
        this.trackingDetailsAction = itemSummaryBinding;
        this.coordinatorLayout = insetAwareCoordinatorLayout;
    }

}
