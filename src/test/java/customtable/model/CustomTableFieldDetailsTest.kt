/*
 * Checks getValueString on one value of each shape: numbers and booleans give their plain text, an
 * array gives its compact JSON, and a missing value gives null.
 */
package customtable.model

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a custom table cell's stored value is turned into text (getValueString). */
class CustomTableFieldDetailsTest {
    @Test
    fun primitivesGiveTheirTextStructuresTheirJsonAndAQuotedEmptyStringOrNoValueGivesNull() {
        assertEquals("12.5", CustomTableFieldDetails(value = JsonPrimitive(12.5)).getValueString())
        assertEquals("true", CustomTableFieldDetails(value = JsonPrimitive(true)).getValueString())
        assertEquals("", CustomTableFieldDetails(value = JsonPrimitive("")).getValueString())
        val multi = JsonArray().apply { add("Red"); add("Blue") }
        assertEquals("[\"Red\",\"Blue\"]", CustomTableFieldDetails(value = multi).getValueString())
        // A string made of just two quote marks counts as no value and gives null, while the truly
        // empty string above gives empty text.
        assertNull(CustomTableFieldDetails(value = JsonPrimitive("\"\"")).getValueString())
        assertNull(CustomTableFieldDetails(value = null).getValueString())
    }
}
