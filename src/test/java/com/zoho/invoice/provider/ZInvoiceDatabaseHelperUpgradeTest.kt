package com.zoho.invoice.provider

import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A new app version over an older database: the stored sales lists are dropped and rebuilt empty
 * (the next sync fetches them again), while the register's customers are kept and gain the
 * columns the older table lacked.
 */
@RunWith(RobolectricTestRunner::class)
class ZInvoiceDatabaseHelperUpgradeTest {
    @Test
    fun anUpgradeEmptiesTheSalesListsAndKeepsTheRegisterCustomersWithTheirNewColumns() {
        val helper = ZInvoiceDatabaseHelper(ApplicationProvider.getApplicationContext())
        val db = helper.writableDatabase
        db.insert("invoice", null, ContentValues().apply { put("companyID", "org1"); put("transaction_id", "inv1") })
        db.insert("payment_received", null, ContentValues().apply { put("companyID", "org1"); put("payment_id", "pay1") })
        // The customers table as an older version made it, before its messaging flags.
        db.execSQL("DROP TABLE retail_customer")
        db.execSQL("CREATE TABLE retail_customer (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,contact_id TEXT,contact_name TEXT,UNIQUE (companyID,contact_id) ON CONFLICT REPLACE)")
        db.insert("retail_customer", null, ContentValues().apply { put("companyID", 1); put("contact_id", "c1"); put("contact_name", "Asha") })

        helper.onUpgrade(db, 202, 203)

        fun count(table: String) = db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(0, count("invoice"))
        assertEquals(0, count("payment_received"))
        db.rawQuery("SELECT contact_name, is_sms_enabled FROM retail_customer WHERE contact_id=?", arrayOf("c1")).use {
            it.moveToFirst()
            assertEquals("Asha", it.getString(0))
        }
        helper.close()
    }

    @Test
    fun anUpgradeOverAFileWithoutTheInvoiceSettingsStillAddsThePermissionColumns() {
        val helper = ZInvoiceDatabaseHelper(ApplicationProvider.getApplicationContext())
        val db = helper.writableDatabase
        db.execSQL("DROP TABLE retail_invoice_settings")
        db.execSQL("DROP TABLE user_permissions")
        db.execSQL("CREATE TABLE user_permissions (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,entity TEXT NOT NULL)")

        helper.onUpgrade(db, 202, 203)

        assertEquals(false, ZInvoiceDatabaseHelper.isColumnMissing(db, "user_permissions", "can_show_item_categories"))
        helper.close()
    }
}
