/*
 * Builds ordered lists of StatusDetails entries, each pairing a fixed status_code string with a
 * label read from the activity's string resources. getStatusesForEntity switches on a module name
 * and returns that module's list. For sales returns, payments made, retainer invoices, invoices,
 * purchase orders, credit notes, vendor credits and bills, it also merges in the result of
 * getApprovalStatuses, which reads preferences through PreferenceUtil on every call. The other
 * methods return fixed lists. Nothing is cached: every call creates new StatusDetails objects and
 * a new ArrayList, so a caller can change its copy without affecting later calls.
 */
package com.zoho.invoice.modules.common.list

import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.util.PreferenceUtil

/**
 * A stateless singleton. The BaseActivity passed to each method is used to resolve labels with
 * getString and, in the approval and sales-return paths, to read preferences. The result therefore
 * follows the current locale and settings at the moment of the call.
 */
object StatusListProvider {

    // Returns the approval statuses of the module, or null when approval is not enabled for it.
    fun getApprovalStatuses(c: BaseActivity,moduleName:String): ArrayList<StatusDetails>?{

        // Sales returns need all three flags at once: custom approval, approval for the
        // "sales_return" module, and sales return acceptance. For example, with custom approval
        // on, module approval on and acceptance off, isEnabled is false and the method returns
        // null.
        val isEnabled:Boolean = if(moduleName == "sales_return" ){
            // The preferences object is fetched once and reused for the three checks in this
            // branch. The other branches call getPreferences again for each check they make.
            val preferences = PreferenceUtil.getPreferences(c)
            (PreferenceUtil.isCustomApprovalEnabled(preferences) && PreferenceUtil.isApprovalEnabledForModule(preferences, "sales_return")
                    && PreferenceUtil.isSalesReturnAcceptanceEnabled(preferences))
        } else{
            // For every other module, custom approval takes priority. When it is on, the
            // per-module setting decides, looked up by the moduleName passed in. The purchase flag
            // and the transaction flag below are then never consulted.
            if(PreferenceUtil.isCustomApprovalEnabled(PreferenceUtil.getPreferences(c))){
                PreferenceUtil.isApprovalEnabledForModule(PreferenceUtil.getPreferences(c), moduleName)
            }else{
                // Payments made get approval statuses only through the custom approval path above.
                // With custom approval off they never do, whatever the other flags say.
                if(moduleName == "payments_made"){
                    false
                }else{
                    // The three purchase-side modules read the raw "is_purchase_approval_enabled"
                    // key directly, with false as the default when the key is absent.
                    if(moduleName == "purchase_order" || moduleName == "bills" || moduleName == "vendor_credits"){
                        PreferenceUtil.getPreferences(c).getBoolean("is_purchase_approval_enabled", false)
                    }else{
                        // Every remaining module falls through to this check, including names that
                        // getStatusesForEntity never passes here. Unlike the checks above, it
                        // takes the activity itself rather than a preferences object.
                        PreferenceUtil.isTransactionApprovalEnabled(c)
                    }
                }
            }
        }
        // The list order is fixed: pending_approval first, then approved, then rejected, and
        // callers insert this sequence as one block.
        if(isEnabled){
            // A new list is built on every call, so a caller that appends it into a larger list
            // does not share it with anyone.
            val statusList = ArrayList<StatusDetails>()
            val pendingStatus = StatusDetails()
            pendingStatus.status_code = "pending_approval"
            pendingStatus.setDisplay_name(c.getString(R.string.zb_entity_status_pending_approval))
            statusList.add(pendingStatus)

            // Bills, vendor credits and payments made get no approved entry. Worked example: bills
            // gives [pending_approval]; invoices gives [pending_approval, approved]; payments_made
            // gives [pending_approval, rejected]; sales_return gives [pending_approval, approved,
            // rejected].
            if (moduleName != "bills" && moduleName != "vendor_credits" && moduleName != "payments_made")  {
                val approvedStatus = StatusDetails()
                approvedStatus.status_code = "approved"
                approvedStatus.setDisplay_name(c.getString(R.string.zb_entity_status_approved))
                statusList.add(approvedStatus)
            }

            // Only payments made and sales returns get a rejected entry. Every other enabled
            // module stops at pending_approval, or at pending_approval plus approved.
            if (moduleName == "payments_made" || moduleName == "sales_return") {
                val rejectStatus = StatusDetails()
                rejectStatus.status_code = "rejected"
                rejectStatus.setDisplay_name(c.getString(R.string.zb_rejected))
                statusList.add(rejectStatus)
            }

            return statusList
        }else{
            // Disabled approval yields null, not an empty list. Callers in getStatusesForEntity
            // guard with ?.let, so in that case nothing is inserted between their leading entries
            // and the rest.
            return null
        }
    }

    /**
     * Returns three entries in the order pending, shipped, fulfilled, independent of any
     * preference. The pending label reuses the same resource as the pending entries for sales
     * returns and sales orders.
     */
    fun getFulfillmentStatuses(c: BaseActivity):ArrayList<StatusDetails>{
        val pendingStatus = StatusDetails()
        pendingStatus.status_code = "pending"
        pendingStatus.setDisplay_name(c.getString(R.string.zohoinvoice_status_pending))

        val shippedStatus = StatusDetails()
        shippedStatus.status_code = "shipped"
        shippedStatus.setDisplay_name(c.getString(R.string.zb_shipped))

        val fulfilledStatus = StatusDetails()
        fulfilledStatus.status_code = "fulfilled"
        fulfilledStatus.setDisplay_name(c.getString(R.string.zb_fulfilled))
       return arrayListOf(pendingStatus,shippedStatus,fulfilledStatus)
    }

