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
    public final LinearLayout linearLayout;

    @NonNull
    public final BarcodeScannerSectionBinding barcodeScannerSectionBinding;

    @NonNull
    public final ItemSummaryBinding itemSummaryBinding;

    @NonNull
    public final InsetAwareCoordinatorLayout insetAwareCoordinatorLayout;

    @Bindable
    protected String mCompanyId;

    @Bindable
    protected ItemsList mItem;

    @Bindable
    protected String mItemId;

    @Bindable
    protected String mOrganizationId;

    protected BatchBindingBase(Object dataBindingComponent, View view, LinearLayout linearLayout, BarcodeScannerSectionBinding barcodeScannerSectionBinding, ItemSummaryBinding itemSummaryBinding, InsetAwareCoordinatorLayout insetAwareCoordinatorLayout) {
        super(dataBindingComponent, view, 0);
        this.linearLayout = linearLayout;
        this.barcodeScannerSectionBinding = barcodeScannerSectionBinding;
        this.itemSummaryBinding = itemSummaryBinding;
        this.insetAwareCoordinatorLayout = insetAwareCoordinatorLayout;
    }

}
