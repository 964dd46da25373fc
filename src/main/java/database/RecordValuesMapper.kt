/*
 * Flattens invoicing model objects (transactions, contacts, items, custom fields, payment links
 * and cash transactions) into Android ContentValues keyed by database column names, returning a
 * new object on each call. There are two families of builders. The companyId-only builders start
 * from transactionBaseValues or contactBaseValues and then add type-specific keys. The list and
 * summary builders take an entity plus a customer, vendor or item id and merge in
 * transactionCommonValues or transactionListValues. Because ContentValues keeps only the last
 * value put under a key, the order of putAll and put calls decides which value wins when keys
 * overlap.
 */
package database

import android.content.ContentValues

import tormetor.model.CashTransaction

import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.list.BaseContactsList
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.transaction.BaseTransactionList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.util.DateUtil

/**
 * Stateless singleton, so every builder can be called from any caller without setup. Each builder
 * reads only its arguments and the DateUtil formatter.
 */
object RecordValuesMapper {

    /**
     * Builds the detailed purchase order row. Base transaction keys go in first and then the
     * order-specific keys, so a later put under a shared key would replace the base value.
     */
    fun purchaseOrderValues(purchaseOrder: PurchaseOrderList, companyId: String?) : ContentValues {
        val contentValues = ContentValues()
        // The base values already hold status and status_formatted from the generic transaction
        // status. The order_status keys below are separate columns and do not replace them.
        contentValues.putAll(transactionBaseValues(purchaseOrder, companyId))
        contentValues.put("transaction_id", purchaseOrder.purchaseorder_id)
        contentValues.put("transaction_number", purchaseOrder.purchaseorder_number)
        contentValues.put("order_status", purchaseOrder.order_status)
        contentValues.put("order_status_formatted", purchaseOrder.order_status_formatted)
        contentValues.put("is_drop_shipment", purchaseOrder.is_drop_shipment)
        contentValues.put("order_sub_status_formatted", purchaseOrder.order_sub_status_formatted)
        contentValues.put("is_backorder", purchaseOrder.is_backorder)
        contentValues.put("billed_status", purchaseOrder.billed_status)
        contentValues.put("received_status", purchaseOrder.received_status)
        contentValues.put("billed_status_formatted", purchaseOrder.billed_status_formatted)
        contentValues.put("received_status_formatted", purchaseOrder.received_status_formatted)

        return contentValues
    }

    /**
     * Builds the detailed recurring invoice row on top of the base transaction keys.
     */
    fun recurringInvoiceValues(recurringInvoice: RecurringInvoiceList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(recurringInvoice, companyId))
        // A recurring invoice has no number, so its recurrence name fills the transaction_number
        // column. The last_invoice_date_formatted column is fed from last_sent_date_formatted.
        values.put("transaction_number", recurringInvoice.recurrence_name)
        values.put("transaction_id", recurringInvoice.recurring_invoice_id)
        values.put("recurring_frequency_formatted", recurringInvoice.recurrence_frequency_formatted)
        values.put("next_invoice_date_formatted", recurringInvoice.next_invoice_date_formatted)
        values.put("last_invoice_date_formatted", recurringInvoice.last_sent_date_formatted)

