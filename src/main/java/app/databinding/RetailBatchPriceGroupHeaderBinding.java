/*
 * Shows two rate strings in a header row and hides each text view when its string is empty. A
 * setter stores its value into the parent's field, raises that value's dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits, then refreshes only the views whose
 * own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binds res/layout/retail_batch_price_group_header.xml. Dirty bits: 0x1 label rate, 0x2 sales rate,
 * 0x4 full rebind. The label rate and the sales rate are not among the app's data-binding variable
 * ids, so they are set only through their setters.
 */
public class RetailBatchPriceGroupHeaderBinding extends BatchPriceGroupHeaderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 and is replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public RetailBatchPriceGroupHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RetailBatchPriceGroupHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slots 1 and 2 are the two text views, passed in the
        // order the parent constructor takes them.
        super(bindingComponent, root, (RobotoRegularTextView) bindings[2], (LinearLayout) bindings[0],
                (RobotoRegularTextView) bindings[1]);
        this.labelRateText.setTag(null);
        this.rootLayout.setTag(null);
        this.salesRateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLabelRate(@Nullable CharSequence labelRate) {
        // The value is stored before the bit is raised, so the pass that requestRebind schedules
        // reads the new value.
        this.mLabelRate = labelRate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSalesRate(@Nullable CharSequence salesRate) {
        this.mSalesRate = salesRate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and resetting the flags under the lock means a setter called during this pass
            // raises its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence labelRate = mLabelRate;
        CharSequence salesRate = mSalesRate;
        // 0x5 covers the label bit or the full-rebind bit. Example: after only setSalesRate the
        // flags are 0x2; 0x2 & 0x5 is 0, so the label is left alone, while 0x2 & 0x6 is 0x2, so
        // the sales text is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelRateText, labelRate);
            // TextUtils.isEmpty treats null and empty text alike, so either one hides the view
            // with GONE, which also frees its space in the row.
            this.labelRateText.setVisibility(TextUtils.isEmpty(labelRate) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.salesRateText, salesRate);
            this.salesRateText.setVisibility(TextUtils.isEmpty(salesRate) ? View.GONE : View.VISIBLE);
        }
    }
}
