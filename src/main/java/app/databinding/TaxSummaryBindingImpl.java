/*
 * Shows or hides a tax-summary card based on a Details object. setDetails stores the object, sets
 * dirty bit 0x1, notifies and requests a rebind. invalidateAll sets 0x2 instead. executeBindings
 * treats either bit as a reason to recompute the root's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.model.transaction.TaxSummaryDetails;

import java.util.ArrayList;

public final class TaxSummaryBindingImpl extends TaxSummaryBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ties the label layout and drop-down arrow IDs to slots 1 and 2. No bound values are
        // written to them here.
        sViewsWithIds.put(R.id.tax_summary_label_layout, 1);
        sViewsWithIds.put(R.id.more_information_drop_down_arrow, 2);
    }

    public TaxSummaryBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, cardView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the ID for details. It is routed through setDetails, so both entry points share
        // the same dirty-bit, notify and rebind steps.
        if (16 == variableId) {
            setDetails((Details) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDetails(@Nullable Details details) {
        this.details = details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Details details = this.details;
        long joinDirtyFlags = dirtyFlags & 0x3L;
        int taxSummaryVisibility = View.VISIBLE;
        if (joinDirtyFlags != 0) {
            boolean detailsIsPartialExemptionApplied;
            ArrayList<TaxSummaryDetails> detailsTaxSummary;
            // Null details give a null list and false for the exemption, which hides the card.
            if (details != null) {
                detailsIsPartialExemptionApplied = details.isPartialExemptionApplied();
                detailsTaxSummary = details.getTaxSummary();
            } else {
                detailsTaxSummary = null;
                detailsIsPartialExemptionApplied = false;
            }
            // shown only for a non-empty tax summary with partial exemption applied
            boolean showTaxSummary = detailsTaxSummary != null
                    & (detailsTaxSummary != null ? detailsTaxSummary.size() : 0) > 0
                    & detailsIsPartialExemptionApplied;
            // showTaxSummary uses the non-short-circuit &, so every operand is evaluated. The size
            // term has its own null check so that size is never called on a null list.
            if (joinDirtyFlags != 0) {
                dirtyFlags |= showTaxSummary ? 0x8L : 0x4L;
            }
            // Example: three summary rows with partial exemption applied leave the card VISIBLE.
            // An empty list, or rows without the exemption, give GONE.
            if (!showTaxSummary) {
                taxSummaryVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The visibility is written to the root view held by the base binding whenever
                // details changed or a full invalidation is pending.
                this.root.setVisibility(taxSummaryVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
