/*
 * Declares the Room queries over the Address table: a bulk upsert, a lookup by address id and
 * report name, a substring search, a delete by address id, and a listing that puts one chosen
 * address first.
 */
package app.address3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.invoice.address.dataclass.AddressCache

@Dao
interface AddressDao {

    /**
     * REPLACE means a row that clashes on a unique key is removed, and the new one is written in
     * its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddresses(addresses: ArrayList<AddressCache>)

    @Query("SELECT * FROM Address WHERE addressId =:addressID AND reportName = :reportName")
    suspend fun findByAddressIdAndReport(addressID: String, reportName: String): AddressCache?

    @Query(
        """
        SELECT * FROM Address 
        WHERE (attention LIKE '%' || :searchText || '%' OR
              city LIKE '%' || :searchText || '%' OR
              country LIKE '%' || :searchText || '%' OR
              state LIKE '%' || :searchText || '%' OR
              street2 LIKE '%' || :searchText || '%' OR
              zip LIKE '%' || :searchText || '%') AND reportName = :addressType AND organizationID = :orgId
    """
    )
    /**
     * A row matches when searchText appears anywhere in any of the six fields. A null addressType
     * compares reportName = NULL, which SQL never treats as true, so no rows come back.
     */
    suspend fun searchAddresses(
        searchText: String, addressType: String?, orgId: String
    ): List<AddressCache>

    @Query("DELETE FROM Address WHERE addressId = :addressID")
    suspend fun deleteAddressById(addressID: String): Int

    /**
     * The row whose addressId equals selectedAddress gets sort key 0 and comes first, and the rest
     * follow by addressId. A null selectedAddress makes the CASE fall to 1 for every row, which
     * gives plain addressId order.
     */
    @Query(
        """
    SELECT * 
    FROM Address 
    WHERE reportName = :reportName AND organizationID = :orgId
    ORDER BY 
        CASE WHEN addressId = :selectedAddress THEN 0 ELSE 1 END, 
        addressId
    """
    )
    suspend fun findSortedAddresses(
        reportName: String, orgId: String, selectedAddress: String?
    ): List<AddressCache>
}
