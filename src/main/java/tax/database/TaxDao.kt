/*
 * Each of the four tables has an upsert, a read filtered to one organization and a clear. An
 * upsert inserts new rows and updates those whose primary key already exists. A read returns an
 * empty list when the organization has no rows. The clear queries have no organization filter, so
 * they empty the table for every organization held on the device.
 */
package tax.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import entity.Tax
import entity.TaxExemption
import entity.TaxGroupDetail
import entity.TaxTreatment

/** The organization's taxes, tax group members, exemptions and treatments kept on the device. */
@Dao
interface TaxDao {
    @Upsert
    suspend fun upsertTaxes(taxList: ArrayList<Tax>)

    @Upsert
    suspend fun upsertTaxGroupDetails(taxGroupDetailList: ArrayList<TaxGroupDetail>)

    @Upsert
    suspend fun upsertTaxExemptions(taxExemptionList: ArrayList<TaxExemption>)

    @Upsert
    suspend fun upsertTaxTreatments(taxTreatmentList: ArrayList<TaxTreatment>)

    @Query("SELECT * FROM tax WHERE organizationID = :organizationID")
    suspend fun getTaxes(organizationID: String): List<Tax>

    @Query("SELECT * FROM tax_group_detail WHERE organizationID = :organizationID")
    suspend fun getTaxGroupDetails(organizationID: String): List<TaxGroupDetail>

    @Query("SELECT * FROM tax_exemption WHERE organizationID = :organizationID")
    suspend fun getTaxExemptions(organizationID: String): List<TaxExemption>

    @Query("SELECT * FROM tax_treatment WHERE organizationID = :organizationID")
    suspend fun getTaxTreatments(organizationID: String): List<TaxTreatment>

    /**
     * Upsert alone never removes rows that a newer list leaves out; clearing first and then
     * upserting replaces a table's content.
     */
    @Query("DELETE FROM tax")
    suspend fun clearTaxes()

    @Query("DELETE FROM tax_group_detail")
    suspend fun clearTaxGroupDetails()

    @Query("DELETE FROM tax_exemption")
    suspend fun clearTaxExemptions()

    @Query("DELETE FROM tax_treatment")
    suspend fun clearTaxTreatments()
}
