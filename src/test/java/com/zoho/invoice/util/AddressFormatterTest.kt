/*
 * Checks the address formatter's three text layouts and its emptiness test against fixed
 * addresses, comparing exact strings including separators and newlines.
 */
package com.zoho.invoice.util

import com.zoho.invoice.model.settings.misc.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressFormatterTest {
    /**
     * Builds an Address with only the given parts set; the street goes into streetOne and every
     * omitted part stays null.
     */
    private fun address(street: String? = null, city: String? = null, state: String? = null, zip: String? = null, country: String? = null, phone: String? = null) =
        Address().apply {
            streetOne = street; this.city = city; this.state = state; this.zip = zip; this.country = country; this.phone = phone
        }

    @Test
    fun multilineJoinsZipToStateOrGivesItItsOwnLine() {
        // Each present part ends with a newline; a state takes the zip after " - ", and with no
        // state the zip stands on its own line.
        assertEquals("1 Main St\nAustin\nTX - 73301\nUSA\n", AddressFormatter.toMultilineString(address("1 Main St", "Austin", "TX", "73301", "USA")))
        assertEquals("Austin\n73301\n", AddressFormatter.toMultilineString(address(city = "Austin", zip = "73301")))
        assertEquals("", AddressFormatter.toMultilineString(null))
    }

    @Test
    fun commaSeparatedDropsZipWithoutPlaceAndEndsOnNoSeparator() {
        // In this layout the zip follows the country after " - "; with only a street and a zip,
        // the zip is dropped and no separator trails the street.
        assertEquals("1 Main St, \nAustin, TX,\nUSA - 73301", AddressFormatter.toCommaSeparated(address("1 Main St", "Austin", "TX", "73301", "USA")))
        assertEquals("1 Main St", AddressFormatter.toCommaSeparated(address("1 Main St", zip = "73301")))
    }

    @Test
    fun fullTextPutsPhoneLastAndAPhoneOnlyAddressIsJustTheNumber() {
        assertEquals("Austin, TX\nUSA - 73301\n555", AddressFormatter.toFullTextWithPhone(address(city = "Austin", state = "TX", zip = "73301", country = "USA", phone = "555")))
        assertEquals("555", AddressFormatter.toFullTextWithPhone(address(phone = "555")))
    }

    @Test
    fun blankFieldsCountAsEmpty() {
        assertTrue(AddressFormatter.isAddressEmpty(address(street = "  ", city = "")))
        assertTrue(AddressFormatter.isAddressEmpty(null))
        assertFalse(AddressFormatter.isAddressEmpty(address(zip = "73301")))
    }
}
