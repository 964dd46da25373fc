package com.zoho.erp.retail.start

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.emailpreference.ContactPreferenceState
import app.emailpreference.ContactPreferenceViewModel
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailValidationAction
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The sender e-mail settings' add: the add screen's Save refuses an empty name, and a named sender is sent to the
 * stand-in server, the screen's request state turns to Success and the list is loaded again with it; the home
 * content's folded section unfolds to its rows, its "View all" lists every domain of the type, and the sender marked primary is the organization's one primary.
 * The e-mail screen's add-email form refuses an invalid address and saves a valid one; its sender list's "Use current
 * email" sends the e-mail. Its own class:
 * Compose recomposes only in the first test of a JVM (its frame clock keeps that test's Choreographer).
 */
@RunWith(RobolectricTestRunner::class)
class SenderEmailJobTest {
    @Test
    fun senderEmailAdded() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            stubPost("users", """{"name":"Ravi Kumar","email":"ravi.kumar@example.com"}""")
            // Three more domains: the home section lists three domains, the rest through its "View all".
            for (domain in listOf("b.test", "c.test", "d.test")) stubPost("organizations/emails", """{"contact_name":"Sales","email":"sales@$domain"}""")
            app.current.startActivity(Intent(app.current, SenderEmailPreferenceActivity::class.java))
            app.settleUntil(15_000) { app.enabled("New sender") }
            // The add screen's Save (SenderEmailValidationAction) on the view models the screen holds.
            val owner = app.current as ComponentActivity
            val list = ViewModelProvider(owner)[SenderEmailPreferenceViewModel::class.java]
            val contact = ViewModelProvider(owner)[ContactPreferenceViewModel::class.java]
            val name = mutableStateOf("")
            val email = mutableStateOf("ravi.kumar@example.com")
            val valid = listOf(mutableStateOf(true), mutableStateOf(true))
            // An empty name is refused: its field turns to the error and nothing is sent.
            SenderEmailValidationAction(contact, name, email, valid).invoke()
            app.settle(1000)
            assertEquals(listOf(false, true), valid.map { it.value })
            assertEquals(ContactPreferenceState.NoAction, contact.action.value)
            name.value = "Ravi Kumar"
            SenderEmailValidationAction(contact, name, email, valid).invoke()
            assertTrue(app.settleUntil(15_000) { contact.action.value is ContactPreferenceState.Success })
            assertTrue(stubGet("organizations/emails").contains("\"contact_name\":\"Ravi Kumar\""))
            // The list is loaded again with the new sender.
            assertTrue(app.settleUntil(15_000) { list.responseState.value.emails.orEmpty().any { it.email == "ravi.kumar@example.com" } })
            // The home content starts with its sections folded; a tap on one unfolds its domains' rows.
            app.settle(1000)
            assertFalse(app.screen().any { it.contains("ravi.kumar@example.com") })
            app.run("click:Unauthenticated domains")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("ravi.kumar@example.com") } })
            // "View all" opens the type's own screen (its warning above), whose lazy list (SenderEmailListContent) draws
            // the domains' headers and rows.
            app.run("click:Dashboard view all")
            assertTrue(app.settleUntil(10_000) {
                val screen = app.screen()
                screen.any { it.contains("Authenticate domain warning") } && screen.any { it.contains("asha.menon@example.com") }
            })
            // The row's "Mark as primary" (the home content's saveSoaEmail): the stand-in makes it the one primary sender.
            list.saveSoaEmail("ravi.kumar@example.com")
            assertTrue(app.settleUntil(15_000) { list.responseState.value.emails.orEmpty().single { it.isPrimary == true }.email == "ravi.kumar@example.com" })

            // The e-mail screen's sender list (a retainer invoice's e-mail) offers "Add email address": its form
            // (PrimaryEmailSaveClickListener) refuses an invalid address with the code's message and stays open; a valid
            // one is saved among the organization's addresses (settings/orgemails).
            val rid = JsonParser.parseString(stubPost("retainerinvoices", """{"customer_id": "4600000000000502", "line_items": [{"description": "Advance", "rate": 40}]}"""))
                .asJsonObject.getAsJsonObject("retainerinvoice").get("retainerinvoice_id").asString
            app.current.startActivity(Intent(app.current, EmailTransactionActivity::class.java).putExtra("entity", "retainer_invoices").putExtra("entity_id", rid))
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current is EmailTransactionActivity && app.screen().any { it.contains("RET-") } })
            app.run("click:from_address")
            app.settle(500)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            app.settle(500)
            val add = ShadowDialog.getLatestDialog() as AlertDialog
            add.findViewById<EditText>(app.id("primary_input")).setText("Asha Menon")
            val address = add.findViewById<EditText>(app.id("secondary_input"))
            address.setText("asha.menon@")
            add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.settle(500)
            assertEquals("Customer errormsg email", address.error?.toString())
            assertTrue(add.isShowing)
            address.setText("asha.menon@store.test")
            add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(app.settleUntil(10_000) { stubGet("settings/orgemails").contains("asha.menon@store.test") })
            assertTrue(!add.isShowing)
            // The sender list's "Use current email" (DialogActionClickListener kind 1): the list closes and the e-mail
            // goes out from the sender shown, and the screen closes.
            app.settle(1000)
            app.run("click:from_address")
            app.settle(500)
            val senders = ShadowDialog.getLatestDialog() as AlertDialog
            senders.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(!senders.isShowing)
            assertTrue(app.settleUntil(10_000) { app.current !is EmailTransactionActivity })
            assertTrue(stubGet("retainerinvoices/$rid").contains("\"to_mail_ids\""))
        } finally {
            app.close()
        }
    }
}
