/*
 * Holds the other-details scroll view and references to the bindings of its sections, each passed
 * in already built. The constructor only stores its twenty-one arguments after calling the parent
 * constructor. The dirty word starts at -1, so hasPendingBindings reports true until a rebind pass
 * runs executeBindings. That pass clears the flags, writes no view and does not run the section
 * bindings. Static inflate creates an instance for the transaction_other_details_layout layout
 * with the default component.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.TransactionEinvoiceDetailsLayoutBinding;
import app.databinding.TransactionEreportingLayoutBinding;
import app.databinding.TransactionInvoiceBillDateLayoutBinding;
import app.databinding.TransactionLateFeeInvoiceDetailsBinding;
import app.databinding.TransactionMoreInformationLayoutBinding;
import app.databinding.TransactionPoAssociatedStatusLayoutBinding;
import app.databinding.TransactionRecurringDateLayoutBinding;
import app.databinding.TransactionSalesReceiptPaymentDetailsLayoutBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;

/**
 * Data binding for res/layout/transaction_other_details_layout.xml (root tag
 * "layout/transaction_other_details_layout_0"): a scroll view holding the transaction's other-details
 * sections. The app's mapper builds it from the 22 mapped views and includes, the plain includes
 * already bound from their roots. The layout binds no view from a variable.
 */
public class TransactionOtherDetailsLayoutBindingImpl extends ViewDataBinding {

    /**
     * Null: this class declares no include table of its own.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public final AcquisitionVatSummaryBinding acquisitionVatSummary;
    @Nullable
    public final TransactionAddressCardBinding addressCard;
    @Nullable
    public final OtherDetailsPrimarySectionBinding primarySection;
    /**
     * Unlike its neighbours this is a view rather than a binding, so it is used directly instead
     * of through getRoot().
     */
    @Nullable
    public final ViewApprovalHistoryLayout approvalHistoryLayout;
    @Nullable
    public final DeliveryAddressCardBinding deliveryAddressCard;
    @Nullable
    public final DispatchFromAddressCardBinding dispatchFromAddressCard;
    @Nullable
    public final TransactionEinvoiceDetailsLayoutBinding einvoiceDetailsLayout;
    @Nullable
    public final TransactionEreportingLayoutBinding ereportingLayout;
    @Nullable
    public final TransactionInvoiceBillDateLayoutBinding invoiceBillDateLayout;
    @Nullable
    public final TransactionSoAsociatedStatusLayoutBinding soAssociatedStatusLayout;
    @Nullable
    public final TransactionDetailsLineItemsLayoutBinding lineItemsLayout;
    @Nullable
    public final TransactionSalesReceiptPaymentDetailsLayoutBinding salesReceiptPaymentDetailsLayout;
    @Nullable
    public final TransactionPoAssociatedStatusLayoutBinding poAssociatedStatusLayout;
    @Nullable
    public final TransactionRecurringDateLayoutBinding recurringDateLayout;
    @Nullable
    public final ReSignCardBinding reSignCard;
    @Nullable
    public final OtherDetailsStatusSectionBinding statusSection;
    @NonNull
    public final NestedScrollView scrollView;
    @Nullable
    public final TransactionLateFeeInvoiceDetailsBinding lateFeeInvoiceDetails;
    @Nullable
    public final TransactionMoreInformationLayoutBinding moreInformationLayout;
    @Nullable
    public final TransactionTaxSummaryLayoutBinding taxSummaryLayout;
    @Nullable
    public final OtherDetailsExtraSectionBinding extraSection;

    /** Set by the mapper to -1 (everything dirty) before its first invalidateAll. */
    public long mDirtyFlags = -1;

    /**
     * The arguments map one to one, in order, onto the fields below. Swapping two arguments of the
     * same type would compile but attach the wrong section.
     */
    public TransactionOtherDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            AcquisitionVatSummaryBinding acquisitionVatSummary, TransactionAddressCardBinding addressCard,
            OtherDetailsPrimarySectionBinding primarySection, ViewApprovalHistoryLayout approvalHistoryLayout,
            DeliveryAddressCardBinding deliveryAddressCard, DispatchFromAddressCardBinding dispatchFromAddressCard,
            TransactionEinvoiceDetailsLayoutBinding einvoiceDetailsLayout, TransactionEreportingLayoutBinding ereportingLayout,
            TransactionInvoiceBillDateLayoutBinding invoiceBillDateLayout,
            TransactionSoAsociatedStatusLayoutBinding soAssociatedStatusLayout,
            TransactionDetailsLineItemsLayoutBinding lineItemsLayout,
            TransactionSalesReceiptPaymentDetailsLayoutBinding salesReceiptPaymentDetailsLayout,
            TransactionPoAssociatedStatusLayoutBinding poAssociatedStatusLayout,
            TransactionRecurringDateLayoutBinding recurringDateLayout, ReSignCardBinding reSignCard,
            OtherDetailsStatusSectionBinding statusSection, NestedScrollView scrollView,
            TransactionLateFeeInvoiceDetailsBinding lateFeeInvoiceDetails,
            TransactionMoreInformationLayoutBinding moreInformationLayout,
            TransactionTaxSummaryLayoutBinding taxSummaryLayout, OtherDetailsExtraSectionBinding extraSection) {
        // Zero local fields, so there are no observed fields for onFieldChange to report on.
        super(bindingComponent, root, 0);
        this.acquisitionVatSummary = acquisitionVatSummary;
        this.addressCard = addressCard;
        this.primarySection = primarySection;
        this.approvalHistoryLayout = approvalHistoryLayout;
        this.deliveryAddressCard = deliveryAddressCard;
        this.dispatchFromAddressCard = dispatchFromAddressCard;
        this.einvoiceDetailsLayout = einvoiceDetailsLayout;
        this.ereportingLayout = ereportingLayout;
        this.invoiceBillDateLayout = invoiceBillDateLayout;
        this.soAssociatedStatusLayout = soAssociatedStatusLayout;
        this.lineItemsLayout = lineItemsLayout;
        this.salesReceiptPaymentDetailsLayout = salesReceiptPaymentDetailsLayout;
        this.poAssociatedStatusLayout = poAssociatedStatusLayout;
        this.recurringDateLayout = recurringDateLayout;
        this.reSignCard = reSignCard;
        this.statusSection = statusSection;
        // The only argument the @NonNull field declaration expects to be non-null.
        this.scrollView = scrollView;
        this.lateFeeInvoiceDetails = lateFeeInvoiceDetails;
        this.moreInformationLayout = moreInformationLayout;
        this.taxSummaryLayout = taxSummaryLayout;
        this.extraSection = extraSection;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit set, replacing the initial -1, so one rebind pass clears it.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass only for this binding; the stored section bindings are not invalidated
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags only, not those of the sections it references.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id; the layout has no variable to take.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags and nothing more; no view or section binding is touched in the
            // pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TransactionOtherDetailsLayoutBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the default binding component and returns the binding cast to
        // this class.
        return ViewDataBinding.<TransactionOtherDetailsLayoutBindingImpl>inflateInternal(inflater, R.layout.transaction_other_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
