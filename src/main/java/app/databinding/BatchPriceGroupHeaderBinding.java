package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.QuantityLayoutBinding;

/**
 * View binding for res/layout/batch_price_group_header.xml.
 */
public class BatchPriceGroupHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final QuantityLayoutBinding quantityLayout;

    @NonNull
    public final LinearLayout itemContainer;

    @Nullable
    protected Object mBatch;

    @Nullable
    protected Object mLabelRate;

    @Nullable
    protected Object mSalesRate;

    private long mDirtyFlags = -1L;

    public BatchPriceGroupHeaderBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull QuantityLayoutBinding quantityLayout, @NonNull LinearLayout itemContainer) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.quantityLayout = quantityLayout;
        this.itemContainer = itemContainer;
        setRootTag(rootView);
        invalidateAll();
    }

    public void setBatch(@Nullable Object batch) {
        this.mBatch = batch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getBatch() {
        return mBatch;
    }

    public void setLabelRate(@Nullable Object labelRate) {
        this.mLabelRate = labelRate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public Object getLabelRate() {
        return mLabelRate;
    }

    public void setSalesRate(@Nullable Object salesRate) {
        this.mSalesRate = salesRate;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Object getSalesRate() {
        return mSalesRate;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchPriceGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchPriceGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.batch_price_group_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchPriceGroupHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.quantity_layout;
            View quantityLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayoutView == null) {
                break missingId;
            }
            QuantityLayoutBinding quantityLayout = QuantityLayoutBinding.bind(quantityLayoutView);
            id = R.id.item_container;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            return new BatchPriceGroupHeaderBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, quantityLayout, itemContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
