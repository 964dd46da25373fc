/*
 * Declares the Room contract for transporter rows: a bulk insert that replaces conflicting rows, a
 * substring search within one organization, and a per-organization listing that puts a chosen
 * transporter first.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

@Dao
interface TransporterDao {

@Insert(onConflict = OnConflictStrategy.REPLACE)
suspend fun insertTransporters(list: List<TransportersDetails>)

@Query(
    "\n        SELECT * FROM Transporters \n        WHERE (transporterRegistrationID LIKE '%' || :searchText || '%' OR\n" +
            "              transporterName LIKE '%' || :searchText || '%')\n              AND organizationID = :orgId"
)
suspend fun searchTransporters(
    searchText: String,
    orgId: String
): List<TransportersDetails>


/**
 * A null selectedId makes the CASE comparison NULL, so every row sorts by transporterID alone.
 */
@Query(
    " \n    SELECT * \n    FROM Transporters \n    WHERE organizationID = :orgId\n    ORDER BY \n" +
            "        CASE WHEN transporterID = :selectedId THEN 0 ELSE 1 END,\n        transporterID \n        "
)
suspend fun getTransportersSorted(
    orgId: String,
    selectedId: String?
): List<TransportersDetails>
}
