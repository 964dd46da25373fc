/*
 * Builds a selection from several where calls and checks the combined clause text and its
 * arguments, and that arguments given with an empty clause throw IllegalArgumentException.
 */
package com.zoho.invoice.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The where clause the provider builds for a list query: its own condition joined with the list screen's filter. */
@RunWith(RobolectricTestRunner::class)
class SelectionBuilderTest {
    @Test
    fun clausesAreJoinedWithAndEachInParenthesesWithTheirArgumentsInOrder() {
        val builder = SelectionBuilder()
        builder.where("companyID=?", "org1")
        // A null clause adds nothing, so only two parenthesized parts appear and the arguments
        // stay org1, overdue, sent.
        builder.where(null)
        builder.where("status=? OR status=?", "overdue", "sent")

        assertEquals("(companyID=?) AND (status=? OR status=?)", builder.selection.toString())
        assertArrayEquals(arrayOf("org1", "overdue", "sent"), builder.getSelectionArgs())
    }

    @Test
    fun argumentsWithoutAClauseAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { SelectionBuilder().where("", "org1") }
    }
}