    /**
     * moduleName may be null. A null value matches no case and takes the else branch. Every branch
     * returns its own list, so nothing runs after the when.
     */
    fun getStatusesForEntity(c: BaseActivity,moduleName:String?):ArrayList<StatusDetails>{

        // Each string case must exactly match the module name the caller passes; a misspelled or
        // unknown name silently gets the active/inactive fallback rather than an error.
        when(moduleName){

            "sales_return"->{
                // The sales return list is assembled in place, because its length depends on two
                // preference checks.
                val statusList = ArrayList<StatusDetails>()

                // The variable is named draftStatus, but its code is "pending".
                val draftStatus = StatusDetails()
                draftStatus.status_code = "pending"
                draftStatus.setDisplay_name(c.getString(R.string.zohoinvoice_status_pending))
                statusList.add(draftStatus)

                // Approval entries sit right after pending. This call also needs the acceptance
                // flag, so approval entries appear here only when acceptance is enabled.
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    statusList.addAll(approvalStatuses)
                }

                // Worked trace: with acceptance on, the approval block may already hold "approved"
                // and this entry becomes "accepted". With acceptance off, the approval call
                // returns null and this entry becomes "approved". Either way, "approved" appears
                // at most once.
                val receivedStatus = StatusDetails()
                // This reads the same acceptance flag that getApprovalStatuses checked for sales
                // returns. Both reads happen in one call, so they normally agree.
                if(PreferenceUtil.isSalesReturnAcceptanceEnabled(PreferenceUtil.getPreferences(c))){
                    receivedStatus.status_code = "accepted"
                    receivedStatus.setDisplay_name(c.getString(R.string.zb_status_accepted))
                }else{
                    receivedStatus.status_code = "approved"
                    receivedStatus.setDisplay_name(c.getString(R.string.zb_entity_status_approved))
                }

                statusList.add(receivedStatus)

                // From here the list ends with eight fixed entries. The total is 10 without
                // approval and 13 with it (pending, three approval codes, the accepted/approved
                // entry, then these eight).
                val declinedStatus = StatusDetails()
                declinedStatus.status_code = "declined"
                declinedStatus.setDisplay_name(c.getString(R.string.zb_declined))
                statusList.add(declinedStatus)

                val closedStatus = StatusDetails()
                closedStatus.status_code = "closed"
                closedStatus.setDisplay_name(c.getString(R.string.invoice_closed))
                statusList.add(closedStatus)

                // The codes "received" and "partially_received" refer to receiving, and the refund
                // codes that follow are separate. The variable names do not change the codes sent.
                val fullyreceivedStatus = StatusDetails()
                fullyreceivedStatus.status_code = "received"
                fullyreceivedStatus.setDisplay_name(c.getString(R.string.zb_received))
                statusList.add(fullyreceivedStatus)

                val partiallyreceivedStatus = StatusDetails()
                partiallyreceivedStatus.status_code = "partially_received"
                partiallyreceivedStatus.setDisplay_name(c.getString(R.string.zb_partially_received))
                statusList.add(partiallyreceivedStatus)

                val refundedStatus = StatusDetails()
                refundedStatus.status_code = "refunded"
                refundedStatus.setDisplay_name(c.getString(R.string.zb_refunded))
                statusList.add(refundedStatus)

                val partiallyrefundedStatus = StatusDetails()
                partiallyrefundedStatus.status_code = "partially_refunded"
                partiallyrefundedStatus.setDisplay_name(c.getString(R.string.zb_partially_refunded))
                statusList.add(partiallyrefundedStatus)

                // The not_received and not_refunded codes close the list. Their labels use the
                // to-be-received and to-be-refunded resources rather than resources named after
                // the codes.
                val not_received = StatusDetails()
                not_received.status_code = "not_received"
                not_received.setDisplay_name(c.getString(R.string.zb_to_be_received_formatted))
                statusList.add(not_received)

                val not_refunded = StatusDetails()
                not_refunded.status_code = "not_refunded"
                not_refunded.setDisplay_name(c.getString(R.string.zb_to_be_refunded))
                statusList.add(not_refunded)

                return statusList
            }

            "payments_made"->{
                // Payments made start with draft and paid, and approval entries come after paid
                // rather than right after draft.
                val statusList = ArrayList<StatusDetails>()

                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))
                statusList.add(draftStatus)

                val paidStatus = StatusDetails()
                paidStatus.status_code = "paid"
                paidStatus.setDisplay_name(c.getString(R.string.invoice_paid))
                statusList.add(paidStatus)

