/*
 * Checks filterModuleFields, which finds the module field a layout item names and returns it with
 * only the table lines and options the layout lists. Fields, lines and options are each matched by
 * either of their two ids, and an unknown field gives null.
 */
package custommodule.common.ui

import app.response.CustomFieldItem
import customtable.model.BaseField2
import customtable.model.CustomField2
import customtable.model.CustomTableFieldDetails
import customtable.model.FieldOptionDetailRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A custom module field narrowed to the table lines and options a layout lists (filterModuleFields). */
class FieldFilterTest {
    /**
     * The layout's field sits one level down in customField, with elements naming table lines and
     * options naming options by id.
     */
    private fun layoutItem(fieldId: String?, elements: List<String>?, options: List<String>?) = CustomFieldItem(
        customField = CustomFieldItem(
            fieldId = fieldId,
            elements = elements?.map { BaseField2(it) },
            options = options?.map { BaseField2(it) },
        )
    )

    /**
     * The table has no fieldId, so only its customFieldId f2 can match; c2 and o2 carry their id
     * in the other property to exercise both lookups.
     */
    private val table = CustomField2(
        apiName = "cf_table",
        fieldId = null,
        customFieldId = "f2",
        linesRef = listOf(
            CustomTableFieldDetails(fieldId = "c1", label = "Qty"),
            CustomTableFieldDetails(customFieldId = "c2", label = "Rate"),
            CustomTableFieldDetails(fieldId = "c3", label = "Note"),
        ),
        optionsRef = listOf(FieldOptionDetailRecord(optionId = "o1"), FieldOptionDetailRecord(id = "o2"), FieldOptionDetailRecord(optionId = "o3")),
    )
    private val fields = listOf(CustomField2(apiName = "cf_other", fieldId = "f1"), table)

    @Test
    fun fieldIsFoundByItsIdOrCustomFieldIdAndKeepsOnlyTheListedLinesAndOptions() {
        // Layout f2 lists lines c2, c3 and options o1, o2, so Qty and o3 are dropped while Rate
        // and Note are kept.
        val narrowed = filterModuleFields(fields, layoutItem("f2", listOf("c2", "c3"), listOf("o1", "o2")))!!

        assertEquals("cf_table", narrowed.apiName)
        assertEquals(listOf("Rate", "Note"), narrowed.linesRef!!.map { it.label })
        assertEquals(listOf(FieldOptionDetailRecord(optionId = "o1"), FieldOptionDetailRecord(id = "o2")), narrowed.optionsRef)
    }

    @Test
    fun unknownFieldGivesNullAndALayoutListingNothingDropsEveryLineAndOption() {
        assertNull(filterModuleFields(fields, layoutItem("f9", listOf("c1"), listOf("o1"))))

        // Null elements and empty options both leave the table with empty lists rather than its
        // full ones.
        val bare = filterModuleFields(fields, layoutItem("f2", null, emptyList()))!!
        assertEquals(emptyList<CustomTableFieldDetails>(), bare.linesRef)
        assertEquals(emptyList<FieldOptionDetailRecord>(), bare.optionsRef)
        // A field without table lines keeps none rather than an empty list.
        assertNull(filterModuleFields(fields, layoutItem("f1", listOf("c1"), null))!!.linesRef)
    }
}
