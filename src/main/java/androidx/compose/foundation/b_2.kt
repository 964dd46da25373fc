/*
 * Runs one of four lambda bodies, chosen by caseIndex, over two captured values, first and second,
 * with the invoked argument as value. Case 4 reads every expense line item row for an organization
 * from an SQLite connection and maps each row to an entity. Case 5 upserts tax registration
 * entities through a DAO adapter. Case 6 decides whether a contact person is not yet selected and
 * removes that person's view. Any other index binds the two captures as text parameters of a
 * statement. The connection or statement comes from the caller, but case 4 closes the statement it
 * prepares itself.
 */
package androidx.compose.foundation

import androidx.room.util.getColumnIndexOrThrow
import android.view.View

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.google.gson.reflect.TypeToken

import app.databinding.ContactListHolder

import app.contactselect.CommunicationSelector

import app.billing.dao.ExpenseLineItemDaoImpl

import app.billing.model.ExpenseLineItemEntity

import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao_Impl

// Two-capture lambda holder; caseIndex selects which lambda body runs.
class b_2(@JvmField val caseIndex: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            4 -> {
                val organizationId = first as String
                val dao = second as ExpenseLineItemDaoImpl
                val connection = value as SQLiteConnection
                // The query selects every column, so each column index is then resolved by name
                // rather than by position, and getColumnIndexOrThrow throws if a named column is
                // missing from the result.
                val statement = connection.prepare("\n        SELECT *\n        FROM expense_line_item\n        WHERE organizationID = ?\n        ")
                try {
                    // SQLite parameter indexes start at 1, so index 1 binds the single ?
                    // placeholder.
                    statement.bindText(1, organizationId)
                    val columnIndexOfOrganizationId = getColumnIndexOrThrow(statement, "organizationID")
                    val columnIndexOfLineItemId = getColumnIndexOrThrow(statement, "line_item_id")
                    val columnIndexOfAccountId = getColumnIndexOrThrow(statement, "account_id")
                    val columnIndexOfAccountName = getColumnIndexOrThrow(statement, "account_name")
                    val columnIndexOfAmount = getColumnIndexOrThrow(statement, "amount")
                    val columnIndexOfTaxId = getColumnIndexOrThrow(statement, "tax_id")
                    val columnIndexOfTaxNameFormatted = getColumnIndexOrThrow(statement, "tax_name_formatted")
                    val columnIndexOfReverseChargeTaxId = getColumnIndexOrThrow(statement, "reverse_charge_tax_id")
                    val columnIndexOfReverseChargeTaxNameFormatted = getColumnIndexOrThrow(statement, "reverse_charge_tax_name_formatted")
                    val columnIndexOfTaxCategoryCode = getColumnIndexOrThrow(statement, "taxCategoryCode")
                    val columnIndexOfTaxCategoryName = getColumnIndexOrThrow(statement, "taxCategoryName")
                    val columnIndexOfDescription = getColumnIndexOrThrow(statement, "description")
                    val columnIndexOfTelriFen = getColumnIndexOrThrow(statement, "reporting_tags")
                    val columnIndexOfItcEligibility = getColumnIndexOrThrow(statement, "itc_eligibility")
                    val columnIndexOfProductType = getColumnIndexOrThrow(statement, "product_type")
                    val columnIndexOfTaxExemptionCode = getColumnIndexOrThrow(statement, "tax_exemption_code")
                    val columnIndexOfTaxExemptionId = getColumnIndexOrThrow(statement, "tax_exemption_id")
                    val result = ArrayList<ExpenseLineItemEntity>()
                    // step() returns false once the rows run out, so an organization with no rows
                    // yields an empty list.
                    while (statement.step()) {
                        val tmpOrganizationId = statement.getText(columnIndexOfOrganizationId)
                        // line_item_id maps to a nullable Long, so a NULL column gives null rather
                        // than 0; only this column, reporting_tags, itc_eligibility and
                        // product_type are checked with isNull before they are read.
                        val tmpLineItemId: Long? = if (statement.isNull(columnIndexOfLineItemId)) null else statement.getLong(columnIndexOfLineItemId)
                        val tmpAccountId = statement.getText(columnIndexOfAccountId)
                        val tmpAccountName = statement.getText(columnIndexOfAccountName)
                        val tmpAmount = statement.getText(columnIndexOfAmount)
                        val tmpTaxId = statement.getText(columnIndexOfTaxId)
                        val tmpTaxNameFormatted = statement.getText(columnIndexOfTaxNameFormatted)
                        val tmpReverseChargeTaxId = statement.getText(columnIndexOfReverseChargeTaxId)
                        val tmpReverseChargeTaxNameFormatted = statement.getText(columnIndexOfReverseChargeTaxNameFormatted)
                        val tmpTaxCategoryCode = statement.getText(columnIndexOfTaxCategoryCode)
                        val tmpTaxCategoryName = statement.getText(columnIndexOfTaxCategoryName)
                        val tmpDescription = statement.getText(columnIndexOfDescription)
                        val tmpTelriFenJson: String? = if (statement.isNull(columnIndexOfTelriFen)) null else statement.getText(columnIndexOfTelriFen)
                        // The serializer held by the DAO's converter turns the stored
                        // reporting_tags JSON text back into a list.
                        val converter = dao.converter
                        // Blank or missing JSON yields no list, which is rejected below.
                        val tmpTelriFen: List<SelectedReportingTag>? =
                            if (tmpTelriFenJson != null && !tmpTelriFenJson.isBlank()) {
                                // An anonymous TypeToken subclass keeps the generic element type
                                // at runtime, so the JSON array is parsed into
                                // SelectedReportingTag objects rather than untyped maps.
                                val type = object : TypeToken<List<SelectedReportingTag>>() {}.type
                                converter.serializer.fromJson<List<SelectedReportingTag>>(tmpTelriFenJson, type)
                            } else {
                                null
                            }
                        // fromJson can also return null, e.g. for the literal JSON text null, and
                        // this check rejects that case as well.
                        if (tmpTelriFen == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.zoho.invoice.modules.telriFen.kotlin.`data`.network.model.SelectedReportingTag>', but it was NULL.")
                        }
                        val tmpItcEligibility: String? = if (statement.isNull(columnIndexOfItcEligibility)) null else statement.getText(columnIndexOfItcEligibility)
                        val tmpProductType: String? = if (statement.isNull(columnIndexOfProductType)) null else statement.getText(columnIndexOfProductType)
                        val tmpTaxExemptionCode = statement.getText(columnIndexOfTaxExemptionCode)
                        val tmpTaxExemptionId = statement.getText(columnIndexOfTaxExemptionId)
                        // The arguments are positional, so a new column needs its value inserted
                        // at the matching constructor position.
                        result.add(ExpenseLineItemEntity(tmpOrganizationId, tmpLineItemId, tmpAccountId, tmpAccountName, tmpAmount, tmpTaxId, tmpTaxNameFormatted, tmpReverseChargeTaxId, tmpReverseChargeTaxNameFormatted, tmpTaxCategoryCode, tmpTaxCategoryName, tmpDescription, tmpTelriFen, tmpItcEligibility, tmpProductType, tmpTaxExemptionCode, tmpTaxExemptionId))
                    }
                    return result
                } finally {
                    // Closing in finally releases the statement whether mapping succeeds or a
                    // column lookup or the reporting tag check throws.
                    statement.close()
                }
            }
            5 -> {
                val dao = first as TaxRegistrationDao_Impl
                val entities = second as Iterable<Nothing>
                val connection = value as SQLiteConnection
                // The upsert adapter inserts each entity or updates the existing row on conflict,
                // using the caller's connection.
                dao.__upsertAdapterOfTaxRegistrationEntity.upsert(connection, entities)
                Unit
            }
            6 -> {
                val selectedPersons = first as ArrayList<*>?
                val communicationSelector = second as CommunicationSelector
                val contactPerson = value as ContactPerson
                // A null selection list makes the lambda return false without touching any view.
                if (selectedPersons == null) {
                    return false
                }
                if (!selectedPersons.isEmpty()) {
                    // If any ContactPersonSelector already carries this person's id, the lambda
                    // returns false at once and leaves the view alone.
                    for (selector in selectedPersons) {
                        if ((selector as ContactPersonSelector).contactPersonId == contactPerson.contact_person_id) {
                            return false
                        }
                    }
                }
                var contactPersonId = contactPerson.contact_person_id
                // A null id becomes the empty string, which skips the view lookup below, so null
                // is what gets passed to removeView.
                if (contactPersonId == null) {
                    contactPersonId = ""
                }
                val binding: ContactListHolder? = communicationSelector.binding
                val root = binding?.root
                // The view id is the integer value of the id's last seven characters, e.g.
                // "1234567890" gives "4567890" and looks up view 4567890; a tail that is not
                // numeric makes parseInt throw NumberFormatException.
                val viewToDelete: View? = if (contactPersonId.isEmpty()) null else root?.findViewById<View>(Integer.parseInt(contactPersonId.takeLast(7)))
                if (binding != null) {
                    binding.root?.removeView(viewToDelete)
                }
                // true means the person was not in the selection, after any matching view has been
                // removed.
                true
            }
            else -> {
                // Both captures are cast to String, and first fills parameter 1 while second fills
                // parameter 2.
                val statement = value as SQLiteStatement
                statement.bindText(1, first as String)
                statement.bindText(2, second as String)
                Unit
            }
        }
    }
}