                // When approval is enabled here, it can only be through custom approval, and the
                // inserted block is [pending_approval, rejected]. That gives draft, paid,
                // pending_approval, rejected, void (5 entries); without approval the list is
                // draft, paid, void (3).
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    // Adding one by one has the same effect as the addAll used in the sales return
                    // branch; order is preserved.
                    for(status in approvalStatuses){
                        statusList.add(status)
                    }
                }

                val voidStatus = StatusDetails()
                voidStatus.status_code = "void"
                // The void label is the invoice void-action resource, which the invoice, bill,
                // credit note, vendor credit and sales order lists also use.
                voidStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_action_void))
                statusList.add(voidStatus)

              return statusList
            }

            "transfer_orders"->{
                // Transfer orders have a fixed two-entry list: in_transit, then transferred.
                val inTransitStatus = StatusDetails()
                inTransitStatus.status_code = "in_transit"
                inTransitStatus.setDisplay_name(c.getString(R.string.zb_in_transit))

                val transferedStatus = StatusDetails()
                transferedStatus.status_code = "transferred"
                transferedStatus.setDisplay_name(c.getString(R.string.zb_transferred))

                return arrayListOf(
                    inTransitStatus,
                    transferedStatus
                )
            }

            "retainer_invoices"->{
                // The retainer invoice list grows with two independent settings, approval and
                // retainer draw.
                val statusList = ArrayList<StatusDetails>()

                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))
                statusList.add(draftStatus)

                // Retainer invoices are not one of the purchase modules, so without custom
                // approval this depends on the transaction approval flag. When enabled, it inserts
                // pending_approval and approved after draft.
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    for(status in approvalStatuses){
                        statusList.add(status)
                    }
                }

                val sentStatus = StatusDetails()
                sentStatus.status_code = "sent"
                sentStatus.setDisplay_name(c.getString(R.string.invoice_sent))
                statusList.add(sentStatus)

                val paidStatus = StatusDetails()
                paidStatus.status_code = "paid"
                paidStatus.setDisplay_name(c.getString(R.string.invoice_paid))
                statusList.add(paidStatus)

                // The drawn entries are added only while retainer draw is not disabled. Worked
                // example: approval off and draw disabled gives draft, sent, paid (3); approval on
                // and draw allowed gives draft, pending_approval, approved, sent, paid,
                // partially_drawn, drawn (7).
                if(!PreferenceUtil.isRetainerDrawDisabled(PreferenceUtil.getPreferences(c))){
                    val partiallyDrawnStatus = StatusDetails()
                    partiallyDrawnStatus.status_code = "partially_drawn"
                    partiallyDrawnStatus.setDisplay_name(c.getString(R.string.retainer_invoice_partially_drawn))
                    statusList.add(partiallyDrawnStatus)

                    val drawnStatus = StatusDetails()
                    drawnStatus.status_code = "drawn"
                    drawnStatus.setDisplay_name(c.getString(R.string.retainer_invoice_drawn))
                    statusList.add(drawnStatus)
                }
                return statusList
            }

            "expenses"->{

                // The unbilled code is shown with the unbillable resource label. The code stays
                // "unbilled".
                val unbilledStatus = StatusDetails()
                unbilledStatus.status_code = "unbilled"
                unbilledStatus.setDisplay_name(c.getString(R.string.unbillable))

                val invoicedStatus = StatusDetails()
                invoicedStatus.status_code = "invoiced"
                invoicedStatus.setDisplay_name(c.getString(R.string.zb_quantity_invoiced))

                val reimbursementStatus = StatusDetails()
                reimbursementStatus.status_code = "reimbursed"
                reimbursementStatus.setDisplay_name(c.getString(R.string.expense_filter_reimbursed))

                // The expense codes use hyphens ("non-billable", "with-receipt",
                // "without-receipt"), unlike time entries, whose code is "nonbillable". Each
                // list's codes must be kept as they are.
                val nonbillableStatus = StatusDetails()
                nonbillableStatus.status_code = "non-billable"
                nonbillableStatus.setDisplay_name(c.getString(R.string.expense_filter_nonbillable))

                val withreceipt = StatusDetails()
                withreceipt.status_code = "with-receipt"
                withreceipt.setDisplay_name(c.getString(R.string.zb_entity_status_with_receipt))

                val withoutreceipt = StatusDetails()
                withoutreceipt.status_code = "without-receipt"
                withoutreceipt.setDisplay_name(c.getString(R.string.zb_entity_status_without_receipt))

                // Six entries in a fixed order, with no preference dependency.
                return arrayListOf(
                    unbilledStatus,
                    invoicedStatus,
                    reimbursementStatus,
                    nonbillableStatus,
                    withreceipt,
                    withoutreceipt
                )
            }

            "packages"->{

                // Packages have three entries in a fixed order: not_shipped, shipped, delivered.
                val notShippedStatus = StatusDetails()
                notShippedStatus.status_code = "not_shipped"
                notShippedStatus.setDisplay_name(c.getString(R.string.zb_not_shipped))

                val shippedStatus = StatusDetails()
                shippedStatus.status_code = "shipped"
                shippedStatus.setDisplay_name(c.getString(R.string.zb_shipped))

                val deliveredStatus = StatusDetails()
                deliveredStatus.status_code = "delivered"
                deliveredStatus.setDisplay_name(c.getString(R.string.zb_android_status_delivered))

                return arrayListOf(
                    notShippedStatus,
                    shippedStatus,
                    deliveredStatus
                )
            }

            "projects"->{
                // Projects get the same two codes as the fallback branch, but through their own
                // case, so this list can change without affecting unknown modules.
                val activeStatus = StatusDetails()
                activeStatus.status_code = "active"
                activeStatus.setDisplay_name(c.getString(R.string.zb_common_active))

                // The variable is named closedStatus, but its code is "inactive".
                val closedStatus = StatusDetails()
                closedStatus.status_code = "inactive"
                closedStatus.setDisplay_name(c.getString(R.string.zb_common_inactive))

                return arrayListOf(
                    activeStatus,
                    closedStatus
                )
            }

            "delivery_challan"->{
                // The delivery challan codes and labels are worded differently: "open" uses the
                // open label, "void" uses the returned label and "fulfilled" uses the delivered
                // label. When changing this list, edit the code and the label of each entry
                // separately.
                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))

                val sentStatus = StatusDetails()
                sentStatus.status_code = "open"
                sentStatus.setDisplay_name(c.getString(R.string.invoice_open))

                val voidStatus = StatusDetails()
                voidStatus.status_code = "void"
                voidStatus.setDisplay_name(c.getString(R.string.zb_returned))

                val deliveredStatus = StatusDetails()
                deliveredStatus.status_code = "fulfilled"
                deliveredStatus.setDisplay_name(c.getString(R.string.zb_android_status_delivered))

                return arrayListOf(
                    draftStatus,
                    sentStatus,
                    voidStatus,
                    deliveredStatus
                )
            }

            "purchase_receives"->{
                // Purchase receives list received before in_transit, the reverse of the transfer
                // order order.
                val receivedStatus = StatusDetails()
                receivedStatus.status_code = "received"
                receivedStatus.setDisplay_name(c.getString(R.string.zb_received))

                val inTransitStatus = StatusDetails()
                inTransitStatus.status_code = "in_transit"
                inTransitStatus.setDisplay_name(c.getString(R.string.zb_in_transit))

                return arrayListOf(
                    receivedStatus,
                    inTransitStatus
                )
            }

            "subscription"->{

                // The variable is named activeStatus, but its code is "live"; likewise
                // stoppedStatus carries "cancelled".
                val activeStatus = StatusDetails()
                activeStatus.status_code = "live"
                activeStatus.setDisplay_name(c.getString(R.string.zb_common_live))

                val stoppedStatus = StatusDetails()
                stoppedStatus.status_code = "cancelled"
                stoppedStatus.setDisplay_name(c.getString(R.string.zb_quantity_cancelled))

                val unpaidStatus = StatusDetails()
                unpaidStatus.status_code = "unpaid"
                unpaidStatus.setDisplay_name(c.getString(R.string.invoice_unpaid))

                // The paused label comes from the timesheet pause resource, and the code stays
                // "paused".
                val paused = StatusDetails()
                paused.status_code = "paused"
                paused.setDisplay_name(c.getString(R.string.zb_timesheet_pause_label))

                val dunning = StatusDetails()
                dunning.status_code = "dunning"
                dunning.setDisplay_name(c.getString(R.string.zb_common_dunning))

                val future = StatusDetails()
                future.status_code = "future"
                future.setDisplay_name(c.getString(R.string.zb_common_future))

                val nonrenewing = StatusDetails()
                nonrenewing.status_code = "non_renewing"
                nonrenewing.setDisplay_name(c.getString(R.string.zb_common_non_renewing))

                val trialExpired = StatusDetails()
                trialExpired.status_code = "trial_expired"
                trialExpired.setDisplay_name(c.getString(R.string.zb_common_trial_expired))

                val trial = StatusDetails()
                trial.status_code = "trial"
                trial.setDisplay_name(c.getString(R.string.zb_common_trial))


                // Nine subscription entries, returned in the order they are declared, with no
                // preference checks.
                return arrayListOf(
                    activeStatus,
                    stoppedStatus,
                    unpaidStatus,
                    paused,
                    dunning,
                    future,
                    nonrenewing,
                    trialExpired,
                    trial
                )
            }

            "recurring_invoices"->{

                // Recurring invoices have three fixed entries; the expired label reuses the
                // estimate expired resource.
                val activeStatus = StatusDetails()
                activeStatus.status_code = "active"
                activeStatus.setDisplay_name(c.getString(R.string.zb_common_active))

                val stoppedStatus = StatusDetails()
                stoppedStatus.status_code = "stopped"
                stoppedStatus.setDisplay_name(c.getString(R.string.zb_common_stopped))

                val expiredStatus = StatusDetails()
                expiredStatus.status_code = "expired"
                expiredStatus.setDisplay_name(c.getString(R.string.estimate_expired))

                return arrayListOf(
                    activeStatus,
                    stoppedStatus,
                    expiredStatus
                )
            }

            "invoices"->{
                // The invoice list has its approval entries after draft and before sent.
                var statuses = ArrayList<StatusDetails>()
                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))
                statuses.add(draftStatus)

                // Invoices use the transaction approval flag unless custom approval is on. When
                // enabled, the block is [pending_approval, approved], which gives 10 entries in
                // total instead of 8.
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    for(status in approvalStatuses){
                        statuses.add(status)
                    }
                }

                val sentStatus = StatusDetails()
                sentStatus.status_code = "sent"
                sentStatus.setDisplay_name(c.getString(R.string.invoice_sent))
                statuses.add(sentStatus)

                // Overdue, unpaid and partially_paid sit between sent and paid. Codes here match
                // the same codes in the bill list.
                val overdueStatus = StatusDetails()
                overdueStatus.status_code = "overdue"
                overdueStatus.setDisplay_name(c.getString(R.string.invoice_overdue))
                statuses.add(overdueStatus)

                val unpaidStatus = StatusDetails()
                unpaidStatus.status_code = "unpaid"
                unpaidStatus.setDisplay_name(c.getString(R.string.invoice_unpaid))
                statuses.add(unpaidStatus)

                val partiallyPaidStatus = StatusDetails()
                partiallyPaidStatus.status_code = "partially_paid"
                partiallyPaidStatus.setDisplay_name(c.getString(R.string.partially_paid))
                statuses.add(partiallyPaidStatus)

                val paidStatus = StatusDetails()
                paidStatus.status_code = "paid"
                paidStatus.setDisplay_name(c.getString(R.string.invoice_paid))
                statuses.add(paidStatus)

                val voidStatus = StatusDetails()
                voidStatus.status_code = "void"
                voidStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_action_void))
                statuses.add(voidStatus)
                return statuses
            }

            "purchase_order"->{

                // Purchase orders put their approval entries right after draft.
                val statusList = ArrayList<StatusDetails>()

                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))
                statusList.add(draftStatus)

                // With custom approval off, this depends on the raw purchase approval key rather
                // than the transaction flag. When enabled, it inserts pending_approval and
                // approved.
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    for(status in approvalStatuses){
                        statusList.add(status)
                    }
                }

                // The variable is named openStatus, but its code is "issued", with the issued
                // label.
                val openStatus = StatusDetails()
                openStatus.status_code = "issued"
                openStatus.setDisplay_name(c.getString(R.string.zb_entity_status_issued))
                statusList.add(openStatus)

                // The billing progression is partially_billed, then billed, then cancelled at the
                // end. Without approval the list has 5 entries, with approval 7.
                val partiallybilledStatus = StatusDetails()
                partiallybilledStatus.status_code = "partially_billed"
                partiallybilledStatus.setDisplay_name(c.getString(R.string.po_partiallybilled))
                statusList.add(partiallybilledStatus)

                val billedStatus = StatusDetails()
                billedStatus.status_code = "billed"
                billedStatus.setDisplay_name(c.getString(R.string.po_billed))
                statusList.add(billedStatus)

                val cancelStatus = StatusDetails()
                cancelStatus.status_code = "cancelled"
                cancelStatus.setDisplay_name(c.getString(R.string.po_cancelled))
                statusList.add(cancelStatus)

               return statusList
            }

            "customers", "vendors", "items", "composite_items"->{
                // Four modules share this branch and get the same active/inactive pair as the
                // fallback.
                val activeStatus = StatusDetails()
                activeStatus.status_code = "active"
                activeStatus.setDisplay_name(c.getString(R.string.zb_common_active))

                val inactiveStatus = StatusDetails()
                inactiveStatus.status_code = "inactive"
                inactiveStatus.setDisplay_name(c.getString(R.string.zb_common_inactive))

                return arrayListOf(
                    activeStatus,
                    inactiveStatus
                )
            }

            "time_entries"->{
                // Time entries list nonbillable and billable before unbilled and invoiced. The
                // unbilled and invoiced codes and labels match those in the expense list.
                val nonBillableStatus = StatusDetails()
                nonBillableStatus.status_code = "nonbillable"
                nonBillableStatus.setDisplay_name(c.getString(R.string.expense_filter_nonbillable))

                val billableStatus = StatusDetails()
                billableStatus.status_code = "billable"
                billableStatus.setDisplay_name(c.getString(R.string.expense_billable))

                val unbilledStatus = StatusDetails()
                unbilledStatus.status_code = "unbilled"
                unbilledStatus.setDisplay_name(c.getString(R.string.unbillable))

                val invoicedStatus = StatusDetails()
                invoicedStatus.status_code = "invoiced"
                invoicedStatus.setDisplay_name(c.getString(R.string.zb_quantity_invoiced))

                return arrayListOf(
                    nonBillableStatus,
                    billableStatus,
                    unbilledStatus,
                    invoicedStatus
                )
            }

            "manual_journals"->{

               // Manual journals have two fixed entries, draft and published.
               val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))

                val publishedStatus = StatusDetails()
                publishedStatus.status_code = "published"
                publishedStatus.setDisplay_name(c.getString(R.string.zb_status_published))

              return arrayListOf(
                  draftStatus,
                  publishedStatus
              )
            }

            "credit_notes"->{
                // Credit notes use the transaction approval flag unless custom approval is on.
                val statusList = ArrayList<StatusDetails>()

                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))
                statusList.add(draftStatus)

                // When enabled, the inserted block is [pending_approval, approved]. The list is
                // then draft, pending_approval, approved, open, void, closed (6 entries);
                // otherwise it has 4.
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    statusList.addAll(approvalStatuses)
                }
                
                val openStatus = StatusDetails()
                openStatus.status_code = "open"
                openStatus.setDisplay_name(c.getString(R.string.invoice_open))
                statusList.add(openStatus)

                val voidStatus = StatusDetails()
                voidStatus.status_code = "void"
                voidStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_action_void))
                statusList.add(voidStatus)

                val closedStatus = StatusDetails()
                closedStatus.status_code = "closed"
                closedStatus.setDisplay_name(c.getString(R.string.invoice_closed))
                statusList.add(closedStatus)
              return statusList
            }

            "vendor_credits"->{
                // Vendor credits use the purchase approval key when custom approval is off.
                val statusList = ArrayList<StatusDetails>()

                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))
                statusList.add(draftStatus)

                // For vendor credits, the approval block is only [pending_approval], because
                // approved is excluded for this module. The list then has 5 entries instead of 4.
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    statusList.addAll(approvalStatuses)
                }

                val openStatus = StatusDetails()
                openStatus.status_code = "open"
                openStatus.setDisplay_name(c.getString(R.string.invoice_open))
                statusList.add(openStatus)

                val voidStatus = StatusDetails()
                voidStatus.status_code = "void"
                voidStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_action_void))
                statusList.add(voidStatus)

                val closedStatus = StatusDetails()
                closedStatus.status_code = "closed"
                closedStatus.setDisplay_name(c.getString(R.string.invoice_closed))
                statusList.add(closedStatus)

                return statusList
            }

            "bills"->{
                // Bills follow the invoice layout but have no sent entry.
                val statusList = ArrayList<StatusDetails>()

                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))
                statusList.add(draftStatus)

                // As with vendor credits, only pending_approval is inserted here, and only when
                // the purchase key or the custom per-module setting enables it.
                val approvalStatuses = getApprovalStatuses(c,moduleName)
                approvalStatuses?.let {
                    statusList.addAll(approvalStatuses)
                }

                // After approval comes open, then the same overdue, unpaid, partially_paid, paid,
                // void tail as invoices: 7 entries without approval, 8 with it.
                val openStatus = StatusDetails()
                openStatus.status_code = "open"
                openStatus.setDisplay_name(c.getString(R.string.invoice_open))
                statusList.add(openStatus)

                val overdueStatus = StatusDetails()
                overdueStatus.status_code = "overdue"
                overdueStatus.setDisplay_name(c.getString(R.string.invoice_overdue))
                statusList.add(overdueStatus)

                val unpaidStatus = StatusDetails()
                unpaidStatus.status_code = "unpaid"
                unpaidStatus.setDisplay_name(c.getString(R.string.invoice_unpaid))
                statusList.add(unpaidStatus)

                val partiallyPaidStatus = StatusDetails()
                partiallyPaidStatus.status_code = "partially_paid"
                partiallyPaidStatus.setDisplay_name(c.getString(R.string.partially_paid))
                statusList.add(partiallyPaidStatus)

                val paidStatus = StatusDetails()
                paidStatus.status_code = "paid"
                paidStatus.setDisplay_name(c.getString(R.string.invoice_paid))
                statusList.add(paidStatus)

                val voidStatus = StatusDetails()
                voidStatus.status_code = "void"
                voidStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_action_void))
                statusList.add(voidStatus)

                return statusList
            }

            "inventory_adjustments"->{

                // Inventory adjustments have two fixed entries, quantity and value.
                val quantityStatus = StatusDetails()
                quantityStatus.status_code = "quantity"
                quantityStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_quantity))

                val valueStatus = StatusDetails()
                valueStatus.status_code = "value"
                valueStatus.setDisplay_name(c.getString(R.string.zb_value))

                return arrayListOf(
                    quantityStatus,
                    valueStatus
                )
            }

            "assembly"->{
                val draftStatus = StatusDetails()
                draftStatus.status_code = "draft"
                draftStatus.setDisplay_name(c.getString(R.string.invoice_draft))

                // The variable is named receivedStatus, but its code is "bundled", with the
                // assembled label.
                val receivedStatus = StatusDetails()
                receivedStatus.status_code = "bundled"
                receivedStatus.setDisplay_name(c.getString(R.string.zb_assembled))

               return arrayListOf(
                   draftStatus,
                   receivedStatus
               )
            }

            "shipment"->{

                // Eleven shipment entries in a fixed order, from shipped through
                // pickup_point_delivery.
                val shippedStatus = StatusDetails()
                shippedStatus.status_code = "shipped"
                shippedStatus.setDisplay_name(c.getString(R.string.zb_shipped))

                val transitStatus = StatusDetails()
                transitStatus.status_code = "in_transit"
                transitStatus.setDisplay_name(c.getString(R.string.zb_in_transit))

                val outForDelivery = StatusDetails()
                outForDelivery.status_code = "out_for_delivery"
                outForDelivery.setDisplay_name(c.getString(R.string.zb_out_for_delivery))

                // The delivery_attempted code uses the failed-delivery-attempt label.
                val deliveryAttempted = StatusDetails()
                deliveryAttempted.status_code = "delivery_attempted"
                deliveryAttempted.setDisplay_name(c.getString(R.string.zb_failed_delivery_attempt))

                val customsClearance = StatusDetails()
                customsClearance.status_code = "customs_clearance"
                customsClearance.setDisplay_name(c.getString(R.string.zb_customs_clearance))

                val readyForPickup = StatusDetails()
                readyForPickup.status_code = "ready_for_pickup"
                readyForPickup.setDisplay_name(c.getString(R.string.zb_ready_for_pickup))

                val delayed = StatusDetails()
                delayed.status_code = "delayed"
                delayed.setDisplay_name(c.getString(R.string.zb_delayed))

                // Delivered uses the zb_delivered resource, while the package list's delivered
                // entry uses zb_android_status_delivered. The two branches can therefore show
                // different text for the same code.
                val delivered = StatusDetails()
                delivered.status_code = "delivered"
                delivered.setDisplay_name(c.getString(R.string.zb_delivered))

                val deliveredPO = StatusDetails()
                deliveredPO.status_code = "delivered_po_box"
                deliveredPO.setDisplay_name(c.getString(R.string.zb_delivered_to_po))

                val whiteGlove = StatusDetails()
                whiteGlove.status_code = "white_glove_delivery"
                whiteGlove.setDisplay_name(c.getString(R.string.zb_white_glove_delivery))

                val pickupPoint = StatusDetails()
                pickupPoint.status_code = "pickup_point_delivery"
                pickupPoint.setDisplay_name(c.getString(R.string.zb_delivered_from_pickup_point))

                return arrayListOf(
                    shippedStatus,
                    transitStatus,
                    outForDelivery,
                    deliveryAttempted,
                    customsClearance,
                    readyForPickup,
                    delayed,
                    delivered,
                    deliveredPO,
                    whiteGlove,
                    pickupPoint
                )
            }

            "picklist"->{

                // The picklist variables are upper-case local vals, not constants; they are
                // recreated on every call like all other entries.
                val TO_START = StatusDetails()
                TO_START.status_code = "yet_to_start"
                TO_START.setDisplay_name(c.getString(R.string.zb_yet_to_start))

                val IN_PROGRESS = StatusDetails()
                IN_PROGRESS.status_code = "in_progress"
                IN_PROGRESS.setDisplay_name(c.getString(R.string.zb_in_progress))

                val ON_HOLD = StatusDetails()
                ON_HOLD.status_code = "on_hold"
                ON_HOLD.setDisplay_name(c.getString(R.string.zb_on_hold))

                val COMPLETED = StatusDetails()
                COMPLETED.status_code = "completed"
                COMPLETED.setDisplay_name(c.getString(R.string.zb_completed))

                return arrayListOf(
                    TO_START,
                    IN_PROGRESS,
                    ON_HOLD,
                    COMPLETED
                )
            }

            // Unknown or missing modules fall back to active/inactive.
            else->{
                // An empty string also lands here, as does any module that has a label set but no
                // case above.
                val activeStatus = StatusDetails()
                activeStatus.status_code = "active"
                activeStatus.setDisplay_name(c.getString(R.string.zb_common_active))

                val inactiveStatus = StatusDetails()
                inactiveStatus.status_code = "inactive"
                inactiveStatus.setDisplay_name(c.getString(R.string.zb_common_inactive))

                return arrayListOf(
                    activeStatus,
                    inactiveStatus
                )
            }
        }
    }

    /**
     * Returns 20 transaction types in a fixed order. Some codes are joined words ("purchaseorder",
     * "salesorder", "emailtemplates", "creditnote") while others use underscores
     * ("retainer_invoice", "vendor_credit"); each must be sent exactly as written.
     */
    fun getTransactionTypes(c: BaseActivity):ArrayList<StatusDetails>{
        val invoiceStatus = StatusDetails()
        invoiceStatus.status_code = "invoice"
        invoiceStatus.setDisplay_name(c.getString(R.string.zb_common_Invoice))

        val estimateStatus = StatusDetails()
        estimateStatus.status_code = "estimate"
        estimateStatus.setDisplay_name(c.getString(R.string.zb_common_Estimate))

        val billStatus = StatusDetails()
        billStatus.status_code = "bill"
        billStatus.setDisplay_name(c.getString(R.string.zb_common_bill))

        val expenseStatus = StatusDetails()
        expenseStatus.status_code = "expense"
        expenseStatus.setDisplay_name(c.getString(R.string.zb_exp_title))

        val poStatus = StatusDetails()
        poStatus.status_code = "purchaseorder"
        poStatus.setDisplay_name(c.getString(R.string.zb_common_po))

        val soStatus = StatusDetails()
        soStatus.status_code = "salesorder"
        soStatus.setDisplay_name(c.getString(R.string.zb_common_so))

        val retainerInvoiceStatus = StatusDetails()
        retainerInvoiceStatus.status_code = "retainer_invoice"
        retainerInvoiceStatus.setDisplay_name(c.getString(R.string.zb_common_retainer_invoice))

        // The two payment-received codes differ only in prefix: customer_payment and
        // retainer_payment, with separate labels.
        val customerPaymentStatus = StatusDetails()
        customerPaymentStatus.status_code = "customer_payment"
        customerPaymentStatus.setDisplay_name(c.getString(R.string.zohoinvoice_payments_received))

        val retainerPaymentStatus = StatusDetails()
        retainerPaymentStatus.status_code = "retainer_payment"
        retainerPaymentStatus.setDisplay_name(c.getString(R.string.zohoinvoice_payments_received_retainer_payment))

        // The vendor payment code is labelled with the customer-payments-made resource. Only the
        // label resource name differs, and the code stays "vendor_payment".
        val vendorPaymentStatus = StatusDetails()
        vendorPaymentStatus.status_code = "vendor_payment"
        vendorPaymentStatus.setDisplay_name(c.getString(R.string.customer_payments_made))

        val customersStatus = StatusDetails()
        customersStatus.status_code = "customer"
        customersStatus.setDisplay_name(c.getString(R.string.customer))

        val vendorsStatus = StatusDetails()
        vendorsStatus.status_code = "vendor"
        vendorsStatus.setDisplay_name(c.getString(R.string.vendor_title))

        val itemsStatus = StatusDetails()
        itemsStatus.status_code = "item"
        itemsStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_item))

        val accountsStatus = StatusDetails()
        accountsStatus.status_code = "account"
        accountsStatus.setDisplay_name(c.getString(R.string.account))

        val emailtemplatesStatus = StatusDetails()
        emailtemplatesStatus.status_code = "emailtemplates"
        emailtemplatesStatus.setDisplay_name(c.getString(R.string.zb_email_template))

        val depositStatus = StatusDetails()
        depositStatus.status_code = "deposit"
        depositStatus.setDisplay_name(c.getString(R.string.zb_deposits))

        val transferfundsStatus = StatusDetails()
        transferfundsStatus.status_code = "transfer_fund"
        transferfundsStatus.setDisplay_name(c.getString(R.string.zb_transfer_fund))

        // The project label is taken from the project name label resource.
        val projectsStatus = StatusDetails()
        projectsStatus.status_code = "project"
        projectsStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_project_projectDetails_proj_name_label))

        val creditnotesStatus = StatusDetails()
        creditnotesStatus.status_code = "creditnote"
        creditnotesStatus.setDisplay_name(c.getString(R.string.zb_common_cn))

        val vendorcreditsStatus = StatusDetails()
        vendorcreditsStatus.status_code = "vendor_credit"
        vendorcreditsStatus.setDisplay_name(c.getString(R.string.nav_vendorcredits))

        return arrayListOf(
            invoiceStatus,
            estimateStatus,
            billStatus,
            expenseStatus,
            poStatus,
            soStatus,
            retainerInvoiceStatus,
            customerPaymentStatus,
            retainerPaymentStatus,
            vendorPaymentStatus,
            customersStatus,
            vendorsStatus,
            itemsStatus,
            accountsStatus,
            emailtemplatesStatus,
            depositStatus,
            transferfundsStatus,
            projectsStatus,
            creditnotesStatus,
            vendorcreditsStatus
        )
    }

    /**
     * Expense source codes use hyphens, like the expense status codes, and come in the order
     * recurrence, import, manual.
     */
    fun getExpenseSourceStatuses(c: BaseActivity):ArrayList<StatusDetails>{
        val fromRecurrence = StatusDetails()
        fromRecurrence.status_code = "from-recurrence"
        fromRecurrence.setDisplay_name(c.getString(R.string.zb_recurring_expense))

        val fromImport = StatusDetails()
        fromImport.status_code = "from-import"
        fromImport.setDisplay_name(c.getString(R.string.import_title))

        val manuallyCreated = StatusDetails()
        manuallyCreated.status_code = "manually-created"
        manuallyCreated.setDisplay_name(c.getString(R.string.zb_manually_created))

        return arrayListOf(
            fromRecurrence,
            fromImport,
            manuallyCreated
        )
    }

    /**
     * Five sales order statuses with no approval block. The list does not go through
     * getApprovalStatuses, whatever the preferences say.
     */
    fun getSalesOrderStatuses(c : BaseActivity):ArrayList<StatusDetails>{

        val pendingStatus = StatusDetails()
        pendingStatus.status_code = "pending"
        pendingStatus.setDisplay_name(c.getString(R.string.zohoinvoice_status_pending))

        val confirmedStatus = StatusDetails()
        confirmedStatus.status_code = "confirmed"
        confirmedStatus.setDisplay_name(c.getString(R.string.zb_confirmed))

        val closedStatus = StatusDetails()
        closedStatus.status_code = "closed"
        closedStatus.setDisplay_name(c.getString(R.string.invoice_closed))

        val cancelledStatus = StatusDetails()
        cancelledStatus.status_code = "cancelled"
        cancelledStatus.setDisplay_name(c.getString(R.string.zb_quantity_cancelled))

        val voidStatus = StatusDetails()
        voidStatus.status_code = "void"
        voidStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_invoice_action_void))

        return arrayListOf(
            pendingStatus,
            confirmedStatus,
            closedStatus,
            cancelledStatus,
            voidStatus
        )
    }

    /**
     * The four billing method codes spell out the method in full, while the labels come from
     * resources ending in fcp, bph, bth and bsh.
     */
    fun getProjectBillingMethods(c : BaseActivity):ArrayList<StatusDetails>{

        val fixedCostProjectBillingStatus = StatusDetails()
        fixedCostProjectBillingStatus.status_code = "fixed_cost_for_project"
        fixedCostProjectBillingStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_project_billing_method_fcp))

        val projectHoursBillingStatus = StatusDetails()
        projectHoursBillingStatus.status_code = "based_on_project_hours"
        projectHoursBillingStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_project_billing_method_bph))

        val taskHoursBillingStatus = StatusDetails()
        taskHoursBillingStatus.status_code = "based_on_task_hours"
        taskHoursBillingStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_project_billing_method_bth))

        val staffHoursBillingStatus = StatusDetails()
        staffHoursBillingStatus.status_code = "based_on_staff_hours"
        staffHoursBillingStatus.setDisplay_name(c.getString(R.string.zohoinvoice_android_project_billing_method_bsh))

        return arrayListOf(
            fixedCostProjectBillingStatus,
            projectHoursBillingStatus,
            taskHoursBillingStatus,
            staffHoursBillingStatus
        )
    }

    /**
     * Three budget types in a fixed order; the codes are full phrases such as
     * "total_project_hours".
     */
    fun getProjectBudgetTypes(c : BaseActivity):ArrayList<StatusDetails>{
        val totalHours = StatusDetails()
        totalHours.status_code = "total_project_hours"
        totalHours.setDisplay_name(c.getString(R.string.zohoinvoice_android_budget_type_tbh))

        val hoursPerTask = StatusDetails()
        hoursPerTask.status_code = "hours_per_task"
        hoursPerTask.setDisplay_name(c.getString(R.string.zohoinvoice_android_budget_type_hpt))

        val hoursPerStaff = StatusDetails()
        hoursPerStaff.status_code = "hours_per_staff"
        hoursPerStaff.setDisplay_name(c.getString(R.string.zohoinvoice_android_budget_type_hps))

        return arrayListOf(
            totalHours,
            hoursPerTask,
            hoursPerStaff
        )
    }

    /**
     * The variable names mention receiving, but the codes are partially_refunded and refunded.
     */
    fun getRefundStatuses(c: BaseActivity):ArrayList<StatusDetails>{

        val partiallyReceivedStatus = StatusDetails()
        partiallyReceivedStatus.status_code = "partially_refunded"
        partiallyReceivedStatus.setDisplay_name(c.getString(R.string.zb_partially_refunded))

        val fullyReceivedStatus = StatusDetails()
        fullyReceivedStatus.status_code = "refunded"
        fullyReceivedStatus.setDisplay_name(c.getString(R.string.zb_refunded))

        // refund_pending shares its label resource with the sales return "not_refunded" entry. The
        // two codes can appear with the same text in different lists.
        val refundPendingStatus = StatusDetails()
        refundPendingStatus.status_code = "refund_pending"
        refundPendingStatus.setDisplay_name(c.getString(R.string.zb_to_be_refunded))

        return arrayListOf(
            partiallyReceivedStatus,
            fullyReceivedStatus,
            refundPendingStatus
        )
    }

    /**
     * Three accounting method codes: "both" comes first, followed by accrual and cash.
     */
    fun getAccountingMethods(c : BaseActivity):ArrayList<StatusDetails>{
       val both = StatusDetails()
        both.status_code = "both"
        both.setDisplay_name(c.getString(R.string.zb_android_manual_journals_accrual_and_cash))

        val accuralOnly = StatusDetails()
        accuralOnly.status_code = "accrual"
        accuralOnly.setDisplay_name(c.getString(R.string.zb_android_manual_journals_accrual_only))

        val cashOnly = StatusDetails()
        cashOnly.status_code = "cash"
        cashOnly.setDisplay_name(c.getString(R.string.zb_android_manual_journals_cash_only))

        return arrayListOf(
            both,
            accuralOnly,
            cashOnly
        )
    }

    /**
     * The partially_drawn and drawn codes and labels match the retainer invoice list. Here they
     * are always included, regardless of the retainer draw preference.
     */
    fun getRetainerStatuses(c : BaseActivity):ArrayList<StatusDetails>{
        val awaitingPayment = StatusDetails()
        awaitingPayment.status_code = "awaiting_payment"
        awaitingPayment.setDisplay_name(c.getString(R.string.zb_awaiting_payment))

        val readyToDraw = StatusDetails()
        readyToDraw.status_code = "ready_to_draw"
        readyToDraw.setDisplay_name(c.getString(R.string.zb_ready_to_draw))

        val partiallyDrawn = StatusDetails()
        partiallyDrawn.status_code = "partially_drawn"
        partiallyDrawn.setDisplay_name(c.getString(R.string.retainer_invoice_partially_drawn))

        val drawn = StatusDetails()
        drawn.status_code = "drawn"
        drawn.setDisplay_name(c.getString(R.string.retainer_invoice_drawn))

        return arrayListOf(
            awaitingPayment,
            readyToDraw,
            partiallyDrawn,
            drawn
        )
    }
}
