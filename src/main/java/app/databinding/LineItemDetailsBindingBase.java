package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.invoice.model.list.ItemsList;
/**
 * Abstract data binding for the views and variables that LineItemDetailsBinding2 binds.
 */
public abstract class LineItemDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    /** The included barcode/search section (item details, hint, primary and secondary texts). */
    @NonNull
    public final BarcodeScannerSectionBinding barcodeLayout;

    /** The included item summary (the item's unit). */
    @NonNull
    public final ItemSummaryBinding itemDetailsLayout;

    @NonNull
    public final InsetAwareCoordinatorLayout coordinatorLayout;

    @Bindable
    protected String mHintText;

    @Bindable
    protected ItemsList mItemDetails;

    @Bindable
    protected String mPrimaryText;

    @Bindable
    protected String mSecondaryText;

    protected LineItemDetailsBindingBase(Object bindingComponent, View root, LinearLayout layout, BarcodeScannerSectionBinding barcodeScannerSection, ItemSummaryBinding itemSummary, InsetAwareCoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, 2);
        this.contentLayout = layout;
        this.barcodeLayout = barcodeScannerSection;
        this.itemDetailsLayout = itemSummary;
        this.coordinatorLayout = coordinatorLayout;
    }

}
