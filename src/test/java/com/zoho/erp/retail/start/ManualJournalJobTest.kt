package com.zoho.erp.retail.start

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.zoho.erp.retail.R
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.ui.AddCreditDebitActivity
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.util.Locale

/**
 * Manual journals: the new-journal form (CreateManualJournalsActivity, as the journal list's add
 * starts it: no extras) after signing in. Its page comes through the service (entity 384); a save without notes, then
 * without a line, is refused by the form's own checks and nothing reaches the server; a debit line and a credit line
 * are added through the line screen (AddCreditDebitActivity, its account picked from the journal accounts' list,
 * BaseListActivity entity 359); the journal is saved and the stand-in lists it with its two lines; opened again to
 * edit (entity 355), its lines come back as a debit and a credit on their accounts.
 */
@RunWith(RobolectricTestRunner::class)
class ManualJournalJobTest {
    @Test
    fun journalWithADebitAndACreditLineIsSaved() = withSeed({ seed -> mapFirstRegister(seed) }) { app ->
        app.start()
        app.signInAndPrefetch()
        app.current.startActivity(Intent(app.current, CreateManualJournalsActivity::class.java))
        assertTrue("the journal form; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { runServices()
            (app.current as? CreateManualJournalsActivity)?.journalFormLayout?.visibility == View.VISIBLE })
        val form = app.current as CreateManualJournalsActivity
        form.onOptionsItemSelected(RoboMenuItem(0))
        app.settle(300)
        assertEquals(form.getString(R.string.zohoinvoice_android_manualjournals_notesalertdialog), form.notesField.error?.toString())
        app.run("type:journal_notes=Petty cash float from the bank")
        form.onOptionsItemSelected(RoboMenuItem(0))
        app.settle(300)
        assertEquals(form.getString(R.string.zohoinvoice_android_manualjournals_addjournalerror), form.findViewById<TextView>(R.id.addnewline).error?.toString())
        assertTrue(journals().isEmpty)

        accountingAddLine(app, "Petty Cash", "debit_amount_label")
        accountingAddLine(app, "Business Checking", "credit_amount_label")
        assertTrue("both lines on the form; screen:\n" + app.screen().joinToString("\n"), app.current === form && form.creditDebitLayout.childCount == 3)
        assertEquals("150.00", form.totalDebitView.text.toString())
        assertEquals("150.00", form.totalCreditView.text.toString())

        form.onOptionsItemSelected(RoboMenuItem(0))
        assertTrue("the form closes once saved; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { app.current !is CreateManualJournalsActivity })
        val journal = journals().single().asJsonObject
        assertEquals(journal.toString(), "Petty cash float from the bank", journal.get("notes").asString)
        assertEquals(journal.toString(), 150.0, journal.get("total").asDouble, 0.001)
        val lines = JsonParser.parseString(stubGet("journals/" + journal.get("journal_id").asString)).asJsonObject
            .getAsJsonObject("journal").getAsJsonArray("line_items").map { it.asJsonObject }
        assertEquals(lines.toString(), listOf("Petty Cash" to "debit", "Business Checking" to "credit"),
            lines.map { it.get("account_name").asString to it.get("debit_or_credit").asString })

        // Opened again to edit (the journal's id as entity_id): its lines come back as debit and credit on their accounts.
        app.current.startActivity(Intent(app.current, CreateManualJournalsActivity::class.java).putExtra("entity_id", journal.get("journal_id").asString))
        assertTrue("the journal to edit; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { runServices()
            (app.current as? CreateManualJournalsActivity)?.journalFormLayout?.visibility == View.VISIBLE })
        val edit = app.current as CreateManualJournalsActivity
        val rows = (0 until 2).map { i -> edit.creditDebitLayout.getChildAt(i) }
            .map { it.findViewById<TextView>(R.id.credit_debit).text.toString() to it.findViewById<TextView>(R.id.account_name).text.toString() }
        assertEquals(listOf(edit.getString(R.string.zohoinvoice_android_manualjournals_debit) to "Petty Cash",
            edit.getString(R.string.zohoinvoice_android_manualjournals_credit) to "Business Checking"), rows)
        assertEquals("150.00", edit.totalDebitView.text.toString())
        assertEquals("150.00", edit.totalCreditView.text.toString())

        // The journals' list, as the host opens a module (MainNavigationActivity with the module as its action): the
        // list request (355) brings the saved journal, a row with its date and total.
        app.current.startActivity(Intent(app.current, MainNavigationActivity::class.java).putExtra("action", "manual_journals"))
        assertTrue("the journals' list; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) {
            app.current is MainNavigationActivity && app.screen().any { it.contains("150.00\"") } && app.screen().any { it.contains(journal.get("journal_date").asString) } })
        app.show("journals")

        // Two lines on one tax where the locale writes a decimal comma: the tax row adds the second line's share.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            app.current.startActivity(Intent(app.current, CreateManualJournalsActivity::class.java))
            assertTrue(app.settleUntil(8_000) { runServices()
                (app.current as? CreateManualJournalsActivity)?.journalFormLayout?.visibility == View.VISIBLE })
            val taxed = app.current as CreateManualJournalsActivity
            val line = LineItem().apply { isDebit = true; debitPrice = "100" }
            taxed.addTaxRow(line, "VAT", "5", 0, false)
            taxed.addTaxRow(line, "VAT", "5", 0, true)
            assertEquals("10,00", taxed.taxViewLayout.findViewWithTag<View>(0).findViewById<TextView>(R.id.tax_debit).text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** A line added from the form's add row: its account picked from the journal accounts' list, an amount of 150 in [amountField]. */
    private fun accountingAddLine(app: AppDriver, account: String, amountField: String) {
        app.run("click:addnewline")
        assertTrue(app.settleUntil(3_000) { app.current is AddCreditDebitActivity })
        app.run("click:account")
        assertTrue("the journal accounts; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { runServices()
            app.current is BaseListActivity && app.screen().any { it.contains("\"$account\"") } })
        val list = app.current.findViewById<ListView>(R.id.list_view)
        val position = (0 until list.childCount).first { i -> app.views(list.getChildAt(i)).any { it is TextView && it.text.toString() == account } }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        assertTrue(app.settleUntil(3_000) { app.current is AddCreditDebitActivity })
        val line = app.current as AddCreditDebitActivity
        assertEquals(account, line.findViewById<TextView>(R.id.account).text.toString())
        line.findViewById<EditText>(if (amountField == "debit_amount_label") R.id.debit_amount_label else R.id.credit_amount_label).setText("150")
        line.onOptionsItemSelected(RoboMenuItem(0))
        assertTrue(app.settleUntil(3_000) { app.current is CreateManualJournalsActivity })
    }

    /**
     * Runs the request service's work for the intents the screens sent it, on the main thread here: Robolectric's
     * ResultReceiver answers on the sender's thread, where Android posts the answer to the screen's handler.
     */
    private fun runServices() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        while (true) {
            val request = shadowOf(context).nextStartedService ?: break
            if (request.component?.className != ZInvoiceService::class.java.name) continue
            val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
            ZInvoiceService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
        }
    }

    private fun journals() = JsonParser.parseString(stubGet("journals")).asJsonObject.getAsJsonArray("journals")
}
