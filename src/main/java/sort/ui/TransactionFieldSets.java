/*
 * Fixed read-only sets of field keys and value-type words, grouped into dates, names, amounts,
 * document numbers and generic types. Callers test membership to classify a field; because setOf
 * drops duplicates, a repeated entry would count once.
 */
package sort.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TransactionFieldSets {

    @NotNull
    public static final Set<String> dateFieldNames = SetsKt.setOf(new String[]{"created_time", "last_modified_time", "date", "delivery_date", "due_date", "last_sent_date", "next_invoice_date", "log_date", "next_bill_date", "receive_date", "count_date"});

    @NotNull
    public static final Set<String> nameFieldNames = SetsKt.setOf(new String[]{"customer_name", "project_name", "payment_mode", "vendor_name", "name", "account_name", "paid_through_account_name", "recurrence_name", "task_name", "user_name", "company_name", "file_name", "uploaded_by"});

    /**
     * Membership does not mean a value is numeric, because sku and hsn_or_sac are listed here too.
     */
    @NotNull
    public static final Set<String> amountFieldNames = SetsKt.setOf(new String[]{"total", "balance", "rate", "amount", "unused_amount", "sku", "stock_on_hand", "hsn_or_sac", "purchase_rate", "outstanding_payable_amount", "outstanding_receivable_amount"});

    @NotNull
    public static final Set<String> numberFieldNames = SetsKt.setOf(new String[]{"creditnote_number", "transfer_order_number", "salesorder_number", "reference_number", "payment_number", "purchaseorder_number", "estimate_number", "bill_number", "salesreturn_number", "retainerinvoice_number", "picklist_number", "vendor_credit_number", "receipt_number", "raltatra_number", "invoice_number"});

    /**
     * "date" is also in dateFieldNames, so a field named date matches both sets and the order in
     * which a caller checks them decides its kind.
     */
    @NotNull
    public static final Set<String> dateTimeFieldNames = SetsKt.setOf(new String[]{"date", "date_time"});

    /**
     * This set and the next hold plain type words such as string or decimal, not underscored field
     * keys.
     */
    @NotNull
    public static final Set<String> stringFieldNames = SetsKt.setOf("string");

    /**
     * "amount" is also in amountFieldNames, so the two sets overlap on that word.
     */
    @NotNull
    public static final Set<String> numericFieldNames = SetsKt.setOf(new String[]{"phone", "number", "decimal", "amount", "percent"});
}
