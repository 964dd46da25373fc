/*
 * Tracks changes to the Details variable in a bit mask and schedules rebinds, but executeBindings
 * writes nothing to any view, so a rebind only clears the mask. setDetails, or setVariable with id
 * 16, stores the value, sets bit 0x1, notifies observers and requests a rebind. invalidateAll sets
 * bit 0x2 instead. The included section bindings pass straight through to the parent class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import databinding.ContainerBinding;

/**
 * Holds the Details variable of the other-details layout. The layout has no binding
 * expressions, so a rebind has nothing to write; the screen fills its views in code.
 */
public final class FragmentOtherDetailsBindingImpl extends FragmentOtherDetailsBinding {

    public FragmentOtherDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            HeaderTitleBinding headerTitle, OtherDetailsAcceptBinding errorText,
            OtherDetailsEditedAfterSignBinding editedAfterSignLayout,
            OtherDetailsWhatsNextBinding whatsNextLayout, AddressSectionBinding addressLayout,
            DispatchAddressBinding dispatchAddressLayout, ContainerBinding lineItemsContainer,
            OtherDetailsVatSummaryBinding vatSummaryLayout,
            OtherDetailsSectionBinding inventoryDetailsLayout,
            OtherDetailsSectionBinding salesReceiptPaymentLayout,
            OtherDetailsSectionBinding customFieldsLayout, OtherDetailsSectionBinding imageDataLayout,
            ViewApprovalHistoryLayout approvalHistoryLayout, View moreDetailsView,
            ProgressBarBinding progressBar, OtherDetailsBlockBinding retainerInvoiceStatusLayout,
            OtherDetailsBlockBinding taxSummaryLayout, OtherDetailsBlockBinding footerLayout,
            OtherDetailsSummaryBinding summaryLayout, OtherDetailsActionsBinding actionsLayout) {
        super(bindingComponent, root, headerTitle, errorText, editedAfterSignLayout, whatsNextLayout,
                addressLayout, dispatchAddressLayout, lineItemsContainer, vatSummaryLayout,
                inventoryDetailsLayout, salesReceiptPaymentLayout, customFieldsLayout,
                imageDataLayout, approvalHistoryLayout, moreDetailsView, progressBar,
                retainerInvoiceStatusLayout, taxSummaryLayout, footerLayout, summaryLayout, actionsLayout);
        // Marks the binding dirty at construction, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags takes this lock, so a bit set by setDetails cannot
        // be lost between another thread's read and reset.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending details bit; either bit alone still
            // counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 16 is the details variable ID, as in the other layouts binding a Details.
        if (16 == variableId) {
            // The cast throws ClassCastException for an object that is not a Details; null passes
            // through and clears the stored value.
            setDetails((Details) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setDetails(@Nullable Details details) {
        this.mDetails = details;
        synchronized (this) {
            // OR keeps a pending invalidate bit, so a mask of 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about property 16 before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing both bits ends the pending state; nothing else happens, since no view reads
            // mDetails here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
