/*
 * Maps an entity type to the key of its sub-type list, and builds the spinner items for a list
 * key. resolveSubType returns "invoice_sub_type", "credit_note_sub_type" or
 * "delivery_challan_sub_type", and buildSpinnerItems has a branch for each of these keys plus
 * "doc_type", so its result can be passed straight in. AutoCompleteState is a separate holder for
 * the state of an auto-complete field.
 */
package app.ewaybill

import android.content.Context
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.model.EWayBillCommonSpinnerObj

object SubTypeHelper {

    /**
     * Every property is nullable and has a default, so AutoCompleteState() gives an empty entity,
     * no icon, a colour of 0 and an unchanged flag.
     */
    data class AutoCompleteState(
        val entity: String? = "",
        val icon: Int? = null,
        val backGroundColor: Int? = 0,
        val isFieldUpdated: Boolean? = false,
    )

    @JvmStatic
    fun Context.resolveSubType(entityType: String?): String {
        /**
         * Each branch reads its string resource at call time and compares it with entityType, so
         * matching depends on those resource values. A null or unrecognised entity type falls
         * through to "invoice_sub_type".
         */
        return when (entityType) {
            getString(R.string.constant_entity_invoice) -> "invoice_sub_type"
            getString(R.string.constant_entity_creditnote) -> "credit_note_sub_type"
            // For example, an entityType equal to the constant_entity_raltatra string returns
            // "delivery_challan_sub_type".
            getString(R.string.constant_entity_raltatra) -> "delivery_challan_sub_type"
            else -> "invoice_sub_type"
        }
    }

    /**
     * A new ArrayList is built on each call, so a caller can change it without affecting later
     * calls.
     */
    @JvmStatic
    fun buildSpinnerItems(context: Context, type: String): ArrayList<EWayBillCommonSpinnerObj> {
        // The lists hold 3 items for "doc_type", 3 for invoices, 2 for credit notes and 7 for
        // delivery challans. The SKD item appears in both the invoice and delivery-challan lists.
        // Any other type gives an empty list, not an error.
        return when (type) {
            // doc_type --> the entity types (invoice/credit note/delivery challan)
            "doc_type" -> arrayListOf(
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.constant_entity_invoice),
                    context.getString(R.string.zb_home_invoices)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.constant_entity_creditnote),
                    context.getString(R.string.zb_creditnotes_entity_name)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.constant_entity_raltatra),
                    context.getString(R.string.delivery_challans)
                )
            )

            // invoice_sub_type --> supply, export, SKD
            "invoice_sub_type" -> arrayListOf(
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.transaction_sub_type_supply_key),
                    context.getString(R.string.transaction_sub_type_supply)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.transaction_sub_type_export_key),
                    context.getString(R.string.transaction_sub_type_export)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.transaction_sub_type_skd_key),
                    context.getString(R.string.skd)
                )
            )

            // credit_note_sub_type
            "credit_note_sub_type" -> arrayListOf(
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.salesreturn_key),
                    context.getString(R.string.salesreturn)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.jobworkreturns_key),
                    context.getString(R.string.jobworkreturns)
                )
            )

            // delivery_challan_sub_type
            "delivery_challan_sub_type" -> arrayListOf(
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.jobwork_key),
                    context.getString(R.string.jobwork)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.transaction_sub_type_skd_key),
                    context.getString(R.string.skd)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.recipientnotknown_key),
                    context.getString(R.string.recipientnotknown)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.forownuse_key),
                    context.getString(R.string.forownuse)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.exhibitionorfairs_key),
                    context.getString(R.string.exhibitionorfairs)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.linesales_key),
                    context.getString(R.string.linesales)
                ),
                EWayBillCommonSpinnerObj(
                    context.getString(R.string.others),
                    context.getString(R.string.zb_others)
                )
            )

            else -> ArrayList()
        }
    }
}
