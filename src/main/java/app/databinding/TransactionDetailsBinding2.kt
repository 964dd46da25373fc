/*
 * Binds a transaction Details object to a detail screen built from many included layouts, choosing
 * which sections are visible from the transaction's module, type and status texts. setDetails, or
 * setVariable with id 16, stores the object, sets bit 0x4000 and requests a rebind. invalidateAll
 * sets bit 0x8000 and also invalidates every child binding. executeBindings derives visibilities
 * only when one of those two bits is set, hands Details to the children, and then runs every
 * child's pending work. A child reports a change through onFieldChange, which sets one of bits
 * 0x1–0x2000 so that hasPendingBindings reports true.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.einvoice.TrackingHelper
import com.zoho.erp.retail.R
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.EInvoiceAndEReportingPortalDetails
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout
import com.zoho.invoice.modules.transactions.common.create.TransactionUtil

class TransactionDetailsBinding2
constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    retainerInvoiceStatusBinding: RetainerInvoiceStatusBinding,
    inventoryDetailsBinding: InventoryDetailsBinding,
    customFields: CustomFieldsBinding,
    approvalHistory: ViewApprovalHistoryLayout,
    addressSection2: AddressSectionBinding2,
    dispatchAddress: DispatchAddressBinding,
    eInvoice: EInvoiceBinding,
    eReporting: TransactionEreportingLayoutBinding,
    detailEntry: LateFeeBinding,
    invoiceBillDate: AddressLayoutBinding2,
    shippedStatus: TransactionDetailsBinding5,
    summaryLayout: SalesReceiptPaymentBinding,
    moreInformation: TransactionDetailsBinding3,
    recurringDate: LineItemsBinding,
    deliveryAddress: DeliveryAddressBinding,
    inventoryDetails: DetailsDataBinding,
    scrollView: NestedScrollView,
    billDate: ShippedStatusBinding,
    lineItems: CustomFieldsBinding3,
    taxSummary: MoreInformationBinding,
    retainerStatus: SummaryLayoutBinding
) :
    ApprovalHistoryBinding3(
        bindingComponent, root, retainerInvoiceStatusBinding, inventoryDetailsBinding, customFields, approvalHistory,
        addressSection2, dispatchAddress, eInvoice, eReporting, detailEntry, invoiceBillDate,
        shippedStatus, summaryLayout, moreInformation, recurringDate, deliveryAddress,
        inventoryDetails, scrollView, billDate, lineItems, taxSummary, retainerStatus
    ) {
    // Shared pending bits, always accessed under synchronized(this). Bits 0x1 to 0x2000 mark a
    // changed included binding, 0x4000 a new Details and 0x8000 a full invalidation. The mask
    // 49152 used below is 0x4000 | 0x8000. All higher bits exist only in the local copy inside
    // executeBindings.
    var mDirtyFlags: Long = 0

    override fun executeBindings() {
        var dirtyFlags: Long
        // Take and clear the flags atomically. A setDetails that arrives during the pass sets
        // 0x4000 again and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read details once so every derived value and every child setter in this pass sees the
        // same object.
        val details = this.details
        var module: String? = null
        var eInvoiceDetails: EInvoiceDetails? = null
        var isInvoice = false
        var isSalesOrder = false
        var isPurchaseOrder = false
        var isDisplayRelationalColumn = false
        // These default to 0, which is View.VISIBLE, but they are applied only when a 49152 bit is
        // set, and in that case each one is recomputed first.
        var eInvoiceSupportAvailable = 0
        var typeIsLateFee = 0
        var recurringInvoiceVisible = 0
        var eReportInfo = 0
        // All module and type decisions run only when Details changed or everything was
        // invalidated. A pass triggered only by a child's bit skips straight to the
        // executeBindingsOn calls.
        if ((dirtyFlags and 49152L) != 0L) {
            var eInvoiceSupportedInDetails = false
            var type: String? = null
            if (details != null) {
                // read details.getEinvoice_details()
                eInvoiceDetails = details.einvoice_details
                // read details.getType()
                type = details.type
                // read details.getMModule()
                module = details.mModule
                // read details.isEInvoiceSupportedInDetails()
                eInvoiceSupportedInDetails = details.isEInvoiceSupportedInDetails()
            }
            // Each pair of ORs in this method writes one of two branch-marker bits into the local
            // copy only. Later steps test some of these markers to decide whether a further value
            // needs reading at all, as in the shipped, received, bills and tracking checks below.
            if ((dirtyFlags and 49152L) != 0L) {
                if (eInvoiceSupportedInDetails) {
                    dirtyFlags = dirtyFlags or 536870912
                } else {
                    dirtyFlags = dirtyFlags or 268435456
                }
            }
            // read details.getEinvoice_details().getEReportPortalDetails()
            val eInvoiceDetailsEReportPortalDetails: EInvoiceAndEReportingPortalDetails? =
                if (eInvoiceDetails == null) null else eInvoiceDetails.eReportPortalDetails

            // read details.getType() == "late_fee"
            val isLateFee = type == "late_fee"
            if ((dirtyFlags and 49152L) != 0L) {
                if (isLateFee) {
                    dirtyFlags = dirtyFlags or 33554432
                } else {
                    dirtyFlags = dirtyFlags or 16777216
                }
            }
            // Modules are compared as exact strings. A null Details gives a null module, which
            // makes every flag false, so every module-driven section ends up GONE.
            isInvoice = module == "invoices"
            val isRecurringInvoice = module == "recurring_invoices"
            isSalesOrder = module == "salesorder"
            isPurchaseOrder = module == "purchase_order"
            if ((dirtyFlags and 49152L) != 0L) {
                if (isInvoice) {
                    // 35184372088832 (2^45) marks an invoice and 17592186044416 (2^44) a
                    // non-invoice. The bills comparison below runs only under 2^44, so it is
                    // skipped for invoices.
                    dirtyFlags = dirtyFlags or 35184372088832
                } else {
                    dirtyFlags = dirtyFlags or 17592186044416
                }
            }
            if ((dirtyFlags and 49152L) != 0L) {
                if (isRecurringInvoice) {
                    dirtyFlags = dirtyFlags or 2199023255552
                } else {
                    dirtyFlags = dirtyFlags or 1099511627776
                }
            }
            if ((dirtyFlags and 49152L) != 0L) {
                // 140737488355328 (2^47) marks a sales order, and only that marker leads to
                // reading the shipped status below.
                if (isSalesOrder) {
                    dirtyFlags = dirtyFlags or 140737488355328
                } else {
                    dirtyFlags = dirtyFlags or 70368744177664
                }
            }
            if ((dirtyFlags and 49152L) != 0L) {
                // 2147483648 (2^31) marks a purchase order, and only that marker leads to reading
                // the received status below.
                if (isPurchaseOrder) {
                    dirtyFlags = dirtyFlags or 2147483648
                } else {
                    dirtyFlags = dirtyFlags or 1073741824
                }
            }

            // These five modules decide whether advanced tracking is checked at all. The 2^35
            // marker set just below gates the is_advanced_tracking_missing read.
            isDisplayRelationalColumn = (module == "invoices")
                    || (module == "bills")
                    || (module == "credit_notes")
                    || (module == "vendor_credits")
                    || (module == "sales_receipt")
            eInvoiceSupportAvailable = if (eInvoiceSupportedInDetails) View.VISIBLE else View.GONE
            if ((dirtyFlags and 49152L) != 0L) {
                if (isDisplayRelationalColumn) {
                    dirtyFlags = dirtyFlags or 34359738368
                } else {
                    dirtyFlags = dirtyFlags or 17179869184
                }
            }
            val hasEReportPortalDetails = eInvoiceDetailsEReportPortalDetails != null
            typeIsLateFee = if (isLateFee) View.VISIBLE else View.GONE
            recurringInvoiceVisible = if (isRecurringInvoice) View.VISIBLE else View.GONE
            if ((dirtyFlags and 49152L) != 0L) {
                if (hasEReportPortalDetails) {
                    dirtyFlags = dirtyFlags or 8589934592
                } else {
                    dirtyFlags = dirtyFlags or 4294967296
                }
            }
            // The e-reporting section is visible exactly when the e-invoice details carry e-report
            // portal details.
            eReportInfo = if (hasEReportPortalDetails) View.VISIBLE else View.GONE
        }

        var isShippedAvailable: Boolean
        var isInventoryMissing: Boolean
        var isReceivedAvailable: Boolean
        // 0x800880000000 is 2^47 | 2^35 | 2^31, the sales-order, relational-column and
        // purchase-order markers. This block therefore reads status strings and tracking state
        // only when at least one of those cases holds. Otherwise all three results are false.
        if ((dirtyFlags and 0x800880000000L) != 0L) {
            if ((dirtyFlags and 140737488355328L) != 0L) {
                // read TextUtils.isEmpty(details.getShipped_status_formatted())
                val isShippedEmpty = TextUtils.isEmpty(details?.shipped_status_formatted)
                isShippedAvailable = !isShippedEmpty
                if ((dirtyFlags and 140737488355328L) != 0L) {
                    if (!isShippedEmpty) {
                        // A shipped status with text sets 2^43. An empty one sets 2^42, the only
                        // marker that lets the invoiced status be read below, so the invoiced
                        // status is consulted only when the shipped status is empty.
                        dirtyFlags = dirtyFlags or 8796093022208
                    } else {
                        dirtyFlags = dirtyFlags or 4398046511104
                    }
                }
            } else {
                isShippedAvailable = false
            }

            // read details.is_advanced_tracking_missing()
            isInventoryMissing = if ((dirtyFlags and 34359738368L) != 0L && details != null) {
                details.is_advanced_tracking_missing()
            } else {
                false
            }

            if ((dirtyFlags and 2147483648L) != 0L) {
                // read TextUtils.isEmpty(details.getReceived_status_formatted())
                val isReceivedEmpty = TextUtils.isEmpty(details?.received_status_formatted)
                isReceivedAvailable = !isReceivedEmpty
                if ((dirtyFlags and 2147483648L) != 0L) {
                    // A received status with text sets 134217728 (2^27). An empty one sets
                    // 67108864 (2^26), which is what allows the billed status to be read below.
                    if (!isReceivedEmpty) {
                        dirtyFlags = dirtyFlags or 134217728
                    } else {
                        dirtyFlags = dirtyFlags or 67108864
                    }
                }
            } else {
                isReceivedAvailable = false
            }
        } else {
            isInventoryMissing = false
            isShippedAvailable = false
            isReceivedAvailable = false
        }

        // read details.getMModule() == "bills"
        var isBills = (dirtyFlags and 17592186044416L) != 0L && module == "bills"

        val relationalColumnVisible: Int
        if ((dirtyFlags and 49152L) != 0L) {
            // Re-applies the module condition so inventory-missing can be true only for the five
            // relational modules.
            if (!isDisplayRelationalColumn) {
                isInventoryMissing = false
            }
            if (isInvoice) {
                isBills = true
            }
            if ((dirtyFlags and 49152L) != 0L) {
                // 8388608 (2^23) marks missing tracking and gates the TrackingHelper read. 4194304
                // (2^22) leaves advancedInventoryDetails false.
                if (isInventoryMissing) {
                    dirtyFlags = dirtyFlags or 8388608
                } else {
                    dirtyFlags = dirtyFlags or 4194304
                }
            }
            if ((dirtyFlags and 49152L) != 0L) {
                if (isBills) {
                    dirtyFlags = dirtyFlags or 2097152
                } else {
                    dirtyFlags = dirtyFlags or 1048576
                }
            }
            // invoices or bills
            relationalColumnVisible = if (isBills) View.VISIBLE else View.GONE
        } else {
            // Placeholders only. When no 49152 bit is set, the visibility block below does not
            // run.
            relationalColumnVisible = 0
            isInventoryMissing = false
        }

        // read !TextUtils.isEmpty(details.getInvoiced_status_formatted())
        val isInvoicedVisible = if ((dirtyFlags and 4398046511104L) != 0L) {
            !TextUtils.isEmpty(details?.invoiced_status_formatted)
        } else {
            false
        }
        // read !TextUtils.isEmpty(details.getBilled_status_formatted())
        val isBilledVisible = if ((dirtyFlags and 67108864L) != 0L) {
            !TextUtils.isEmpty(details?.billed_status_formatted)
        } else {
            false
        }

        // read TrackingHelper.advancedTrackingOptional
        var advancedInventoryDetails = if ((dirtyFlags and 8388608L) != 0L) {
            TrackingHelper.advancedTrackingOptional
        } else {
            false
        }
        if ((dirtyFlags and 49152L) != 0L) {
            // Chains the conditions: advanced details need missing tracking, which already needed
            // a relational module.
            if (!isInventoryMissing) {
                advancedInventoryDetails = false
            }
            if ((dirtyFlags and 49152L) != 0L) {
                if (advancedInventoryDetails) {
                    dirtyFlags = dirtyFlags or 137438953472
                } else {
                    dirtyFlags = dirtyFlags or 68719476736
                }
            }
        } else {
            advancedInventoryDetails = false
        }

        // received or billed status of a purchase order
        var isBillPOReceivedStatusVisible = if ((dirtyFlags and 2147483648L) != 0L) {
            isReceivedAvailable || isBilledVisible
        } else {
            false
        }
        // shipped or invoiced status of a sales order
        var isInvoiceSOReceiveStatusVisible = if ((dirtyFlags and 140737488355328L) != 0L) {
            isShippedAvailable || isInvoicedVisible
        } else {
            false
        }

        val poStatusVisible: Int
        val soStatusVisible: Int
        if ((dirtyFlags and 49152L) != 0L) {
            // Ties each status row to its own module, so a sales order never shows the
            // purchase-order row and vice versa.
            if (!isPurchaseOrder) {
                isBillPOReceivedStatusVisible = false
            }
            if (!isSalesOrder) {
                isInvoiceSOReceiveStatusVisible = false
            }
            if ((dirtyFlags and 49152L) != 0L) {
                if (isBillPOReceivedStatusVisible) {
                    dirtyFlags = dirtyFlags or 524288
                } else {
                    dirtyFlags = dirtyFlags or 262144
                }
            }
            if ((dirtyFlags and 49152L) != 0L) {
                if (isInvoiceSOReceiveStatusVisible) {
                    dirtyFlags = dirtyFlags or 131072
                } else {
                    dirtyFlags = dirtyFlags or 65536
                }
            }
            poStatusVisible = if (isBillPOReceivedStatusVisible) View.VISIBLE else View.GONE
            soStatusVisible = if (isInvoiceSOReceiveStatusVisible) View.VISIBLE else View.GONE
        } else {
            poStatusVisible = 0
            soStatusVisible = 0
        }

        // TransactionUtil is consulted only under 2^37, when every earlier condition held. The
        // advanced-inventory section is therefore visible only if all four are true: the module is
        // relational, tracking is missing, advancedTrackingOptional is set, and
        // canShowAdvancedInventoryDetails returns true for this module.
        var isTrackingSupported = if ((dirtyFlags and 137438953472L) != 0L) {
            TransactionUtil.canShowAdvancedInventoryDetails(root.context, module)
        } else {
            false
        }
        val advancedInventoryDetailsLayout: Int
        if ((dirtyFlags and 49152L) != 0L) {
            if (!advancedInventoryDetails) {
                isTrackingSupported = false
            }
            if ((dirtyFlags and 49152L) != 0L) {
                if (isTrackingSupported) {
                    dirtyFlags = dirtyFlags or 549755813888
                } else {
                    dirtyFlags = dirtyFlags or 274877906944
                }
            }
            advancedInventoryDetailsLayout = if (isTrackingSupported) View.VISIBLE else View.GONE
        } else {
            advancedInventoryDetailsLayout = 0
        }

        // Apply the computed visibilities to the included roots and give each child the same
        // Details. customFields follows the advanced-inventory result, detailEntry the
        // invoice-or-bill result, invoiceBillDate the sales-order status and moreInformation the
        // purchase-order status. inventoryDetails, shippedStatus, summaryLayout, lineItems and
        // taxSummary receive data without a visibility change here.
        if ((dirtyFlags and 49152L) != 0L) {
            this.customFields.getRoot().setVisibility(advancedInventoryDetailsLayout)
            this.eInvoice.root.visibility = eInvoiceSupportAvailable
            this.eInvoice.setEInvoiceDetails(eInvoiceDetails)
            this.eInvoice.setModule(module)
            this.eReporting.getRoot().setVisibility(eReportInfo)
            this.eReporting.setEInvoiceDetails(eInvoiceDetails)
            this.detailEntry.getRoot().setVisibility(relationalColumnVisible)
            this.detailEntry.setDetails(details)
            this.invoiceBillDate.getRoot().setVisibility(soStatusVisible)
            this.invoiceBillDate.setDetails(details)
            this.shippedStatus.setDetails(details)
            this.summaryLayout.setDetails(details)
            this.moreInformation.getRoot().setVisibility(poStatusVisible)
            this.moreInformation.setDetails(details)
            this.recurringDate.getRoot().setVisibility(recurringInvoiceVisible)
            this.recurringDate.setDetails(details)
            this.inventoryDetails.setDetails(details)
            this.billDate.getRoot().setVisibility(typeIsLateFee)
            this.billDate.setDetails(details)
            this.lineItems.setDetails(details)
            this.taxSummary.setDetails(details)
        }
        // Runs the pending work of all fourteen included bindings on every pass, including passes
        // caused only by a child's change bit.
        executeBindingsOn(retainerStatus)
        executeBindingsOn(inventoryDetails)
        executeBindingsOn(customFields)
        executeBindingsOn(eInvoice)
        executeBindingsOn(eReporting)
        executeBindingsOn(recurringDate)
        executeBindingsOn(billDate)
        executeBindingsOn(detailEntry)
        executeBindingsOn(invoiceBillDate)
        executeBindingsOn(moreInformation)
        executeBindingsOn(summaryLayout)
        executeBindingsOn(lineItems)
        executeBindingsOn(taxSummary)
        executeBindingsOn(shippedStatus)
    }

    // Reports pending work if this binding has any bit set or any included binding does. The
    // children are polled after the lock is released.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (retainerStatus.hasPendingBindings()) return true
        if (inventoryDetails.hasPendingBindings()) return true
        if (customFields.hasPendingBindings()) return true
        if (eInvoice.hasPendingBindings()) return true
        if (eReporting.hasPendingBindings()) return true
        if (recurringDate.hasPendingBindings()) return true
        if (billDate.hasPendingBindings()) return true
        if (detailEntry.hasPendingBindings()) return true
        if (invoiceBillDate.hasPendingBindings()) return true
        if (moreInformation.hasPendingBindings()) return true
        if (summaryLayout.hasPendingBindings()) return true
        if (lineItems.hasPendingBindings()) return true
        if (taxSummary.hasPendingBindings()) return true
        return if (shippedStatus.hasPendingBindings()) true else false
    }

    // Assigns 0x8000 rather than OR-ing it, so child bits are cleared. Every child is invalidated
    // directly before a single rebind is requested.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32768
        }
        retainerStatus.invalidateAll()
        inventoryDetails.invalidateAll()
        customFields.invalidateAll()
        eInvoice.invalidateAll()
        eReporting.invalidateAll()
        recurringDate.invalidateAll()
        billDate.invalidateAll()
        detailEntry.invalidateAll()
        invoiceBillDate.invalidateAll()
        moreInformation.invalidateAll()
        summaryLayout.invalidateAll()
        lineItems.invalidateAll()
        taxSummary.invalidateAll()
        shippedStatus.invalidateAll()
        requestRebind()
    }

    // Each onChange handler reacts only to fieldId 0, by setting its child's bit and returning
    // true. Any other field id leaves the flags untouched and returns false. Here the bit is 0x1
    // for eInvoice.
    private fun onChangeEinvoice(einvoice: EInvoiceBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // Same pattern for billDate, with bit 0x2.
    private fun onChangeBillDate(billDate: ShippedStatusBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeLineItems(lineItems: CustomFieldsBinding3?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailEntry(detailEntry: LateFeeBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeTaxSummary(
        taxSummary: MoreInformationBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeEReporting(eReporting: TransactionEreportingLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    // Same pattern for retainerStatus, with bit 0x40.
    private fun onChangeRetainerStatus(retainerStatus: SummaryLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeMoreInformation(
        moreInformation: TransactionDetailsBinding3?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeCustomFields(
        customFields: CustomFieldsBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeShippedStatus(
        shippedStatus: TransactionDetailsBinding5?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeSummaryLayout(
        summaryLayout: SalesReceiptPaymentBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeRecurringDate(recurringDate: LineItemsBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeInvoiceBillDate(
        invoiceBillDate: AddressLayoutBinding2?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    // Same pattern for inventoryDetails, with bit 0x2000, the highest child bit.
    private fun onChangeInventoryDetails(inventoryDetails: DetailsDataBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    // Passes the lifecycle owner on to all fourteen included bindings so they share this binding's
    // owner.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        retainerStatus.setLifecycleOwner(lifecycleOwner)
        inventoryDetails.setLifecycleOwner(lifecycleOwner)
        customFields.setLifecycleOwner(lifecycleOwner)
        eInvoice.setLifecycleOwner(lifecycleOwner)
        eReporting.setLifecycleOwner(lifecycleOwner)
        recurringDate.setLifecycleOwner(lifecycleOwner)
        billDate.setLifecycleOwner(lifecycleOwner)
        detailEntry.setLifecycleOwner(lifecycleOwner)
        invoiceBillDate.setLifecycleOwner(lifecycleOwner)
        moreInformation.setLifecycleOwner(lifecycleOwner)
        summaryLayout.setLifecycleOwner(lifecycleOwner)
        lineItems.setLifecycleOwner(lifecycleOwner)
        taxSummary.setLifecycleOwner(lifecycleOwner)
        shippedStatus.setLifecycleOwner(lifecycleOwner)
    }

    // Local id n goes to one child's handler, which sets bit 1 shl n. For example, 0 maps to
    // eInvoice and 0x1, and 13 maps to inventoryDetails and 0x2000. Each cast must match the child
    // type for that id. An unknown id returns false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeEinvoice(`object` as EInvoiceBinding?, fieldId)
            }
            1 -> {
                return onChangeBillDate(`object` as ShippedStatusBinding?, fieldId)
            }
            2 -> {
                return onChangeLineItems(`object` as CustomFieldsBinding3?, fieldId)
            }
            3 -> {
                return onChangeDetailEntry(`object` as LateFeeBinding?, fieldId)
            }
            4 -> {
                return onChangeTaxSummary(`object` as MoreInformationBinding?, fieldId)
            }
            5 -> {
                return onChangeEReporting(`object` as TransactionEreportingLayoutBinding?, fieldId)
            }
            6 -> {
                return onChangeRetainerStatus(`object` as SummaryLayoutBinding?, fieldId)
            }
            7 -> {
                return onChangeMoreInformation(`object` as TransactionDetailsBinding3?, fieldId)
            }
            8 -> {
                return onChangeCustomFields(`object` as CustomFieldsBinding?, fieldId)
            }
            9 -> {
                return onChangeShippedStatus(`object` as TransactionDetailsBinding5?, fieldId)
            }
            10 -> {
                return onChangeSummaryLayout(`object` as SalesReceiptPaymentBinding?, fieldId)
            }
            11 -> {
                return onChangeRecurringDate(`object` as LineItemsBinding?, fieldId)
            }
            12 -> {
                return onChangeInvoiceBillDate(`object` as AddressLayoutBinding2?, fieldId)
            }
            13 -> {
                return onChangeInventoryDetails(`object` as DetailsDataBinding?, fieldId)
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 16 is accepted. It is routed through setDetails so the bit, the
        // notification and the rebind stay in one place. Any other id returns false.
        if (16 == variableId) {
            setDetails(variable as Details?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setDetails(details: Details?) {
        // Store first, then set 0x4000 under the lock. executeBindings clears the flags before
        // reading this.details, so a pass running concurrently either sees the new object or is
        // followed by another pass.
        this.details = details
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts

        @JvmField
        val SPARSE_INCLUDES: SparseIntArray

        init {
            // 22 view slots are sized here. Slot 1 hosts fourteen includes, and the names, target
            // slots 7 to 20 and layout resources are matched by position, so the three arrays must
            // stay aligned in length and order.
            INCLUDES = ViewDataBinding.IncludedLayouts(22)
            INCLUDES.setIncludes(
                1, arrayOf(
                    "whats_next_layout",
                    "retainer_invoice_drawn_status_layout",
                    "advance_inventory_details_missing_layout",
                    "transaction_einvoice_details_layout",
                    "transaction_ereporting_layout",
                    "transaction_recurring_date_layout",
                    "transaction_late_fee_invoice_details",
                    "transaction_invoice_bill_date_layout",
                    "transaction_so_asociated_status_layout",
                    "transaction_po_associated_status_layout",
                    "transaction_sales_receipt_payment_details_layout",
                    "transaction_more_information_layout",
                    "transaction_tax_summary_layout",
                    "transaction_details_line_items_layout"
                ), intArrayOf(
                    7, 8, 9, 10, 11, 12,
                    13, 14, 15, 16, 17,
                    18, 19, 20
                ), intArrayOf(
                    R.layout.whats_next_layout,
                    R.layout.retainer_invoice_drawn_status_layout,
                    R.layout.advance_inventory_details_missing_layout,
                    R.layout.transaction_einvoice_details_layout,
                    R.layout.transaction_ereporting_layout,
                    R.layout.transaction_recurring_date_layout,
                    R.layout.transaction_late_fee_invoice_details,
                    R.layout.transaction_invoice_bill_date_layout,
                    R.layout.transaction_so_asociated_status_layout,
                    R.layout.transaction_po_associated_status_layout,
                    R.layout.transaction_sales_receipt_payment_details_layout,
                    R.layout.transaction_more_information_layout,
                    R.layout.transaction_tax_summary_layout,
                    R.layout.transaction_details_line_items_layout
                )
            )
            // Maps further view ids to slots 2 to 6 and 21. With slots 7 to 20 above, these fill
            // indexes 2 through 21 of the 22 counted.
            SPARSE_INCLUDES = SparseIntArray()
            SPARSE_INCLUDES.put(R.id.resign_container, 2)
            SPARSE_INCLUDES.put(R.id.dispatch_from_address_layout, 3)
            SPARSE_INCLUDES.put(R.id.address_layout, 4)
            SPARSE_INCLUDES.put(R.id.delivery_address_layout, 5)
            SPARSE_INCLUDES.put(R.id.acquisition_vat_summary_layout, 6)
            SPARSE_INCLUDES.put(R.id.approval_details_layout, 21)
        }
    }
}
