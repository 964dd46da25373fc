/*
 * Binds a BatchDetails record and three flags (read-only, active, highlighted) onto a batch row
 * made of a batch-number text and six included label/value bindings. setVariable stores a value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, recomputes texts and visibilities only for the parts whose inputs changed, pushes them
 * into the included bindings and then runs those bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach all six included bindings, so those fields must be assigned before
 * any of them runs.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;
import com.zoho.invoice.util.StringUtils;

public final class BatchDetailsBinding4 extends BatchDetailsBindingBase2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root view, slot 0, directly includes three label/value layouts. They land in slots 7
        // to 9 and become mboundView1 to mboundView3.
        sIncludes.setIncludes(0, 
            new String[] {"batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout"},
            new int[] {7, 8, 9},
            new int[] {R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout});
        // The inner LinearLayout in slot 1 includes the other three, which land in slots 4 to 6 as
        // mboundView4 to mboundView6.
        sIncludes.setIncludes(1, 
            new String[] {"batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout"},
            new int[] {4, 5, 6},
            new int[] {R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout});
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no binding tag, so it is looked up by id into slot 3, which the
        // constructor hands to BatchStorageIncludeBinding.bind.
        sViewsWithIds.put(R.id.additional_details_link, 3);
    }
    @Nullable
    public final LabelValueBinding mboundView1;
    @Nullable
    public final LabelValueBinding mboundView2;
    @Nullable
    public final LabelValueBinding mboundView3;
    /**
     * Balance quantity row; its visibility depends on the read-only, active and highlighted flags
     * together.
     */
    @Nullable
    public final LabelValueBinding mboundView4;
    @Nullable
    public final LabelValueBinding mboundView5;
    @Nullable
    public final LabelValueBinding mboundView6;

    /**
     * Maps the inflated tree into the ten slots described by sIncludes and sViewsWithIds, then
     * hands the array to the private constructor.
     */
    public BatchDetailsBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BatchDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 can be missing from the mapped tree; in that case null is passed up instead of
        // calling bind on a null view.
        super(bindingComponent, root
            , bindings[3] != null ? BatchStorageIncludeBinding.bind((View) bindings[3]) : null
            , (LinearLayout) bindings[0]
            , (RobotoMediumTextView) bindings[2]
            );
        // Clears the binding tags the layout put on these views, which mapBindings has already
        // read; the root's plain tag is reused later to hold the bound BatchDetails.
        this.rootLayout.setTag(null);
        this.batchNumberText.setTag(null);
        // setContainedBinding registers each child as contained in this binding, so a rebind
        // request from the child goes through this one.
        this.mboundView1 = (LabelValueBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LabelValueBinding) bindings[8];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (LabelValueBinding) bindings[9];
        setContainedBinding(this.mboundView3);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView4 = (LabelValueBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (LabelValueBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (LabelValueBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Must come after all six assignments because it dereferences every included binding; the
        // first pass then sets every label, spacing and value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes bit 0x10, so a full rebind
                // recomputes everything, including the constant labels and spacings that only this
                // bit triggers.
                mDirtyFlags = 0x10L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the six included bindings still has unapplied
            // changes, stopping at the first one found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id stores the value and sets its own bit (31 → 0x1, 51 → 0x2, 52 → 0x4, 3 →
        // 0x8). It then notifies observers under that id and schedules a rebind. Any other id
        // returns false, so the caller knows the variable was not handled.
        if (31 == variableId) {
            mIsReadOnly = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
            return true;
        }
        if (51 == variableId) {
            mIsActive = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
            return true;
        }
        if (52 == variableId) {
            mIsHighlighted = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
            return true;
        }
        if (3 == variableId) {
            // For example, bit 0x8 matches masks 0x18, 0x1a and 0x1c but not 0x17. The next pass
            // therefore refreshes the texts and the picked and returnable visibilities, and leaves
            // the balance quantity visibility untouched.
            mBatchDetails = (BatchDetails) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled, so only setVariable and invalidateAll mark this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a setVariable call that arrives during this
        // pass marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isReadOnly = mIsReadOnly;
        boolean isActive = mIsActive;
        boolean isHighlighted = mIsHighlighted;
        BatchDetails batchDetails = mBatchDetails;

        // Mask 0x1a stands for the active flag, the batch details or a full rebind. Bits 0x1000
        // and 0x800 record which active branch was taken, so later steps evaluate only what that
        // branch needs.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (isActive) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // Highlight branch bits are recorded twice: 0x4000/0x2000 for the balance-quantity inputs
        // (mask 0x17) and 0x10000/0x8000 for the returnable-quantity inputs (mask 0x1c).
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x17L) != 0) {
                if (isHighlighted) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (isHighlighted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        String batchDetailsGetBalanceQuantityUnit = null;
        String batchDetailsGetExpiryDateFormatted = null;
        String batchDetailsGetExternalBatchNumber = null;
        String batchNumber = null;
        String returnableQuantity = null;
        String manufacturerDate = null;
        Double balancePickedQuantity = null;
        String formattedBalanceQuantity = null;
        String formattedBalancePickedQuantity = null;
        String formattedReturnableQuantity = null;
        int expiryDateVisibility = 0;
        int manufacturerDateVisibility = 0;
        int externalBatchNumberVisibility = 0;
        // Mask 0x18 stands for new details or a full rebind. With null details every value stays
        // null, and the external number, manufacturer date and expiry rows all end up hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            Double balanceQuantity = null;
            if (batchDetails != null) {
                batchDetailsGetBalanceQuantityUnit = batchDetails.getBalance_quantity_unit();
                balancePickedQuantity = batchDetails.getBalance_picked_quantity();
                batchDetailsGetExpiryDateFormatted = batchDetails.getExpiry_date_formatted();
                batchDetailsGetExternalBatchNumber = batchDetails.getExternal_batch_number();
                batchNumber = batchDetails.getBatch_number();
                returnableQuantity = batchDetails.getReturnable_quantity();
                balanceQuantity = batchDetails.getBalance_quantity();
                manufacturerDate = batchDetails.getManufacturer_date_formatted();
            }
            formattedBalancePickedQuantity = StringUtils.format(balancePickedQuantity);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing value hides its
            // row; an expiry date of null gives GONE, while any non-empty string gives VISIBLE.
            boolean expiryDateEmpty = TextUtils.isEmpty(batchDetailsGetExpiryDateFormatted);
            boolean externalBatchNumberEmpty = TextUtils.isEmpty(batchDetailsGetExternalBatchNumber);
            formattedReturnableQuantity = StringUtils.format(returnableQuantity);
            formattedBalanceQuantity = StringUtils.format(balanceQuantity);
            boolean manufacturerDateEmpty = TextUtils.isEmpty(manufacturerDate);
            if (expiryDateEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (externalBatchNumberEmpty) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            if (manufacturerDateEmpty) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            expiryDateVisibility = expiryDateEmpty ? View.GONE : View.VISIBLE;
            manufacturerDateVisibility = manufacturerDateEmpty ? View.GONE : View.VISIBLE;
            externalBatchNumberVisibility = externalBatchNumberEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2000L) != 0 && (dirtyFlags & 0x1aL) != 0) {
            if (isActive) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        boolean hasReturnableQuantity = false;
        // The returnable quantity is re-read only when the highlighted branch bit was set;
        // otherwise hasReturnableQuantity stays false.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (batchDetails != null) {
                returnableQuantity = batchDetails.getReturnable_quantity();
            }
            hasReturnableQuantity = !TextUtils.isEmpty(returnableQuantity);
        }
        boolean highlightedOrActive = false;
        if ((dirtyFlags & 0x17L) != 0) {
            // True when the row is highlighted or active; bit 0x20, meaning neither, is what later
            // lets isReadOnly be consulted.
            highlightedOrActive = isHighlighted ? true : isActive;
            if (highlightedOrActive) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        int returnableQuantityVisibility = 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            // the returnable quantity is only shown on highlighted rows
            if (!isHighlighted) {
                hasReturnableQuantity = false;
            }
            if (hasReturnableQuantity) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            returnableQuantityVisibility = hasReturnableQuantity ? View.VISIBLE : View.GONE;
        }
        boolean notReadOnly = (dirtyFlags & 0x20L) != 0 ? !isReadOnly : false;
        // Needs the active branch bit. The picked quantity is taken from the details when they are
        // present, else from the local copy, and only whether it is null matters, so 0.0 still
        // counts as present.
        boolean hasBalancePickedQuantity = (dirtyFlags & 0x1000L) != 0
                && (batchDetails != null ? batchDetails.getBalance_picked_quantity() : balancePickedQuantity) != null;
        int balanceQuantityVisibility = 0;
        if ((dirtyFlags & 0x17L) != 0) {
            // Balance quantity shows only on a row that is neither highlighted nor active and is
            // read-only. With isReadOnly true, notReadOnly is false, so hide is false and the row
            // is VISIBLE; an active row or an editable one gets GONE.
            boolean hideBalanceQuantity = true;
            if (!highlightedOrActive) {
                hideBalanceQuantity = notReadOnly;
            }
            if (hideBalanceQuantity) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            balanceQuantityVisibility = hideBalanceQuantity ? View.GONE : View.VISIBLE;
        }
        int balancePickedQuantityVisibility = 0;
        // For example, isActive true with a picked quantity of 2.0 gives VISIBLE; isActive false
        // or a null picked quantity gives GONE.
        if ((dirtyFlags & 0x1aL) != 0) {
            // the picked balance is only shown on active rows
            if (!isActive) {
                hasBalancePickedQuantity = false;
            }
            if (hasBalancePickedQuantity) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            balancePickedQuantityVisibility = hasBalancePickedQuantity ? View.VISIBLE : View.GONE;
        }
    if ((dirtyFlags & 0x18L) != 0) {
        // The root's plain tag carries the bound BatchDetails, so code holding only the view can
        // get the record back.
        this.rootLayout.setTag(batchDetails);
        TextViewBindingAdapter.setText(this.batchNumberText, batchNumber);
        this.mboundView1.getRoot().setVisibility(externalBatchNumberVisibility);
        this.mboundView1.setTitle(batchDetailsGetExternalBatchNumber);
        this.mboundView2.getRoot().setVisibility(manufacturerDateVisibility);
        this.mboundView2.setTitle(manufacturerDate);
        this.mboundView3.getRoot().setVisibility(expiryDateVisibility);
        this.mboundView3.setTitle(batchDetailsGetExpiryDateFormatted);
        // All three quantity rows use the same unit as their amount text and the formatted
        // quantity as their title.
        this.mboundView4.setAmount(batchDetailsGetBalanceQuantityUnit);
        this.mboundView4.setTitle(formattedBalanceQuantity);
        this.mboundView5.setAmount(batchDetailsGetBalanceQuantityUnit);
        this.mboundView5.setTitle(formattedBalancePickedQuantity);
        this.mboundView6.setAmount(batchDetailsGetBalanceQuantityUnit);
        this.mboundView6.setTitle(formattedReturnableQuantity);
    }
    // Labels and spacings come from constant resources, so they are set only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        this.mboundView1.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
        this.mboundView1.setLabel(getRoot().getResources().getString(R.string.zb_manufacturer_batch_number));
        this.mboundView2.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
        this.mboundView2.setLabel(getRoot().getResources().getString(R.string.zb_manufactured_date));
        this.mboundView3.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
        this.mboundView3.setLabel(getRoot().getResources().getString(R.string.zb_expiry_date));
        this.mboundView4.setSpacing(getRoot().getResources().getDimension(R.dimen.zb_dimen_5dp));
        this.mboundView4.setLabel(getRoot().getResources().getString(R.string.batch_balance_in_batch));
        this.mboundView5.setSpacing(getRoot().getResources().getDimension(R.dimen.zb_dimen_5dp));
        this.mboundView5.setLabel(getRoot().getResources().getString(R.string.zb_balance_picked_qty));
        this.mboundView6.setSpacing(getRoot().getResources().getDimension(R.dimen.zb_dimen_5dp));
        this.mboundView6.setLabel(getRoot().getResources().getString(R.string.zb_returnable_quantity));
    }
    // Each visibility is written only under the same mask it was computed under, so a local left
    // at its default 0 is never applied.
    if ((dirtyFlags & 0x17L) != 0) {
        this.mboundView4.getRoot().setVisibility(balanceQuantityVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.mboundView5.getRoot().setVisibility(balancePickedQuantityVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.mboundView6.getRoot().setVisibility(returnableQuantityVisibility);
    }
        // Runs the children's pending bindings in this same pass, so the values just set on them
        // reach their views now.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
