/*
 * Checks that the tax adjustment preference converts between sent names, stored numeric codes and
 * enum entries, and that every failed lookup throws CalculatorException with error code CE-0005.
 */
package com.zoho.finance.entity.calculator.enums

import com.zoho.finance.entity.calculator.exception.CalculatorException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The organization's tax adjustment preference, as stored (code) and as sent (name). */
class TaxAdjustmentPrefTest {
    @Test
    fun namesAndCodesMapBothWaysAndAnythingElseIsRejectedWithCE0005() {
        assertEquals(TaxAdjustmentPref.LINE_ITEM_APPORTION_ADJUSTMENT, TaxAdjustmentPref.get("apportion"))
        assertEquals("first_line_item", TaxAdjustmentPref.getName(3))
        assertEquals(1, TaxAdjustmentPref.getValue("last_line_item"))

        // Name lookup is case-sensitive, so "Apportion" fails where "apportion" succeeds; code 4
        // and "none" have no entry at all.
        for (bad in listOf({ TaxAdjustmentPref.get("Apportion") }, { TaxAdjustmentPref.getName(4) }, { TaxAdjustmentPref.getValue("none") })) {
            assertEquals("CE-0005", assertThrows(CalculatorException::class.java) { bad() }.errorCode)
        }
    }
}