        return values
    }

    /**
     * Builds the detailed retainer invoice row. project_estimate_name holds whichever project or
     * estimate name the model reports, and the viewed/emailed flags are stored as the model gives
     * them.
     */
    fun retainerInvoiceValues(retainerInvoice: RetainerInvoiceList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(retainerInvoice, companyId))
        values.put("transaction_id", retainerInvoice.retainerinvoice_id)
        values.put("transaction_number", retainerInvoice.retainerinvoice_number)
        values.put("project_estimate_name", retainerInvoice.project_or_estimate_name)
        values.put("drawn_status", retainerInvoice.drawn_status)
        values.put("drawn_status_formatted", retainerInvoice.drawn_status_formatted)
        values.put("is_viewed_by_client", retainerInvoice.is_viewed_by_client)
        values.put("client_viewed_time_formatted", retainerInvoice.client_viewed_time_formatted)
        values.put("is_emailed", retainerInvoice.is_emailed)
        values.put("is_viewed_in_mail", retainerInvoice.is_viewed_in_mail)

        return values
    }

    /**
     * Builds the detailed sales order row on top of the base keys. It adds order, shipping,
     * packing, invoicing, settlement and paid statuses, each in its own column, so the generic
     * status from the base values stays untouched.
     */
    fun salesOrderValues(salesOrder: SalesOrderList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(salesOrder, companyId))
        values.put("transaction_id", salesOrder.salesorder_id)
        values.put("transaction_number", salesOrder.salesorder_number)
        values.put("is_backorder", salesOrder.is_backorder)
        values.put("is_drop_shipment", salesOrder.is_drop_shipment)
        values.put("order_status_formatted", salesOrder.order_status_formatted)
        values.put("order_status", salesOrder.order_status)
        values.put("order_sub_status", salesOrder.order_sub_status)
        values.put("order_sub_status_formatted", salesOrder.order_sub_status_formatted)
        values.put("shipped_status", salesOrder.shipped_status)
        values.put("sales_channel", salesOrder.sales_channel)
        values.put("invoiced_so_status", salesOrder.invoiced_so_status)
        values.put("shipped_so_status", salesOrder.shipped_so_status)
        values.put("packed_so_status", salesOrder.packed_so_status)
        values.put("settlement_status", salesOrder.settlement_status)
        values.put("settlement_status_formatted", salesOrder.settlement_status_formatted)
        values.put("order_fulfillment_type", salesOrder.orderFulfillmentType)
        values.put("is_partial_cancel_applicable", salesOrder.isPartialCancelApplicable)
        values.put("paid_status_formatted", salesOrder.paid_status_formatted)
        values.put("paid_status", salesOrder.paid_status)

        return values
    }

    /**
     * Builds the detailed sales receipt row. It adds only the id, the receipt number and the raw
     * payment mode to the base transaction keys.
     */
    fun salesReceiptValues(salesReceipt: SalesReceiptList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(salesReceipt, companyId))
        values.put("transaction_id", salesReceipt.sales_receipt_id)
        values.put("transaction_number", salesReceipt.receipt_number)
        values.put("payment_mode", salesReceipt.payment_mode)

        return values
    }

    /**
     * Shared context keys for the vendor-side list builders. It copies date_formatted as the model
     * already provides it instead of reformatting transaction.date, unlike transactionBaseValues.
     */
    fun transactionCommonValues(transaction: BaseTransactionList, companyId: String?, entity: String?, vendorId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("entity", entity)
        // vendor_id is added only for a non-empty id. For example, null or "" leaves the key out
        // entirely, while "V1" stores "V1". An absent key differs from a null value: an insert
        // takes the column default, and an update leaves that column unchanged.
        if(!vendorId.isNullOrEmpty()) {
            values.put("vendor_id", vendorId)
        }
        values.put("date_formatted", transaction.date_formatted)
        values.put("total_formatted", transaction.total_formatted)
        values.put("status", transaction.status)
        values.put("status_formatted", transaction.status_formatted)
        return values
    }

    /**
     * Bill row for vendor-scoped lists. Bill-specific keys are put first and the common keys
     * merged after. Any overlap would therefore be won by transactionCommonValues, but none of
     * these four keys appear there.
     */
    fun billListValues(bill: BillsList, companyId: String?, vendorId: String?, entity: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", bill.bill_id)
        values.put("transaction_number", bill.bill_number)
        values.put("reference_number", bill.reference_number)
        values.put("balance_formatted", bill.balance_formatted)
        // Adds companyID, entity, the optional vendor_id, date, total and status keys.
        values.putAll(transactionCommonValues(bill, companyId, entity, vendorId))
        return values

    }

    /**
     * Vendor credit row for vendor-scoped lists, built the same way as billListValues. The only
     * difference is that no reference_number is stored.
     */
    fun vendorCreditListValues(vendorCredits: VendorCreditsList, companyId: String?, vendorId: String?, entity: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", vendorCredits.vendor_credit_id)
        values.put("transaction_number", vendorCredits.vendor_credit_number)
        values.put("balance_formatted", vendorCredits.balanceFormatted)
        values.putAll(transactionCommonValues(vendorCredits, companyId, entity, vendorId))
        return values
    }

    /**
     * Expense row for vendor-scoped lists. It writes the same context keys as
     * transactionCommonValues (companyID, entity, optional vendor_id, date, total, status)
     * directly from the expense, using the same non-empty rule for vendor_id.
     */
    fun expenseListValues(expense: ExpenseList, companyId: String?, vendorId: String?, entity: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", expense.expense_id)
        values.put("paid_through_account", expense.paidThroughAccountName)
        // An expense has no number, so the account name is shown in the transaction_number column,
        // and the customer name goes into contact_name.
        values.put("transaction_number", expense.account_name)
        values.put("contact_name", expense.customerName)
        values.put("companyID", companyId)
        values.put("entity", entity)
        if (!vendorId.isNullOrEmpty()) {
            values.put("vendor_id", vendorId)
        }
        values.put("date_formatted", expense.date_formatted)
        values.put("total_formatted", expense.total_formatted)
        values.put("status", expense.status)
        values.put("status_formatted", expense.status_formatted)

        return values
    }

    /**
     * Purchase order row for vendor-scoped lists. Here the order of the last three statements
     * matters.
     */
    fun purchaseOrderListValues(purchaseOrderList: PurchaseOrderList, companyId: String?, vendorId: String?, entity: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", purchaseOrderList.purchaseorder_id)
        values.put("transaction_number", purchaseOrderList.purchaseorder_number)
        values.put("reference_number", purchaseOrderList.reference_number)
        values.putAll(transactionCommonValues(purchaseOrderList, companyId, entity, vendorId))
        // These two puts run after the merge and overwrite the generic status pair from
        // transactionCommonValues. For example, a transaction status of "open" with an
        // order_status of "billed" leaves "billed" in status. Moving them above the putAll would
        // reverse that.
        values.put("status_formatted", purchaseOrderList.order_status_formatted)
        values.put("status", purchaseOrderList.order_status)
        return values
    }

    /**
     * Vendor contact row: the shared contact keys plus the formatted payable and unused-credit
     * amounts.
     */
    fun vendorListValues(vendor: VendorsList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(contactBaseValues(vendor, companyId))
        values.put("payables", vendor.outstanding_payable_amount_formatted)
        values.put("unused_credits_payables", vendor.unused_credits_payable_amount_formatted)

        return values
    }

    /**
     * Detailed vendor credit row on top of the base transaction keys, adding the e-invoice status
     * as reported by the model.
     */
    fun vendorCreditValues(vendorCreditValues: VendorCreditsList, companyId: String?): ContentValues {
        val contentValues = ContentValues()
        contentValues.putAll(transactionBaseValues(vendorCreditValues, companyId))
        contentValues.put("transaction_id", vendorCreditValues.vendor_credit_id)
        contentValues.put("transaction_number", vendorCreditValues.vendor_credit_number)
        contentValues.put("einvoice_status", vendorCreditValues.eInvoiceStatus)

        return contentValues
    }

    /**
     * Shared contact keys used by both vendorListValues and customerListValues. The callers add
     * their own receivable or payable amount columns afterward.
     */
    fun contactBaseValues(contacts: BaseContactsList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("contact_id", contacts.contact_id)
        values.put("contact_name", contacts.contact_name)
        values.put("status", contacts.status)
        values.put("email", contacts.email)
        values.put("phone_formatted", contacts.phone_formatted)
        values.put("mobile_formatted", contacts.mobile_formatted)
        values.put("contact_number", contacts.contact_number)

        return values
    }

    /**
     * Shared keys for every detailed transaction row. Callers merge this first, so their own puts
     * come later and would win on any repeated key.
     */
    fun transactionBaseValues(transaction: BaseTransactionList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("contact_name", transaction.contact_name)
        values.put("reference_number", transaction.reference_number)
        values.put("status", transaction.status)
        values.put("status_formatted", transaction.status_formatted)
        // The date is reformatted from the raw transaction.date via DateUtil.formatDisplayDate
        // rather than copied from date_formatted, unlike the list builders. invoiceValues later
        // replaces this column.
        val transactionDate = DateUtil.formatDisplayDate(transaction.date)
        values.put("date_formatted",  transactionDate)
        values.put("total_formatted", transaction.total_formatted)
        // The model's color_code is stored under the custom_status_color column.
        values.put("custom_status_color", transaction.color_code)

        return values
    }

    /**
     * Detailed bill row. Besides the base keys it stores both the raw balance and its formatted
     * form, due_days, the vendor id, the e-invoice status and the reconciliation flag.
     */
    fun billValues(bills: BillsList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(bills, companyId))
        values.put("transaction_id", bills.bill_id)
        values.put("transaction_number", bills.bill_number)
        values.put("due_days", bills.due_days)
        values.put("balance", bills.balance)
        values.put("balance_formatted", bills.balance_formatted)
        values.put("vendor_id", bills.vendor_id)
        values.put("einvoice_status", bills.eInvoiceStatus)
        values.put("is_bill_reconciliation_violated", bills.isBillReconciliationViolated)

        return values
    }

    /**
     * Cash transaction row built on its own without the transaction base keys. companyID plus the
     * model's id, type, created time, amount, reason and both status forms are copied directly.
     */
    fun cashTransactionValues(cashTransaction: CashTransaction, companyId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("cash_transaction_id", cashTransaction.cashTransactionId)
        values.put("cash_transaction_type", cashTransaction.cashTransactionType)
        values.put("created_time_formatted", cashTransaction.createdTimeFormatted)
        values.put("amount_formatted", cashTransaction.amountFormatted)
        values.put("reason", cashTransaction.reason)
        values.put("status_formatted", cashTransaction.statusFormatted)
        values.put("status", cashTransaction.status)

        return values
    }

    /**
     * Detailed credit note row on top of the base keys.
     */
    fun creditNoteValues(creditNote: CreditNoteList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(creditNote, companyId))
        values.put("transaction_id", creditNote.creditnote_id)
        values.put("transaction_number", creditNote.creditnote_number)
        // eInvoiceDetails may be null. The safe call then puts a null value, so the e-invoice
        // columns are present in the values but hold NULL rather than being left out.
        values.put("einvoice_status", creditNote.eInvoiceDetails?.status)
        values.put("einvoice_status_formatted", creditNote.eInvoiceDetails?.status_formatted)
        values.put("balance_formatted", creditNote.balance_formatted)

        return values
    }

    /**
     * Builds the row for one custom field. Four keys are always written, and at most one
     * type-specific key is added depending on data_type.
     */
    fun customFieldValues(customField: CustomField): ContentValues {
        val values = ContentValues()
        values.put("value", customField.value)
        values.put("value_formatted", customField.value_formatted)
        values.put("is_inherited_value", customField.isInheritedValue)
        values.put("default_value", customField.default_value)

        // data_type is matched against the string form of each DataType constant. For example, a
        // multiselect field gets ms_value as JSON from the model's converter, while a field of any
        // other type, or one with a null data_type, gets no extra key.
        when (customField.data_type) {
            DataType.multiselect.toString() -> {
                values.put("ms_value", customField.convertMultiSelectValueToJson())
            }

            DataType.multiselect_lookup.toString() -> {
                values.put("msl_value", customField.convertMultiSelectLookupValueToJson())
            }

            DataType.attachment.toString() -> {
                values.put("attachment_file_type", customField.file_type)
            }

            DataType.image.toString() -> {
                values.put("image_file_type", customField.file_type)
            }
        }

        return values
    }

    /**
     * Shared context keys for the customer-side list builders. It mirrors transactionCommonValues
     * but stores the owner id under cust_id instead of vendor_id.
     */
    fun transactionListValues(transaction: BaseTransactionList, companyId: String?, entity: String?, customerId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("entity", entity)
        // cust_id is present only for a non-empty customerId. With null or "" the key is absent,
        // so an update keeps the stored value and an insert uses the column default.
        if(!customerId.isNullOrEmpty()) {
            values.put("cust_id", customerId)
        }
        values.put("date_formatted", transaction.date_formatted)
        values.put("total_formatted", transaction.total_formatted)

        values.put("status", transaction.status)
        values.put("status_formatted", transaction.status_formatted)

        return values
    }

    /**
     * Bill row for customer-scoped lists. It stores the contact name as vendor_name and merges the
     * context keys last, so they would win any shared key.
     */
    fun billSummaryValues(bill: BillsList, companyId: String?, entity: String?, customerId: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_number", bill.bill_number)
        values.put("transaction_id", bill.bill_id)
        values.put("vendor_name", bill.contact_name)
        values.put("balance_formatted", bill.balance_formatted)
        values.putAll(transactionListValues(bill, companyId, entity, customerId))

        return values
    }

    /**
     * Credit note row for customer-scoped lists: the id, the number and the formatted balance,
     * plus the context keys.
     */
    fun creditNoteListValues(creditNote: CreditNoteList, companyId: String?, entity: String?, customerId: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", creditNote.creditnote_id)
        values.put("transaction_number", creditNote.creditnote_number)
        values.put("balance_formatted", creditNote.balance_formatted)
        values.putAll(transactionListValues(creditNote, companyId, entity, customerId))

        return values
    }

    /**
     * Row for a DeliveryChallanList in customer-scoped lists. It stores the model's raltatra id,
     * number and reference number, followed by the context keys.
     */
    fun raltaTraListValues(raltaTra: DeliveryChallanList, companyId: String?, entity: String?, customerId: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", raltaTra.raltatra_id)
        values.put("transaction_number", raltaTra.raltatra_number)
        values.put("reference_number", raltaTra.reference_number)
        values.putAll(transactionListValues(raltaTra, companyId, entity, customerId))

        return values
    }

    /**
     * Estimate row for customer-scoped lists. Only the id and the number are added to the context
     * keys.
     */
    fun estimateListValues(estimate: EstimateList, companyId: String?, entity: String?, customerId: String?): ContentValues {
        val values = ContentValues()
        values.put("transaction_number", estimate.estimate_number)
        values.put("transaction_id", estimate.estimate_id)
        values.putAll(transactionListValues(estimate, companyId, entity, customerId))

        return values
    }

    /**
     * Expense row for customer-scoped lists. It writes the transactionListValues keys directly
     * from the expense, keeping the same non-empty rule for cust_id, and reuses the account name
     * as the transaction number.
     */
    fun expenseSummaryValues(expense: ExpenseList, companyId: String?, entity: String?, customerId: String?) : ContentValues {
        val values = ContentValues()
        values.put("date_formatted", expense.date_formatted)
        values.put("transaction_number", expense.account_name)
        values.put("transaction_id", expense.expense_id)
        values.put("total_formatted", expense.total_formatted)
        values.put("status_formatted", expense.status_formatted)
        values.put("status", expense.status)
        values.put("companyID", companyId)
        values.put("entity", entity)
        if (!customerId.isNullOrEmpty()) {
            values.put("cust_id", customerId)
        }

        return values
    }

    /**
     * Invoice row for customer-scoped lists: the id, the number and the formatted balance, with
     * the context keys merged last.
     */
    fun invoiceListValues(transaction: InvoiceList, companyId: String?, entity: String?, customerId: String?) : ContentValues {
        val values = ContentValues()
        values.put("transaction_id", transaction.invoice_id)
        values.put("transaction_number", transaction.invoice_number)
        values.put("balance_formatted", transaction.balance_formatted)
        values.putAll(transactionListValues(transaction, companyId, entity, customerId))

        return values
    }

    /**
     * Payment link row for customer-scoped lists, written entirely by hand. The context keys are
     * put directly and cust_id is added last under the usual non-empty rule.
     */
    fun paymentLinkListValues(paymentReceived: PaymentLinksList, companyId: String?, entity: String?, customerId: String?) : ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("entity", entity)
        values.put("transaction_id", paymentReceived.payment_link_id)
        values.put("created_time_formatted", paymentReceived.created_time_formatted)
        values.put("expiry_time_formatted", paymentReceived.expiry_time_formatted)
        // The payment amount is stored in the balance_formatted column so that this row fills the
        // same column as the other customer-scoped rows.
        values.put("balance_formatted", paymentReceived.payment_amount)
        values.put("transaction_number", paymentReceived.payment_link_number)
        values.put("status_formatted", paymentReceived.status_formatted)
        values.put("status", paymentReceived.status)
        if (!customerId.isNullOrEmpty()) {
            values.put("cust_id", customerId)
        }

        return values
    }

    /**
     * Recurring invoice row for customer-scoped lists. The formatted frequency goes into the
     * recurrence_frequency column, and the recurrence name serves as the transaction number.
     */
    fun recurringInvoiceListValues(recurringInvoice: RecurringInvoiceList, companyId: String?, entity: String?, customerId: String?) : ContentValues {
        val values = ContentValues()
        values.put("transaction_id", recurringInvoice.recurring_invoice_id)
        values.put("transaction_number", recurringInvoice.recurrence_name)
        values.put("recurrence_frequency", recurringInvoice.recurrence_frequency_formatted)
        values.put("next_invoice_date_formatted", recurringInvoice.next_invoice_date_formatted)
        values.putAll(transactionListValues(recurringInvoice, companyId, entity, customerId))

        return values
    }

    /**
     * Retainer invoice row for customer-scoped lists: the id, the number and the formatted
     * balance, followed by the context keys.
     */
    fun retainerInvoiceListValues(retainers: RetainerInvoiceList, companyId: String?, entity: String?, customerId: String?) : ContentValues {
        val values = ContentValues()
        values.put("transaction_id", retainers.retainerinvoice_id)
        values.put("transaction_number", retainers.retainerinvoice_number)
        values.put("balance_formatted", retainers.balance_formatted)
        values.putAll(transactionListValues(retainers, companyId, entity, customerId))

        return values
    }

    /**
     * Sales order row for customer-scoped lists.
     */
    fun salesOrderListValues(salesOrder: SalesOrderList, companyId: String?, entity: String?, customerId: String?) : ContentValues {
        val values = ContentValues()
        values.put("transaction_id", salesOrder.salesorder_id)
        values.put("transaction_number", salesOrder.salesorder_number)
        values.put("reference_number", salesOrder.reference_number)
        values.putAll(transactionListValues(salesOrder, companyId, entity, customerId))
        // These are put after the merge but under order_status keys, so the generic status and
        // status_formatted from transactionListValues remain alongside them.
        values.put("order_status", salesOrder.order_status)
        values.put("order_status_formatted", salesOrder.order_status_formatted)

        return values
    }

    /**
     * Sales receipt row for customer-scoped lists. The raw payment_mode value is stored in the
     * payment_mode_formatted column.
     */
    fun salesReceiptListValues(salesReceiptList: SalesReceiptList, companyId: String?, entity: String?, customerId: String?) : ContentValues {
        val values = ContentValues()
        values.put("transaction_id", salesReceiptList.sales_receipt_id)
        values.put("transaction_number", salesReceiptList.receipt_number)
        values.put("payment_mode_formatted", salesReceiptList.payment_mode)
        values.putAll(transactionListValues(salesReceiptList, companyId, entity, customerId))

        return values
    }

    /**
     * Customer contact row: the shared contact keys plus the formatted receivable and
     * unused-credit amounts.
     */
    fun customerListValues(customer: CustomersList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(contactBaseValues(customer, companyId))
        values.put("receivables", customer.outstanding_receivable_amount_formatted)
        values.put("unused_credits_receivables", customer.unused_credits_receivable_amount_formatted)

        return values
    }

    /**
     * Detailed DeliveryChallanList row on top of the base keys. It adds the raltatra id and number
     * and the invoiced status, stored under invoice_status keys.
     */
    fun raltaTraValues(raltaTra: DeliveryChallanList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(raltaTra, companyId))
        values.put("transaction_id", raltaTra.raltatra_id)
        values.put("transaction_number", raltaTra.raltatra_number)
        values.put("invoice_status", raltaTra.invoiced_status)
        values.put("invoice_status_formatted", raltaTra.invoiced_status_formatted)

        return values
    }

    /**
     * Detailed estimate row. It adds the edited-after-sign flag and the client view and email
     * flags to the base keys.
     */
    fun estimateValues(estimates: EstimateList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.putAll(transactionBaseValues(estimates, companyId))
        values.put("transaction_id", estimates.estimate_id)
        values.put("transaction_number", estimates.estimate_number)
        values.put("is_edited_after_sign", estimates.is_edited_after_sign)
        values.put("is_viewed_by_client", estimates.is_viewed_by_client)
        values.put("client_viewed_time_formatted", estimates.client_viewed_time_formatted)
        values.put("is_emailed", estimates.is_emailed)
        values.put("is_viewed_in_mail", estimates.is_viewed_in_mail)

        return values
    }

    /**
     * Builds the row for a transaction that appears in an item's or contact's summary. In the
     * shown code a non-null ContentValues is returned on every path despite the nullable return
     * type.
     */
    fun transactionSummaryValues(transaction: BaseTransactionList, companyId: String?, entity: String?, itemId: String?): ContentValues? {
        val values = ContentValues()
        values.put("date_formatted", transaction.date_formatted)
        values.put("status_formatted", transaction.status_formatted)
        values.put("contact_name", transaction.contact_name)
        values.put("status", transaction.status)

        values.put("companyID", companyId)

        // The three item price and quantity columns and item_id are written only when itemId is
        // non-empty. For example, a null itemId yields just the date, status, contact, companyID
        // and entity keys.
        if(!itemId.isNullOrEmpty()) {
            values.put("item_id", itemId)
            values.put("item_price_formatted", transaction.item_price_formatted)
            values.put("item_quantity_formatted", transaction.item_quantity_formatted)
            values.put("item_total_price_formatted", transaction.item_total_price_formatted)
        }

        values.put("entity", entity)

        return values
    }

    /**
     * Item row built on its own. The formatted stock, sales rate and purchase rate go into the
     * available_stock, sales_price and purchase_price columns, and the flags are copied as the
     * model gives them.
     */
    fun itemValues(item: ItemsList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("item_id", item.item_id)
        values.put("item_name", item.name)
        values.put("sku", item.sku)
        values.put("available_stock", item.stock_on_hand_formatted)
        values.put("status", item.status)
        values.put("unit", item.unit)
        values.put("is_combo_product", item.is_combo_product)
        values.put("image_document_id", item.image_document_id)
        values.put("sales_price", item.sales_rate_formatted)
        values.put("purchase_price", item.purchase_rate_formatted)
        values.put("can_be_sold", item.can_be_sold)
        values.put("can_be_purchased", item.can_be_purchased)
        values.put("track_inventory", item.track_inventory)
        values.put("combo_type", item.combo_type)
        values.put("combo_type_formatted", item.combo_type_formatted)

        return values
    }

    /**
     * Detailed payment link row. Unlike the list version, it formats the raw expiry_time with
     * DateUtil.formatDisplayDate and stores the customer id and name.
     */
    fun paymentLinkValues(paymentLinks: PaymentLinksList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("payment_link_id", paymentLinks.payment_link_id)
        values.put("customer_name", paymentLinks.customer_name)
        values.put("payment_link_number", paymentLinks.payment_link_number)
        values.put("expiry_time_formatted", DateUtil.formatDisplayDate(paymentLinks.expiry_time))
        values.put("payment_amount", paymentLinks.payment_amount)
        values.put("status", paymentLinks.status)
        values.put("status_formatted", paymentLinks.status_formatted)
        values.put("customer_id", paymentLinks.customer_id)

        return values
    }

    /**
     * Detailed payment received row. The date is formatted from the raw value, and the formatted
     * payment mode is stored under payment_mode.
     */
    fun paymentReceivedValues(paymentReceived: PaymentReceivedList, companyId: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyId)
        values.put("payment_id", paymentReceived.payment_id)
        values.put("customer_name", paymentReceived.customer_name)
        values.put("invoice_numbers", paymentReceived.invoice_numbers)
        values.put("date_formatted", DateUtil.formatDisplayDate(paymentReceived.date))
        values.put("amount_formatted", paymentReceived.amount_formatted)
        values.put("payment_mode", paymentReceived.payment_mode_formatted)
        // A null einvoice_details puts NULL into both e-invoice columns instead of leaving them
        // out.
        values.put("einvoice_status", paymentReceived.einvoice_details?.status)
        values.put("einvoice_status_formatted", paymentReceived.einvoice_details?.status_formatted)
        // payment_type is added only when non-null. Without it, an update keeps the stored
        // payment_type and an insert falls back to the column default.
        if (paymentReceived.payment_type != null) {
            values.put("payment_type", paymentReceived.payment_type)
        }

        return values
    }

    /**
     * Detailed invoice row. It is built in a working set and then copied into the returned object,
     * so that date_formatted can be replaced as the final step.
     */
    fun invoiceValues(invoice: InvoiceList, companyId: String?): ContentValues {
        val contentValues = ContentValues()
        // The working set collects the base keys and all invoice-specific keys before the copy
        // below.
        val values = ContentValues()
        values.putAll(transactionBaseValues(invoice, companyId))
        values.put("transaction_id", invoice.invoice_id)
        values.put("transaction_number", invoice.invoice_number)
        values.put("einvoice_status", invoice.einvoice_details?.status)
        values.put("einvoice_status_formatted", invoice.einvoice_details?.status_formatted)
        values.put("einvoice_expiry_in_days", invoice.einvoice_details?.push_expiry_days)
        values.put("invoice_type", invoice.type)
        values.put("is_edited_after_sign", invoice.is_edited_after_sign)
        values.put("due_days", invoice.due_days)
        values.put("balance_formatted", invoice.balance_formatted)
        values.put("balance", invoice.balance)
        values.put("is_viewed_by_client", invoice.is_viewed_by_client)
        values.put("client_viewed_time_formatted", invoice.client_viewed_time_formatted)
        values.put("is_emailed", invoice.is_emailed)
        values.put("is_viewed_in_mail", invoice.is_viewed_in_mail)

        // Copying first and putting afterward ensures the created time replaces the date that
        // transactionBaseValues formatted from transaction.date. Reversing the two steps would
        // keep the transaction date instead.
        contentValues.putAll(values)
        // The date column holds the invoice's created time here
        contentValues.put("date_formatted", invoice.created_time_formatted)

        return contentValues
    }

}
