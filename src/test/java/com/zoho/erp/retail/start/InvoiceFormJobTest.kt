package com.zoho.erp.retail.start

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import app.databinding.LineItemBinding2
import app.databinding.ItemPaymentDetailBinding
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The invoice form from the sales history, through the start: the retail home (its register mapped
 * in the seed, the plan's "invoice" feature and permission, as in SalesHistoryJobTest) opens "Sales history", whose
 * add opens the transaction form (CreateTransactionActivity, entity invoices) with the invoice's edit page from the
 * stand-in server (the list's payment filter first opens its filter sheet): the next number and the save menu; saving without a customer is refused on the customer field with
 * the form's own message; the customer row's search picks a customer, whose details the form then holds (its contact
 * persons offered, the primary one chosen and a second checked, both saved with the invoice); the line
 * items' add row opens the line item editor, where an item is searched and picked (its rate comes in), its quantity
 * (0 refused), discount and tax typed; two lines handed back to the form, which shows their rows and totals (its tax mode chips
 * switch the tax mode); the invoice
 * saved on the stand-in server with them, opened again, the form's price list picked (its rate on the lines where the
 * dialog's box is checked), taken off ("None", confirmed) and picked again, a line's quantity changed in its row and saved again;
 * opened once more, the add row's dropdown puts a header line and a subtotal line; a sale's line with a preferred
 * storage, opened from its edit, shows its source storage row in the line editor.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceFormJobTest {
    @Test
    fun salesHistoryAddOpensTheInvoiceFormWhichRefusesASaveWithoutCustomer() {
        withSeed({ seed ->
            val org = seed.getAsJsonArray("organizations")[0].asJsonObject
            org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
            org.getAsJsonObject("organization").getAsJsonArray("features").add("invoice")
            org.getAsJsonObject("permission").add("invoice", JsonParser.parseString("""{"can_view": true, "can_create": true, "can_edit": true}"""))
            org.add("invoices", JsonParser.parseString(SalesHistoryJobTest.SALES))
            org.getAsJsonArray("invoices")[0].asJsonObject.getAsJsonArray("line_items")[0].asJsonObject.addProperty("preferred_storage_name", "Bin A-1")
            org.getAsJsonArray("contacts")[1].asJsonObject.add("contact_persons", JsonParser.parseString("""[
                {"contact_person_id": "4600000000009001", "first_name": "Ravi", "email": "ravi.kumar@example.com", "is_primary_contact": true, "communication_preference": {"is_email_enabled": true}},
                {"contact_person_id": "4600000000009002", "first_name": "Meena", "email": "meena@example.com", "is_primary_contact": false, "communication_preference": {"is_email_enabled": true}}]"""))
            org.getAsJsonArray("pricebooks")[0].asJsonObject.add("rates", JsonParser.parseString("""{"4600000000000401": 20.0}"""))
            mapFirstRegister(seed)
        }) { app ->
            app.start()
            app.run("click:login")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(30_000) { app.screen().any { it.contains("\"Scan using\"") } })
            app.run("click:Manual")
            app.run("click:Save")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("\"Sales history\"") } })
            app.run("click:Sales history")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("\"INV-000002\"") } })

            // The list's payment filter opens its filter sheet (the sheet's layout holds its header).
            app.run("click:payment_filter")
            val list = (app.current as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<com.zoho.invoice.modules.common.list.ListFragment>().single()
            assertTrue(app.settleUntil(3_000) { list.childFragmentManager.fragments.any { it is com.zoho.invoice.modules.common.list.FilterListFragment && it.isResumed } })
            app.run("back")
            app.settle(500)

            // The list's add opens the invoice form with the edit page's next number and the form's save menu.
            app.run("click:add_record")
            val opened = app.settleUntil(10_000) { app.screen().any { it.contains("#transaction_number: [INV-") } }
            assertTrue("the invoice form; screen:\n" + app.screen().joinToString("\n"), opened)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Save as draft\"") })
            // The new invoice shows only what the form's code shows for this organization (no TCS/TDS
            // radios, W-9 buttons, scanner, unbilled links, partial exemption, reverse charge, customer card, early
            // payment discount, price list "Item none" or loading dialog), and the customer search says what it searches.
            val shown = app.screen()
            for (hidden in listOf("#tcs ", "#tds ", "#delete_form_w9 ", "#download_form_w9 ", "#scanner_view ", "#selected_button ",
                    "#unbilled_bills ", "#unbilled_expenses ", "#unbilled_projects ", "#partial_exemption_checkbox ", "#reverse_charge_switch ",
                    "#edit_button ", "#due_days:", "#percentage:", "\"Item none\"", "\"Loading…\""))
                assertTrue("$hidden shows:\n" + shown.joinToString("\n"), shown.none { it.contains(hidden) })
            assertTrue(shown.joinToString("\n"), shown.contains("ZFAutocompleteTextview#auto_title: [] hint \"" + app.current.getString(R.string.zohoinvoice_android_autocomplete_customer_hint) + "\""))

            // Saved without a customer: refused on the customer field, with the form's message.
            val form = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BaseTransactionsFragment>().single()
            // The form's placeholders take no room and it scrolls, so its fields have a height (the customer search's).
            assertTrue(layoutsPlace(form.contactHandler!!.mAutoComplete), form.contactHandler!!.mAutoComplete.height > 0)
            app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(0, 0)
            app.settle(1000)
            assertEquals(app.current.getString(R.string.zohoinvoice_android_invoice_errormsg_customer), form.getDetailsLayout()?.contactField?.error?.toString())
            val stored = stubGet("invoices")
            assertEquals("nothing saved: $stored", 2, stored.split("\"invoice_number\"").size - 1)

            // The customer row's search finds the customer by name; the pick loads the customer onto the invoice.
            app.run("type:auto_title=Ravi")
            assertTrue("suggestions", app.settleUntil(5_000) { app.screen().any { it.endsWith("#text1: \"Ravi Kumar\"") } })
            app.run("click:Ravi Kumar")
            assertTrue(app.settleUntil(5_000) { form.presenter.transactionDetails?.contact_name == "Ravi Kumar" })
            assertEquals("Ravi Kumar", form.getDetailsLayout()?.contactField?.text?.toString())
            // The customer's contact persons, a check box each, the primary one chosen; checking the second puts it on
            // the invoice too.
            val persons = form.contactPersonsBinding!!
            assertTrue(app.settleUntil(3_000) { persons.chipsContainer.childCount == 2 })
            assertEquals(android.view.View.VISIBLE, persons.root.visibility)
            persons.chipsContainer.findViewById<android.widget.CheckBox>(9002).isChecked = true
            assertEquals(listOf("4600000000009001", "4600000000009002"), form.presenter.transactionDetails!!.contactPersonsAssociated!!.map { it.contact_person_id })

            // The line items' add row opens the line item editor over the form; a line with a quantity of 0 is refused
            // with the editor's message, then two lines go on the invoice: 2 x 24.50 less 10 % with the 8 % sales tax,
            // and 3 x 9.00 less 1.00 of a taxed item with no tax chosen; the form shows their rows and totals.
            app.run("click:add_line_item")
            assertTrue(app.settleUntil(5_000) { form.parentFragmentManager.fragments.any { it is AddLineItemFragment } })
            // The line editor's item search says what it searches; its HSN radios and tax category info stay hidden.
            val editorShown = app.screen()
            assertTrue(editorShown.joinToString("\n"), editorShown.contains("ZFAutocompleteTextview#auto_title: [] hint \"" + app.current.getString(R.string.zohoinvoice_android_common_items_name) + "\""))
            assertTrue(editorShown.joinToString("\n"), editorShown.none { it.contains("#enabled_radio ") || it.contains("#disabled_radio ") })
            val first = salesformPickItem(app, form, "Espresso", "Espresso Beans 1kg")
            first.binding!!.quantityEdittext.setText("0")
            first.binding!!.saveLineItem.performClick()
            app.settle(300)
            assertEquals(app.current.getString(R.string.zb_invalid_quantity_error_message), first.binding!!.quantityEdittext.error?.toString())
            salesformSaveLine(app, form, first, "2", "10%", 1)
            app.run("click:add_line_item")
            salesformSaveLine(app, form, salesformPickItem(app, form, "Mug", "Ceramic Mug"), "3", "1", 0)
            assertEquals(2, form.presenter.transactionDetails?.line_items?.size)
            assertEquals(2, form.viewHelper!!.lineItemsLayout.childCount)
            assertEquals("70.10", form.viewHelper!!.subTotal.text.toString())
            assertEquals("73.63", form.viewHelper!!.total.text.toString())
            // The line items' tax mode chips: "manual" sets the form's tax mode and shows its chip selected, the form
            // drawn again with its lines; "automated" (no suspension) sets it back.
            val chips = form.viewHelper!!.taxMode.taxModeChipLayout
            chips.taxModeManual.performClick()
            app.settle(300)
            assertEquals("manual", form.presenter.calculationMode)
            assertTrue(chips.taxModeManual.isSelected && !chips.taxModeAutomated.isSelected)
            assertEquals(2, form.viewHelper!!.lineItemsLayout.childCount)
            chips.taxModeAutomated.performClick()
            app.settle(300)
            assertEquals("automated", form.presenter.calculationMode)
            assertTrue(chips.taxModeAutomated.isSelected && !chips.taxModeManual.isSelected)

            // "Payment received" on a new invoice: the organization's payment modes come in and fill the payment mode
            // spinner; no split exists yet, so the split summary and its edit link stay hidden, and the split button shows.
            val payment = (form as app.listeners3.CreateTransactionFragment).getPaymentModeBinding()!!
            payment.paymentReceivedCheckbox.isChecked = true
            assertTrue(app.settleUntil(5_000) { (payment.paymentModeSpinner.adapter?.count ?: 0) == 4 })
            assertEquals(android.view.View.GONE, payment.splitPaymentInfo.container.visibility)
            assertEquals(android.view.View.VISIBLE, payment.splitPaymentButton.visibility)
            // The split button opens the split sheet with one row, whose mode spinner lists the organization's modes;
            // the sheet's add puts a second row.
            payment.splitPaymentButton.performClick()
            assertTrue(app.settleUntil(5_000) { form.childFragmentManager.fragments.any { it is app.forms.SplitPaymentFragment && it.isResumed } })
            val sheet = form.childFragmentManager.fragments.filterIsInstance<app.forms.SplitPaymentFragment>().single()
            assertEquals(1, sheet.binding!!.splitPaymentDetailsLayout.childCount)
            val modes = sheet.binding!!.splitPaymentDetailsLayout.getChildAt(0).findViewById<android.widget.Spinner>(app.id("payment_mode_spinner")).adapter
            assertEquals(listOf("Cash", "Credit Card", "Bank Transfer", "Check"), (0 until modes.count).map { modes.getItem(it).toString() })
            sheet.binding!!.addSplitPaymentTextButton.performClick()
            app.settle(300)
            assertEquals(2, sheet.binding!!.splitPaymentDetailsLayout.childCount)
            // Remove (edit mode) shows each row's remove button; removing the second row leaves one row and one entry.
            sheet.binding!!.removeSplitPaymentText.performClick()
            sheet.binding!!.splitPaymentDetailsLayout.getChildAt(1).findViewById<android.view.View>(app.id("remove_button")).performClick()
            app.settle(300)
            assertEquals(1, sheet.binding!!.splitPaymentDetailsLayout.childCount)
            assertEquals(1, sheet.getPresenter().batchPaymentDetails.size)
            // Saved with an amount in its row, the split goes back to the form (unticking "payment received" drops it).
            ItemPaymentDetailBinding.bind(sheet.binding!!.splitPaymentDetailsLayout.getChildAt(0)).amountInput.setText("10")
            sheet.binding!!.savePaymentSplit.performClick()
            app.settle(300)
            assertEquals("10", form.presenter.transactionDetails?.batchPayments?.single()?.amount)
            sheet.dismiss()
            app.settle(300)
            payment.paymentReceivedCheckbox.isChecked = false
            app.settle(300)

            // Saved on the stand-in server with its lines, tax and discounts.
            val before = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices").map { it.asJsonObject.get("invoice_id").asString }
            app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(0, 0)
            assertTrue(app.settleUntil(10_000) { stubGet("invoices").split("\"invoice_number\"").size - 1 == 3 && app.current !is CreateTransactionActivity })
            val saved = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
                .map { it.asJsonObject }.single { it.get("invoice_id").asString !in before }
            assertEquals(saved.toString(), 73.63, saved.get("total").asDouble, 0.001)
            // Back on the sales history: the invoice listed under its customer with its total.
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().let { l -> l.any { it.contains("\"${saved.get("invoice_number").asString}\"") } && l.any { it.contains("\"Ravi Kumar\"") } && l.any { it.contains("\$73.63") } } })
            val id = saved.get("invoice_id").asString
            val kept = JsonParser.parseString(stubGet("invoices/$id")).asJsonObject.getAsJsonObject("invoice")
            // The line's chosen tax is what is saved: the second line, of a taxed item, carries none.
            assertEquals(3.53, kept.get("tax_total").asDouble, 0.001)
            assertEquals("", kept.getAsJsonArray("line_items")[1].asJsonObject.get("tax_id")?.asString.orEmpty())
            assertEquals("10%", kept.getAsJsonArray("line_items")[0].asJsonObject.get("discount").asString)
            assertEquals(listOf("4600000000009001", "4600000000009002"), kept.getAsJsonArray("contact_persons_associated").map { it.asJsonObject.get("contact_person_id").asString })

            // Opened again as its details' edit opens it: the form holds its two lines; the first line's quantity is
            // changed in its row and the invoice saved again under its number.
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "invoices").putExtra("entity_id", id))
            assertTrue(app.settleUntil(10_000) { salesformForm(app)?.presenter?.editMode == true && salesformForm(app)?.viewHelper?.lineItemsLayout?.childCount == 2 })
            val edit = salesformForm(app)!!
            // The form's price list: the organization's lists after "None"; picking "Wholesale" with the box checked
            // puts it on the invoice and its rate (20.00) on the Espresso line.
            val books = edit.reverseChargeBinding!!.priceBookLayout.findViewById<android.widget.Spinner>(app.id("transaction_price_book_spinner"))
            assertTrue(app.settleUntil(5_000) { books.adapter?.count == 3 })
            assertEquals(android.view.View.VISIBLE, edit.reverseChargeBinding!!.priceBookLayout.visibility)
            books.setSelection(1)
            assertTrue(app.settleUntil(3_000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
            val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            ask.findViewById<android.widget.CheckBox>(app.id("check_box"))!!.isChecked = true
            ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(app.settleUntil(5_000) { edit.presenter.transactionDetails?.line_items?.get(0)?.rate == 20.0 })
            assertEquals("64.88", edit.viewHelper!!.total.text.toString())
            // "None" asks before the price list is taken off; confirmed, the invoice has none (the lines keep their
            // rates); "Wholesale" picked again with the box unchecked.
            books.setSelection(0)
            assertTrue(app.settleUntil(3_000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() !== ask && org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
            val remove = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            remove.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(app.settleUntil(3_000) { edit.presenter.transactionDetails?.pricebook_id.isNullOrEmpty() })
            assertEquals(0, books.selectedItemPosition)
            assertEquals("64.88", edit.viewHelper!!.total.text.toString())
            books.setSelection(1)
            assertTrue(app.settleUntil(3_000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() !== remove && org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(app.settleUntil(3_000) { edit.presenter.transactionDetails?.pricebook_id == "4600000000001401" })
            val row = LineItemBinding2.bind(edit.viewHelper!!.lineItemsLayout.getChildAt(0))
            row.quantityEdittext.setText("4")
            row.quantityEdittext.onEditorAction(EditorInfo.IME_ACTION_DONE)
            app.settle(300)
            assertEquals("103.76", edit.viewHelper!!.total.text.toString())
            app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(0, 0)
            assertTrue(app.settleUntil(10_000) {
                JsonParser.parseString(stubGet("invoices/$id")).asJsonObject.getAsJsonObject("invoice").get("total").asDouble == 103.76
            })
            val edited = JsonParser.parseString(stubGet("invoices/$id")).asJsonObject.getAsJsonObject("invoice")
            assertEquals("4600000000001401", edited.get("pricebook_id")?.asString)
            assertEquals(saved.get("invoice_number").asString, edited.get("invoice_number").asString)
            assertEquals(4.0, edited.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
            assertEquals("edited, not created", 3, stubGet("invoices").split("\"invoice_number\"").size - 1)

            // Opened once more: the add row's dropdown offers a header and a subtotal line; "Add header" puts a header
            // line with its title row after the two lines, "Add subtotal" a subtotal line whose row sums the lines above.
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "invoices").putExtra("entity_id", id))
            assertTrue(app.settleUntil(10_000) { salesformForm(app)?.let { it !== edit && it.presenter.editMode && it.viewHelper?.lineItemsLayout?.childCount == 2 } == true })
            val more = salesformForm(app)!!
            val trigger = more.viewHelper!!.addLineItemDropdownTrigger
            assertEquals(android.view.View.VISIBLE, trigger.visibility)
            salesformMenuPick(app, trigger, 0)
            assertEquals(listOf(null, null, "header"), more.presenter.transactionDetails!!.line_items!!.map { it.lineItemCategory })
            assertTrue(more.viewHelper!!.lineItemsLayout.getChildAt(2) is android.widget.EditText)
            salesformMenuPick(app, trigger, 1)
            assertEquals("subtotal", more.presenter.transactionDetails!!.line_items!![3].lineItemCategory)
            assertEquals(app.current.getString(R.string.zohoinvoice_android_total_subtotal) + ": 98.00",
                (more.viewHelper!!.lineItemsLayout.getChildAt(3) as android.widget.TextView).text.toString())

            // INV-000001 opened for edit, its lines as the server sends them: its first line, stocked from "Bin A-1",
            // shows the source storage row with that name in the line editor; its second, without one, shows no row.
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "invoices").putExtra("entity_id", "4600000000000901"))
            assertTrue(app.settleUntil(10_000) { salesformForm(app)?.let { it !== more && it.presenter.editMode && it.viewHelper?.lineItemsLayout?.childCount == 2 } == true })
            val sale = salesformForm(app)!!
            for ((row, storage) in listOf(0 to "Bin A-1", 1 to null)) {
                sale.viewHelper!!.lineItemsLayout.getChildAt(row).performClick()
                assertTrue(app.settleUntil(5_000) { sale.parentFragmentManager.fragments.any { it is AddLineItemFragment && it.isResumed } })
                val editor = sale.parentFragmentManager.fragments.filterIsInstance<AddLineItemFragment>().last()
                assertEquals(if (storage != null) android.view.View.VISIBLE else android.view.View.GONE, editor.binding!!.sourceStorageLayout.visibility)
                assertEquals(storage.orEmpty(), editor.binding!!.sourceStorageText.text.toString())
                sale.parentFragmentManager.popBackStack()
                app.settle(300)
            }
        }
    }

    /** Taps [anchor] and, in the popup menu it shows, the entry at [position]. */
    private fun salesformMenuPick(app: AppDriver, anchor: android.view.View, position: Int) {
        anchor.performClick()
        app.settle(300)
        val list = org.robolectric.Shadows.shadowOf(app.current.application).latestPopupWindow.contentView as android.widget.ListView
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        app.settle(300)
    }

    private fun salesformForm(app: AppDriver): BaseTransactionsFragment? =
        (app.current as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<BaseTransactionsFragment>()?.singleOrNull()

    /** In the line editor over [form], searches [search] and picks the suggestion [name]; the item's rate comes into the editor. */
    private fun salesformPickItem(app: AppDriver, form: BaseTransactionsFragment, search: String, name: String): AddLineItemFragment {
        assertTrue(app.settleUntil(5_000) { form.parentFragmentManager.fragments.any { it is AddLineItemFragment && it.isResumed } })
        val editor = form.parentFragmentManager.fragments.filterIsInstance<AddLineItemFragment>().last()
        app.run("type:auto_title=$search")
        assertTrue("items for $search", app.settleUntil(5_000) { app.screen().any { it.endsWith("#text1: \"$name\"") } })
        app.run("click:$name")
        assertTrue(app.settleUntil(5_000) { editor.mPresenter.lineItem?.rate != null && editor.binding!!.rateEdittext.text.isNotEmpty() })
        return editor
    }

    /** Types the line's quantity and discount, picks the tax at [taxPosition] (0: none) and saves the line onto the form. */
    private fun salesformSaveLine(app: AppDriver, form: BaseTransactionsFragment, editor: AddLineItemFragment, quantity: String, discount: String, taxPosition: Int) {
        val lines = form.presenter.transactionDetails?.line_items?.size ?: 0
        editor.binding!!.quantityEdittext.setText(quantity)
        editor.binding!!.discountEdittext.setText(discount)
        editor.binding!!.taxSpinner.setSelection(taxPosition)
        editor.binding!!.saveLineItem.performClick()
        assertTrue(app.settleUntil(5_000) { (form.presenter.transactionDetails?.line_items?.size ?: 0) == lines + 1 && !editor.isAdded })
    }
}
