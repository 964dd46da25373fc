/*
 * Checks AddressSearchQuery against an in-memory SQLite Address table. Four rows are inserted,
 * then three searches are run with a text, a report name and an organization, and their results
 * are compared by addressId.
 */
package app.address3

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressSearchQueryTest {
    @Test
    fun searchMatchesAnyAddressFieldWithinOneOrganizationAndAddressType() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL(
            "CREATE TABLE Address (id INTEGER, address TEXT, addressId TEXT, attention TEXT, city TEXT, companyName TEXT, country TEXT, " +
                "countryCode TEXT, fax TEXT, phone TEXT, state TEXT, stateCode TEXT, street2 TEXT, zip TEXT, organizationID TEXT, reportName TEXT, deletedAddressId TEXT)"
        )
        // Each row holds id, addressId, city, state, zip, organization and report name. a3 differs
        // from a1 only in organization, and a4 only in report name.
        val rows = listOf(
            listOf(1, "a1", "Austin", "TX", "73301", "org1", "billing"),
            listOf(2, "a2", "Dallas", "TX", "75001", "org1", "billing"),
            listOf(3, "a3", "Austin", "TX", "73301", "org2", "billing"),
            listOf(4, "a4", "Austin", "TX", "73301", "org1", "shipping"),
        )
        for (r in rows) {
            connection.prepare(
                "INSERT INTO Address VALUES (?, '', ?, '', ?, '', 'USA', 'US', '', '', ?, '', '', ?, ?, ?, NULL)"
            ).use { statement ->
                statement.bindLong(1, (r[0] as Int).toLong())
                // Placeholder 1 is the id, so row values 1 to 6 go to placeholders 2 to 7. These
                // are addressId, city, state, zip, organizationID and reportName.
                for (i in 1..6) statement.bindText(i + 1, r[i] as String)
                statement.step()
            }
        }

        // "ust" is part of "Austin", so a partial match counts. a3 and a4 are left out by
        // organization and report name.
        assertEquals(listOf("a1"), AddressSearchQuery("ust", "billing", "org1").invoke(connection).map { it.addressId })
        // Both org1 billing rows have state TX and come back in the order a1, a2.
        assertEquals(listOf("a1", "a2"), AddressSearchQuery("TX", "billing", "org1").invoke(connection).map { it.addressId })
        // With a null report name, the query returns no rows at all.
        assertEquals(emptyList<String>(), AddressSearchQuery("Austin", null, "org1").invoke(connection))
        connection.close()
    }
}
