/*
 * Binds a description string, an isPrimary flag and a StorageDetails record to a layout showing
 * description text, a storage name and a quantity. setVariable maps each variable to its own dirty
 * bit (0x1, 0x2, 0x4) and requests a rebind. invalidateAll sets 0x8, which each of the three input
 * masks 0x9, 0xa and 0xc includes. executeBindings reads and clears the bits under the lock,
 * computes only the values whose inputs are dirty, and writes just the affected views. The
 * quantity shown is the out quantity, or the in quantity when out is null.
 */
package app.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.dorveDex.StorageDetails;
import com.zoho.invoice.util.StringUtils;

public final class StorageDetailsBindingImpl extends StorageDetailsBindingBase {

    /**
     * Ties the divider and quantity-layout IDs to slots 4 and 5. executeBindings writes to neither
     * view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontal_divider, 4);
        sViewsWithIds.put(R.id.quantity_layout, 5);
    }

    public StorageDetailsBindingImpl(View root, LinearLayout layout, DataBindingComponent bindingComponent,
            RobotoRegularTextView firstText, RobotoRegularTextView secondText, RobotoRegularTextView thirdText) {
        super(root, layout, bindingComponent, firstText, secondText, thirdText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet the 0x9, 0xa and 0xc masks all include it, so padding,
                // description and quantity are all refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognized ID stores its variable, sets its own bit and requests a rebind. An
        // unknown ID returns false without doing either.
        if (61 == variableId) {
            this.description = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
            return true;
        }
        if (21 == variableId) {
            this.isPrimary = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
            return true;
        }
        if (56 == variableId) {
            this.storageDetails = (StorageDetails) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String description = this.description;
        boolean isPrimary = this.isPrimary;
        StorageDetails storageDetails = this.storageDetails;
        boolean storageDetailsInQuantityIsNull = false;

        long descriptionFlags = dirtyFlags & 0x9L;
        boolean descriptionIsEmpty;
        int descriptionVisibility;
        if (descriptionFlags != 0) {
            descriptionIsEmpty = TextUtils.isEmpty(description);
            if (descriptionFlags != 0) {
                dirtyFlags |= descriptionIsEmpty ? 0x880L : 0x440L;
            }
            // Example: a null or empty description gives GONE and, further down, empty text. Any
            // other text keeps the view VISIBLE.
            descriptionVisibility = descriptionIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            descriptionVisibility = View.VISIBLE;
            descriptionIsEmpty = false;
        }

        long isPrimaryFlags = dirtyFlags & 0xaL;
        // isPrimary ? @dimen/zf_size_7dp : @dimen/zf_size_12dp
        float descriptionPaddingTop;
        if (isPrimaryFlags != 0) {
            if (isPrimaryFlags != 0) {
                dirtyFlags |= isPrimary ? 0x20L : 0x10L;
            }
            Resources resources;
            int dimenId;
            // isPrimary selects the 7dp dimension and otherwise 12dp. getDimension returns that
            // size in pixels for the current display density.
            if (isPrimary) {
                resources = descriptionLayout.getResources();
                dimenId = R.dimen.zf_size_7dp;
            } else {
                resources = descriptionLayout.getResources();
                dimenId = R.dimen.zf_size_12dp;
            }
            descriptionPaddingTop = resources.getDimension(dimenId);
        } else {
            // This 0f is never applied. Padding is written only when the 0xa mask matches, and
            // that is exactly when this branch did not run.
            descriptionPaddingTop = 0f;
        }

        long storageDetailsFlags = dirtyFlags & 0xcL;
        boolean storageDetailsOutQuantityIsNull;
        String storageDetailsStorageName;
        Double storageDetailsOutQuantity;
        if (storageDetailsFlags != 0) {
            if (storageDetails != null) {
                storageDetailsStorageName = storageDetails.getStorage_name();
                storageDetailsOutQuantity = storageDetails.getOut_quantity();
            } else {
                storageDetailsStorageName = null;
                storageDetailsOutQuantity = null;
            }
            // The null test on out quantity decides which quantity is shown. It is stored as
            // 0x2000 (null) or 0x1000 (present) so the steps below know whether to format out or
            // read in.
            storageDetailsOutQuantityIsNull = storageDetailsOutQuantity == null;
            if (storageDetailsFlags != 0) {
                dirtyFlags |= storageDetailsOutQuantityIsNull ? 0x2000L : 0x1000L;
            }
        } else {
            storageDetailsOutQuantityIsNull = false;
            storageDetailsStorageName = null;
            storageDetailsOutQuantity = null;
        }

        // When the description inputs are clean the value becomes null, which matches the fact
        // that its view is not rewritten below.
        if ((dirtyFlags & 0x9L) != 0) {
            if (descriptionIsEmpty) {
                description = "";
            }
        } else {
            description = null;
        }

        // Out quantity is formatted only when it exists. Otherwise formattedOutQuantity stays null
        // and is not picked below.
        String formattedOutQuantity = (dirtyFlags & 0x1000L) != 0 ? StringUtils.formatNumber(storageDetailsOutQuantity) : null;

        // the in quantity is only read when there is no out quantity
        long inQuantityFlags = dirtyFlags & 0x2000L;
        Double storageDetailsInQuantity;
        // Example: a record with out quantity 3.0 takes the 0x1000 path, so in quantity is never
        // read. A record with out null and in 5.0 takes this path, and 5.0 is formatted instead.
        if (inQuantityFlags != 0) {
            if (storageDetails != null) {
                storageDetailsInQuantity = storageDetails.getIn_quantity();
            } else {
                storageDetailsInQuantity = null;
            }
            if (storageDetailsInQuantity == null) {
                storageDetailsInQuantityIsNull = true;
            }
            if (inQuantityFlags != 0) {
                dirtyFlags |= storageDetailsInQuantityIsNull ? 0x200L : 0x100L;
            }
        } else {
            storageDetailsInQuantity = null;
        }

        String formattedInQuantity = (dirtyFlags & 0x100L) != 0 ? StringUtils.formatNumber(storageDetailsInQuantity) : null;
        if ((dirtyFlags & 0x2000L) != 0) {
            // A null in quantity is never passed to formatNumber, because 0x100 is set only for a
            // present value. Here it becomes empty text instead.
            if (storageDetailsInQuantityIsNull) {
                formattedInQuantity = "";
            }
        } else {
            formattedInQuantity = null;
        }

        long quantityFlags = dirtyFlags & 0xcL;
        // The same out-is-null test picks the quantity, so only one formatted value is used. If
        // storageDetails is null, both quantities are null: the quantity text is empty and the
        // storage name is null.
        String quantity = quantityFlags != 0 ? (storageDetailsOutQuantityIsNull ? formattedInQuantity : formattedOutQuantity) : null;

        if ((dirtyFlags & 0xaL) != 0) {
            // The pixel value from getDimension becomes the top padding of the description layout.
            ViewBindingAdapter.setPaddingTop(this.descriptionLayout, descriptionPaddingTop);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.descriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if (quantityFlags != 0) {
            TextViewBindingAdapter.setText(this.storageNameText, storageDetailsStorageName);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): isPrimary
        flag 2 (0x4L): storageDetails
        flag 3 (0x8L): null
        flag 4 (0x10L): isPrimary ? @dimen/zf_size_7dp : @dimen/zf_size_12dp
        flag 5 (0x20L): isPrimary ? @dimen/zf_size_7dp : @dimen/zf_size_12dp
    flag mapping end*/
}
