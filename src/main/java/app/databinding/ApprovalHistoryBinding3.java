/*
 * Declares the fields and the bindable variable that a concrete data binding subclass fills for
 * the transaction details screen. Because the class is abstract and its constructor protected, a
 * subclass supplies every view and included binding through that constructor, which stores them in
 * final fields. The subclass also implements setDetails, while getDetails only reads back the
 * protected details field. Most fields are included bindings; approvalHistory is a custom view and
 * scrollView a plain NestedScrollView.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;

/**
 * Data binding of a transaction's details screen: its sections (status, e-invoice and e-reporting,
 * dates, associated statuses, payments, more information, tax summary, line items, addresses and
 * the approval history) in one scroll view. The variable is the transaction's Details;
 * TransactionDetailsBinding2 binds it. The fourteen included bindings are its local fields.
 */
public abstract class ApprovalHistoryBinding3 extends ViewDataBinding {
    @NonNull
    public final RetainerInvoiceStatusBinding retainerInvoiceStatus;

    @NonNull
    public final InventoryDetailsBinding inventoryDetailsMissing;

    @NonNull
    public final CustomFieldsBinding customFields;

    /**
     * A custom view class rather than a binding, so callers work with the view's own methods
     * instead of a nested binding's fields.
     */
    @NonNull
    public final ViewApprovalHistoryLayout approvalHistory;

    @NonNull
    public final AddressSectionBinding2 addressSection;

    @NonNull
    public final DispatchAddressBinding dispatchAddress;

    @NonNull
    public final EInvoiceBinding eInvoice;

    @NonNull
    public final TransactionEreportingLayoutBinding eReporting;

    @NonNull
    public final LateFeeBinding detailEntry;

    @NonNull
    public final AddressLayoutBinding2 invoiceBillDate;

    @NonNull
    public final TransactionDetailsBinding5 shippedStatus;

    @NonNull
    public final SalesReceiptPaymentBinding summaryLayout;

    @NonNull
    public final TransactionDetailsBinding3 moreInformation;

    @NonNull
    public final LineItemsBinding recurringDate;

    @NonNull
    public final DeliveryAddressBinding deliveryAddress;

    @NonNull
    public final DetailsDataBinding inventoryDetails;

    /**
     * The screen's scrolling container; together with approvalHistory it is one of the two fields
     * that hold a view rather than an included binding.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShippedStatusBinding billDate;

    @NonNull
    public final CustomFieldsBinding3 lineItems;

    @NonNull
    public final MoreInformationBinding taxSummary;

    @NonNull
    public final SummaryLayoutBinding retainerStatus;

    /** Bindable, so layout expressions can read it. It is written only through setDetails. */
    @Bindable
    @Nullable
    protected Details details;

    protected ApprovalHistoryBinding3(Object bindingComponent, View root, RetainerInvoiceStatusBinding retainerInvoiceStatus, InventoryDetailsBinding inventoryDetailsMissing, CustomFieldsBinding customFields, ViewApprovalHistoryLayout approvalHistory, AddressSectionBinding2 addressSection, DispatchAddressBinding dispatchAddress, EInvoiceBinding eInvoice, TransactionEreportingLayoutBinding eReporting, LateFeeBinding detailEntry, AddressLayoutBinding2 invoiceBillDate, TransactionDetailsBinding5 shippedStatus, SalesReceiptPaymentBinding summaryLayout, TransactionDetailsBinding3 moreInformation, LineItemsBinding recurringDate, DeliveryAddressBinding deliveryAddress, DetailsDataBinding inventoryDetails, NestedScrollView scrollView, ShippedStatusBinding billDate, CustomFieldsBinding3 lineItems, MoreInformationBinding taxSummary, SummaryLayoutBinding retainerStatus) {
        // 14 is passed to ViewDataBinding as its local field count; it is independent of the 21
        // final fields assigned below, which are plain references stored only in this class.
        super(bindingComponent, root, 14);
        // Every parameter is stored as given with no null check, so the @NonNull contract on these
        // fields rests on the caller.
        this.retainerInvoiceStatus = retainerInvoiceStatus;
        this.inventoryDetailsMissing = inventoryDetailsMissing;
        this.customFields = customFields;
        this.approvalHistory = approvalHistory;
        this.addressSection = addressSection;
        this.dispatchAddress = dispatchAddress;
        this.eInvoice = eInvoice;
        this.eReporting = eReporting;
        this.detailEntry = detailEntry;
        this.invoiceBillDate = invoiceBillDate;
        this.shippedStatus = shippedStatus;
        this.summaryLayout = summaryLayout;
        this.moreInformation = moreInformation;
        this.recurringDate = recurringDate;
        this.deliveryAddress = deliveryAddress;
        this.inventoryDetails = inventoryDetails;
        this.scrollView = scrollView;
        this.billDate = billDate;
        this.lineItems = lineItems;
        this.taxSummary = taxSummary;
        this.retainerStatus = retainerStatus;
    }

    public abstract void setDetails(@Nullable Details details);

    @Nullable
    public Details getDetails() {
        // Returns whatever details currently holds, which is null until a value has been set.
        return details;
    }
}
