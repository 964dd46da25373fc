/*
 * Runs convertEntries twice over one authorities map. The first call fills the map with the first
 * code seen for each tax name and gives one row per component. The second call reuses the filled
 * map, so SGST arriving with a different code throws.
 */
package tax.calculator

import com.zoho.finance.entity.calculator.exception.CalculatorException
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import tax.calculator.model.TaxComponent

/** Tax components turned into calculator rows: one tax code per tax name. */
class TaxRowBuilderTest {
    private fun component(name: String, code: String, percent: String) = TaxComponent().apply {
        taxName = name
        taxCode = code
        taxType = "tax"
        taxPercent = BigDecimal(percent)
    }

    @Test
    fun aTaxNameKeepsTheFirstCodeAndAnotherCodeForItAbortsTheConversion() {
        val authorities = HashMap<String, String>()
        val rows = TaxRowBuilder.convertEntries(
            arrayListOf(component("CGST", "c1", "9"), component("SGST", "s1", "9"), component("CGST", "c1", "9")), authorities)

        // The rows keep the input order, and the repeated CGST component still gives its own row.
        assertEquals(listOf("CGST", "SGST", "CGST"), rows.map { it.taxName })
        assertEquals(mapOf("CGST" to "c1", "SGST" to "s1"), authorities)

        val e = assertThrows(CalculatorException::class.java) {
            TaxRowBuilder.convertEntries(arrayListOf(component("SGST", "s2", "9")), authorities)
        }
        assertEquals("CE-0017", e.errorCode)
    }
}
