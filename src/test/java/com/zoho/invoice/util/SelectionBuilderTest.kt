package com.zoho.invoice.util

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectionBuilderTest {
    @Test
    fun clausesCombineWithAndAndSelectRowsOnSQLite() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE items (name TEXT, status TEXT, stock INTEGER)")
        for ((name, status, stock) in listOf(Triple("Pen", "active", 5), Triple("Ink", "inactive", 9), Triple("Pad", "active", 0))) {
            db.execSQL("INSERT INTO items VALUES (?, ?, ?)", arrayOf<Any>(name, status, stock))
        }
        val builder = SelectionBuilder()
        builder.where("status=? OR name=?", "active", "Ink")
        builder.where("stock>?", "1")
        builder.where("")

        assertEquals("(status=? OR name=?) AND (stock>?)", builder.selection.toString())
        db.query("items", arrayOf("name"), builder.selection.toString(), builder.getSelectionArgs(), null, null, "name").use {
            val names = generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
            assertEquals(listOf("Ink", "Pen"), names)
        }
        assertThrows(IllegalArgumentException::class.java) { builder.where(null, "x") }
    }
}
