package com.zoho.erp.retail.start

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate

/**
 * Expenses: the expense form (ExpenseActivity, as the expense list's add starts it: no extras) after
 * signing in. Saving with no amount and no account is refused by the form's own check (ExpenseFieldValidator), each
 * field showing its message, and nothing reaches the server; with an amount, an expense account and a paid-through
 * account picked from the sheets (the accounts the create page syncs), a tax and a date from the picker, the expense
 * is recorded on the stand-in server with its tax and the form closes; a reporting tag's option picked in the form's tag sheet
 * (the organization's tags, settings/tags) goes on it. Opened for edit as the banking list opens an
 * expense (its action and id), the form shows the expense and saves a new amount on it. A receipt (a file picked
 * from the form's attachments row) goes with the expense. An uncategorized bank statement line, opened in the form as
 * the banking list opens it, is categorized as an expense of its amount, paid through its account. The expense list (the host's MainNavigationActivity with the
 * module "expenses" as its action) shows it beside one recorded before; a tap on it opens its details
 * (ExpenseDetailsActivity with the expense's id), which show its account, paid-through account, amount, tax and tag.
 * The older expense form (CreateExpenseActivity) asks before reverse charge clears the line's tax (declined, the switch
 * goes back off), and its receipt row's file choice opens the file picker.
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseJobTest {
    @Test
    fun expenseIsRecordedAndAnEmptyAmountRefused() = withSeed({ seed ->
        mapFirstRegister(seed)
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").add("reporting_tags", JsonParser.parseString(TAGS))
        seed.getAsJsonArray("organizations")[0].asJsonObject.add("expenses", JsonParser.parseString(RENT))
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").add("bank_transactions", JsonParser.parseString(BANK_LINE))
    }) { app ->
        app.start()
        app.signInAndPrefetch()
        app.current.startActivity(Intent(app.current, ExpenseActivity::class.java))
        assertTrue(app.settleUntil(8_000) { app.screen().any { it.contains("#save_button") } })

        app.run("click:save_button")
        app.settle(1000)
        val refused = app.screen()
        assertTrue("the empty amount and account refused; screen:\n" + refused.joinToString("\n"),
            refused.any { it.contains("#amount_error: \"Invalid amount error\"") } && refused.any { it.contains("\"Empty expense account error\"") })
        assertEquals(0, expenses().size())

        app.run("type:expense_amount=42.50")
        pick(app, "expense_account_spinner", "Office Supplies")
        pick(app, "paid_through_account_spinner", "Petty Cash")
        pick(app, "tax_spinner", "Sales Tax")
        app.run("click:secondary_expense_date")
        app.settle(1000)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(1000)
        // The device turned: the recreated form keeps what was entered.
        app.rotate()
        val filled = app.screen()
        assertTrue("the picks shown; screen:\n" + filled.joinToString("\n"),
            filled.any { it.contains("[Office Supplies]") } && filled.any { it.contains("#paid_through_account_spinner: \"Petty Cash\"") } &&
                filled.any { it.contains("[Sales Tax]") })

        // Reporting tags: the form's tag sheet lists the organization's tags; an option picked for one
        // goes on the expense.
        app.run("click:associate_tags")
        assertTrue("the tag sheet; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Region") } })
        val tagsSheet = ShadowDialog.getLatestDialog()
        app.views(tagsSheet.window!!.decorView).first { it is TextView && it.text.startsWith("Region") }.performClick()
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"North\"") } })
        // The option sheet's list: a tap on the row of "North".
        val options = app.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ListView>().first()
        val north = (0 until options.count).first { options.getItemAtPosition(it).toString() == "North" }
        options.performItemClick(options.getChildAt(north), north, options.getItemIdAtPosition(north))
        app.settle(1000)
        tagsSheet.findViewById<View>(app.id("save_button")).performClick()
        assertTrue("the tag on the form; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(3_000) { app.screen().any { it.contains("#tag_value:") && it.contains("Region") && it.contains("North") } })

        // The receipt: the attachments row offers the camera or a file; a file picked (an image) goes with the expense.
        app.run("click:upload_attachments_layout")
        app.settle(500)
        val choices = ShadowDialog.getLatestDialog() as AlertDialog
        choices.listView.performItemClick(null, 1, 1)
        app.settle(500)
        val receipt = File(app.current.cacheDir, "receipt.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3)) }
        shadowOf(app.current).receiveResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        assertTrue("the receipt counted; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(3_000) { app.screen().any { it.contains("#attachments_label:") && it.contains("1") } })
        // The device turned: the recreated form keeps the receipt.
        app.rotate()
        assertTrue("the receipt kept; screen:\n" + app.screen().joinToString("\n"),
            app.screen().any { it.contains("#attachments_label:") && it.contains("1") })

        app.run("click:save_button")
        assertTrue("the form closes once saved; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(8_000) { app.current !is ExpenseActivity })
        val saved = expenses()
        assertEquals(saved.toString(), 1, saved.size())
        val expense = saved[0].asJsonObject
        assertEquals("42.50", expense.get("amount").asString)
        assertEquals("Office Supplies", expense.get("account_name").asString)
        assertEquals("Petty Cash", expense.get("paid_through_account_name").asString)
        // The tax goes out with the expense: the organization's tax_meta (is_tax_enabled) as the settings sync stores it.
        assertEquals(expense.toString(), "4600000000000301", expense.get("tax_id")?.asString)
        assertEquals(LocalDate.now().toString(), expense.get("date").asString)
        assertEquals(expense.toString(), "4600000000007012", expense.getAsJsonArray("tags")[0].asJsonObject.get("tag_option_id").asString)
        assertEquals(expense.toString(), "receipt.png", expense.getAsJsonArray("documents")[0].asJsonObject.get("file_name").asString)

        // Opened for edit (as the banking list opens an expense: its action and id), the form shows the expense;
        // a new amount is saved on it.
        val id = expense.get("expense_id").asString
        app.current.startActivity(Intent(app.current, ExpenseActivity::class.java)
            .putExtra("expenseAction", ExpenseAction.EDIT.value).putExtra("expenseId", id))
        assertTrue("the expense opened for edit; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(8_000) { app.screen().any { it.contains("#expense_amount: [42.50]") } })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("[Office Supplies]") })
        // A file, which its provider names with a folder ("Download/slip.png"): kept in the receipts' folder as slip.png.
        val slip = Uri.parse("content://com.example.files/7")
        shadowOf(app.current.contentResolver).registerInputStreamSupplier(slip) { byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 4).inputStream() }
        shadowOf(app.current.contentResolver).setCursor(slip, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String) = 0
            override fun getString(columnIndex: Int) = "Download/slip.png"
            override fun close() {}
        })
        app.run("click:upload_attachments_layout")
        app.settle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        app.settle(500)
        shadowOf(app.current).receiveResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
            Activity.RESULT_OK, Intent().setData(slip))
        app.settle(500)
        app.run("type:expense_amount=55.00")
        app.run("click:save_button")
        assertTrue("the edit saved; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { app.current !is ExpenseActivity })
        val edited = expenses()
        assertEquals(edited.toString(), 1, edited.size())
        assertEquals("55.00", edited[0].asJsonObject.get("amount").asString)
        assertEquals(edited.toString(), listOf("receipt.png", "slip.png"), edited[0].asJsonObject.getAsJsonArray("documents").map { it.asJsonObject.get("file_name").asString })
        assertEquals("Office Supplies", edited[0].asJsonObject.get("account_name").asString)

        // Bank categorizing: as the banking list opens an uncategorized statement line of type expense (edit, the line's
        // id, the line), the form shows its amount; with an account picked, the save categorizes the line as the expense.
        val line = Gson().fromJson(JsonParser.parseString(BANK_LINE).asJsonArray[0], BankTransaction::class.java)
        app.current.startActivity(Intent(app.current, ExpenseActivity::class.java).putExtra("expenseAction", ExpenseAction.EDIT.value)
            .putExtra("src", "from_banking_transactions").putExtra("expenseId", line.transactionID).putExtra("bank_transaction", line))
        assertTrue("the statement line's amount; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(8_000) { app.screen().any { it.contains("#expense_amount: [120.00]") } })
        pick(app, "expense_account_spinner", "Rent Expense")
        app.run("click:save_button")
        assertTrue("the line categorized; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { app.current !is ExpenseActivity })
        val categorized = JsonParser.parseString(stubGet("banktransactions")).asJsonObject.getAsJsonArray("banktransactions")[0].asJsonObject
        assertEquals(categorized.toString(), "categorized", categorized.get("status").asString)
        val fromLine = expenses().map { it.asJsonObject }.first { it.get("expense_id").asString == categorized.get("expense_id").asString }
        assertEquals(fromLine.toString(), "120.00", fromLine.get("amount").asString)
        assertEquals("Rent Expense", fromLine.get("account_name").asString)
        assertEquals("4600000000000513", fromLine.get("paid_through_account_id").asString)
        // The same line categorized again is refused by the server: the form stays and shows the failure.
        app.current.startActivity(Intent(app.current, ExpenseActivity::class.java).putExtra("expenseAction", ExpenseAction.EDIT.value)
            .putExtra("src", "from_banking_transactions").putExtra("expenseId", line.transactionID).putExtra("bank_transaction", line))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#expense_amount: [120.00]") } })
        pick(app, "expense_account_spinner", "Rent Expense")
        app.run("click:save_button")
        fun refusal() = ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && app.views(d.window!!.decorView).any { it is TextView && it.text.contains("400") } }
        assertTrue("the refusal shown; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { refusal() != null })
        assertTrue(app.current is ExpenseActivity)
        refusal()!!.dismiss()

        // The expense list, as the host opens a module (MainNavigationActivity with the module as its action): the
        // expenses with their accounts and totals; a tap on one opens its details.
        app.current.startActivity(Intent(app.current, MainNavigationActivity::class.java).putExtra("action", "expenses"))
        assertTrue("the expense list; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(8_000) { app.screen().any { it.contains("Rent Expense") } && app.screen().any { it.contains("Office Supplies") } })
        app.run("click:Office Supplies")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is ExpenseDetailsActivity })
        // The details: the screen's request service fetches the expense; its account, paid-through account and amount show.
        assertEquals(id, app.current.intent.getStringExtra("id"))
        val request = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService
        // The request service's work, on the main thread here: Robolectric's ResultReceiver answers on the sender's
        // thread, where Android posts the answer to the screen's handler (its main thread).
        val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
        ZInvoiceService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
        assertTrue("the details; screen:\n" + app.screen().joinToString("\n") + ShadowDialog.getLatestDialog()?.let { d -> app.views(d.window!!.decorView).filterIsInstance<TextView>().joinToString { it.text } },
            app.settleUntil(8_000) { app.screen().any { it.contains("#category: \"Office Supplies\"") } })
        val details = app.screen()
        assertTrue(details.joinToString("\n"), details.any { it.contains("#value: \"Petty Cash\"") } && details.any { it.contains("#exp_amount: \"$55.00\"") } &&
            details.any { it.contains("#value: \"Sales Tax [ 8% ] \"") } && details.any { it.contains("#value: \"North\"") })
        app.show("details")

        // The older expense form (CreateExpenseActivity, as the expense list's add opens it with the manual mileage
        // method): reverse charge switched on asks first; declined, the switch goes back off and the line's tax stays;
        // confirmed, the line's tax is cleared. Its receipt row offers a photo or a file; the file opens the picker.
        app.current.startActivity(Intent(app.current, CreateExpenseActivity::class.java).putExtra("mileageTrackingMethod", MileageType.manual))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is CreateExpenseActivity })
        val form = app.current as CreateExpenseActivity
        form.lineItem.tax_id = "4600000000000301"
        app.run("click:reverse_charge_checkbox")
        app.settle(500)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.settle(500)
        assertTrue(!form.reverseChargeSwitch.isChecked && form.lineItem.tax_id == "4600000000000301")
        app.run("click:reverse_charge_checkbox")
        app.settle(500)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(500)
        assertTrue(form.reverseChargeSwitch.isChecked)
        assertEquals("", form.lineItem.tax_id)
        app.run("click:transaction_attachment_layout")
        app.settle(500)
        val receiptChoice = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        receiptChoice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals(CreateExpenseActivity.defaultRequestCode, picker.requestCode)
        assertTrue(!receiptChoice.isShowing)
    }

    private fun pick(app: AppDriver, spinner: String, row: String) {
        app.run("click:$spinner")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#text1: \"$row\"") } })
        app.run("click:$row")
        app.settle(1000)
    }

    companion object {
        /** An uncategorized statement line of the bank account: money out, not yet an expense. */
        val BANK_LINE = """[{"transaction_id": "4600000000009001", "transaction_type": "expense", "status": "uncategorized", "amount": 120,
 "date": "2026-12-01", "is_debit": false, "from_account_id": "4600000000000513", "from_account_name": "Business Checking"}]"""

        /** An expense recorded before: rent paid from the bank account. */
        val RENT = """[{"expense_id": "4600000000008001", "account_id": "4600000000000502", "account_name": "Rent Expense", "amount": 900,
 "paid_through_account_id": "4600000000000513", "paid_through_account_name": "Business Checking", "date": "2026-01-05", "status": "unbilled"}]"""

        /** Two reporting tags of the organization, with their options. */
        val TAGS = """[
 {"tag_id": "4600000000007001", "tag_name": "Region", "is_active": true, "tag_options": [
  {"tag_option_id": "4600000000007011", "tag_option_name": "South", "is_active": true},
  {"tag_option_id": "4600000000007012", "tag_option_name": "North", "is_active": true}]},
 {"tag_id": "4600000000007002", "tag_name": "Channel", "is_active": true, "tag_options": [
  {"tag_option_id": "4600000000007021", "tag_option_name": "Walk-in", "is_active": true}]}
]"""
    }

    /** The expenses the stand-in server holds but the seeded one. */
    private fun expenses() = com.google.gson.JsonArray().apply {
        JsonParser.parseString(stubGet("expenses")).asJsonObject.getAsJsonArray("expenses")
            .filter { it.asJsonObject.get("expense_id").asString != "4600000000008001" }.forEach(::add)
    }
}
