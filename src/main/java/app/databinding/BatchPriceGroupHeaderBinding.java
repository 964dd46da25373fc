/*
 * Declares the abstract data binding for the batch price group header. It holds two
 * RobotoRegularTextView fields for the label and sales rates, their LinearLayout container, and
 * two bindable CharSequence values. The setters are abstract, so storing a value and refreshing
 * the views falls to the concrete subclass; the getters here only return the stored fields.
 * inflate and bind both go through ViewDataBinding's layout-id lookup with the default binding
 * component, which produces the concrete binding for retail_batch_price_group_header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/retail_batch_price_group_header.xml, the header above a group of
 * batches sold at one price: the selling price and the label rate (MRP), each hidden when unset.
 * Its implementation is {@link RetailBatchPriceGroupHeaderBinding}.
 */
public abstract class BatchPriceGroupHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView labelRateText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView salesRateText;

    @Bindable
    protected CharSequence mLabelRate;

    @Bindable
    protected CharSequence mSalesRate;

    /**
     * Protected, so only subclasses call it, passing the views they found. The trailing 0 means no
     * observable fields are watched.
     */
    protected BatchPriceGroupHeaderBinding(Object bindingComponent, View root, RobotoRegularTextView labelRateText,
            LinearLayout rootLayout, RobotoRegularTextView salesRateText) {
        super(bindingComponent, root, 0);
        this.labelRateText = labelRateText;
        this.rootLayout = rootLayout;
        this.salesRateText = salesRateText;
    }

    public abstract void setLabelRate(@Nullable CharSequence labelRate);

    public abstract void setSalesRate(@Nullable CharSequence salesRate);

    /**
     * Returns the last stored value, which stays null until a subclass setter has stored one.
     */
    @Nullable
    public CharSequence getLabelRate() {
        return mLabelRate;
    }

    @Nullable
    public CharSequence getSalesRate() {
        return mSalesRate;
    }

    @NonNull
    public static BatchPriceGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding the library builds for it;
        // root supplies layout params and attachToRoot decides whether the view is added.
        return ViewDataBinding.<BatchPriceGroupHeaderBinding>inflateInternal(inflater,
                R.layout.retail_batch_price_group_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view was inflated from retail_batch_price_group_header, since the library's
     * bind chooses the binding class by that layout id.
     */
    public static BatchPriceGroupHeaderBinding bind(@NonNull View view) {
        return (BatchPriceGroupHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.retail_batch_price_group_header);
    }
}
