/*
 * Binds a BatchDetails object onto a card that shows the batch number and two included label-value
 * rows, one for the manufactured date and one for the expiry date; a row is hidden when its date
 * string is empty. Setters record what changed in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those flags under the lock and writes only the views the set bits cover.
 * Bit 1 means the batch changed, and bit 2 means a full invalidation, which also sets the rows'
 * fixed labels and spacing. The two rows are child bindings, so invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to them.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;

public final class BatchDetailsBinding extends BatchDetailsBindingBase {
    /**
     * There are seven binding slots. The two date rows are included inside the LinearLayout at
     * slot 2, both use batch_details_label_value_layout, and they land in slots 5 and 6.
     */
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(7);
    /**
     * Maps views that have an id but no binding tag to slots; here only quantity_layout, at slot
     * 4.
     */
    @Nullable
    public static final SparseIntArray viewIdKeys;
    /**
     * Bit 1 means batchDetails changed and bit 2 means a full invalidation, always read and
     * written under synchronized(this). The starting -1 is replaced by 2 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * Child bindings for the included rows, taken from slots 6 and 5; executeBindings drives their
     * root visibility and their title.
     */
    @Nullable
    public final LabelValueBinding expiryDateRow;
    @Nullable
    public final LabelValueBinding manufacturedDateRow;
    /** The batch's custom-fields entry (included batch_custom_fields_layout). */
    @NonNull
    public final BatchCustomFieldsLayoutBinding batchCLLayout;

    static {
        includes.setIncludes(2, new String[]{"batch_details_label_value_layout", "batch_details_label_value_layout"}, new int[]{5, 6}, new int[]{R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout});
        viewIdKeys = new SparseIntArray();
        viewIdKeys.put(R.id.quantity_layout, 4);
    }

    /**
     * Resolves the views under root into a 7-slot array, using the binding tags and the id map,
     * and passes it to the private constructor.
     */
    public BatchDetailsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdKeys));
    }

    private BatchDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // quantity_layout (slot 4), always in the layout, is wrapped in its own binding.
        super(bindingComponent, root, (LinearLayout) bindings[1], (RobotoRegularTextView) bindings[3], ItemPriceIncludeBinding.bind((View) bindings[4]));
        // Clears the tags the layout used to mark bound views; setRootTag afterwards stores this
        // binding on the root.
        this.itemContainer.setTag(null);
        this.batchNumberText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Registers each row as contained in this binding, so a rebind that a row asks for is
        // routed through this one.
        this.manufacturedDateRow = (LabelValueBinding) bindings[5];
        setContainedBinding(this.manufacturedDateRow);
        this.expiryDateRow = (LabelValueBinding) bindings[6];
        setContainedBinding(this.expiryDateRow);
        this.batchCLLayout = BatchCustomFieldsLayoutBinding.bind(root.findViewById(R.id.batch_cl_layout));
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the labels and spacing as
        // well as the batch fields.
        invalidateAll();
    }

    /**
     * Assigning 2 is enough for a full pass, because the mask 3 in executeBindings covers bit 2
     * and the batch fields are re-read too. The rows are invalidated before requestRebind, so
     * their own flags are already set when this binding executes them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.manufacturedDateRow.invalidateAll();
        this.expiryDateRow.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either row has work waiting; the rows are checked after the
     * lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.manufacturedDateRow.hasPendingBindings()) {
            return true;
        }
        if (this.expiryDateRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 3, the id setBatchDetails notifies; any other id returns false so
     * the caller knows it was not handled here. A value for id 3 that is not a BatchDetails throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) {
            return false;
        }
        setBatchDetails((BatchDetails) variable);
        return true;
    }

    /**
     * Stores the batch, which may be null, sets bit 1 under the lock, then notifies observers of
     * property 3 and schedules a rebind. The views change only when executeBindings runs.
     */
    @Override
    public final void setBatchDetails(@Nullable BatchDetails BatchDetails) {
        this.batchDetails = BatchDetails;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the owner on to both rows as well.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.manufacturedDateRow.setLifecycleOwner(lifecycleOwner);
        this.expiryDateRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String batchNumber;
        String mfgDate;
        String expiryDate;
        boolean isExpiryDateVisible;
        int mfgDateVisibility;
        int expiryDateVisibility;
        // Copies and resets the flags under the lock, so a setter running during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BatchDetails batchDetails = this.batchDetails;
        int expiryDateVisibility2 = 0;
        // Either a new batch or a full invalidation recomputes every batch value. A null batch
        // leaves all three strings null, which hides both rows below.
        if ((dirtyFlags & 3) != 0) {
            if (batchDetails != null) {
                batchNumber = batchDetails.getBatch_number();
                mfgDate = batchDetails.getManufacturer_date_formatted();
                expiryDate = batchDetails.getExpiry_date_formatted();
            } else {
                batchNumber = null;
                mfgDate = null;
                expiryDate = null;
            }
            // isExpiryDateVisible is true when the manufactured date is empty, and
            // isMfgDateVisible is true when the expiry date is empty; each true value makes its
            // own row GONE (8). Example: an empty manufactured string and a non-empty expiry
            // string give mfgDateVisibility 8 and expiryDateVisibility 0.
            isExpiryDateVisible = TextUtils.isEmpty(mfgDate);
            boolean isMfgDateVisible = TextUtils.isEmpty(expiryDate);
            if ((dirtyFlags & 3) != 0) {
                if (isExpiryDateVisible) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isMfgDateVisible) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isExpiryDateVisible) {
                mfgDateVisibility = 8;
            } else {
                mfgDateVisibility = 0;
            }
            if (isMfgDateVisible) {
                expiryDateVisibility2 = 8;
            }
            expiryDateVisibility = expiryDateVisibility2;
        } else {
            batchNumber = null;
            mfgDate = null;
            expiryDate = null;
            mfgDateVisibility = 0;
            expiryDateVisibility = 0;
        }
        // Each visibility is set on the row's root view, and the date goes into that row's title.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.batchNumberText, batchNumber);
            this.manufacturedDateRow.getRoot().setVisibility(mfgDateVisibility);
            this.manufacturedDateRow.setTitle(mfgDate);
            this.expiryDateRow.getRoot().setVisibility(expiryDateVisibility);
            this.expiryDateRow.setTitle(expiryDate);
        }
        // The label text and the dp4 spacing come only from resources, so they are set only on a
        // full invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.manufacturedDateRow.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
            this.manufacturedDateRow.setLabel(getRoot().getResources().getString(R.string.zb_manufactured_date));
            this.expiryDateRow.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
            this.expiryDateRow.setLabel(getRoot().getResources().getString(R.string.zb_expiry_date));
        }
        // Runs each row's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.manufacturedDateRow);
        executeBindingsOn(this.expiryDateRow);
    }
}
